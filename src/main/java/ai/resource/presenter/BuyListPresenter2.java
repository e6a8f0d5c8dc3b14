/*
 * Requests the user's purchase list through matchApi and, when the response envelope carries code
 * 200, passes the parsed list to the view. Any other code ends the handler without feedback to the
 * view.
 */
package ai.resource.presenter;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import ai.resource.view.MyBuyListView;
import com.callatra.qiudashitiyu.mine.bean.MyBuyListRequestBean;
import com.callatra.qiudashitiyu.mine.bean.MyBuyListResultBean;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyListPresenter2 extends BasePresenter<MyBuyListView> {

    public BuyListPresenter2(MyBuyListView view) {
        super(view);
    }

    public void getBuyList(MyBuyListRequestBean paramBuyRequest) {
        subscribe(matchApi.buyList(paramBuyRequest), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    // The value is discarded, but getString throws JSONException when the data key
                    // is missing, which skips the rest of the handler.
                    jsonObject.getString("data");

                    Logger2.logLongMessage(result);
                    if (code == 200) {
                        // The whole response is parsed, not just the data field, and getData on
                        // the parsed bean then yields what the view shows.
                        MyBuyListResultBean result2 = com.blankj.utilcode.util.GsonUtils.fromJson(result, MyBuyListResultBean.class);
                        BuyListPresenter2.this.view.showMyBuyList(result2.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
