/*
 * Requests the user's card list with an empty parameter map and passes the parsed result to the
 * view, but only when the reply passes isSuccess; any other reply is dropped without a message.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.worldcup.bean.MyCardListResultBean;

import java.util.HashMap;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.worldcup.view.MyCardView;

/**
 * Loads all team cards with the user's count of each.
 */
public class MyTeamCardPresenter extends BasePresenter<MyCardView> {

    public MyTeamCardPresenter(MyCardView view) {
        super(view);
    }

    public void getMyCardList() {
        // An empty map is sent, so no filter or paging parameter goes with the request.
        subscribe(apiService.myCardList(new HashMap<>()), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                if (MyTeamCardPresenter.this.isSuccess(result)) {
                    MyCardListResultBean bean = GsonUtils.fromJson(result, MyCardListResultBean.class);
                    MyTeamCardPresenter.this.view.showMyCardList(bean);
                }
            }
        });
    }
}
