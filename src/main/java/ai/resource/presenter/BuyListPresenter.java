/*
 * Loads the user's purchase list one page at a time. loadBuyList builds a string form from the
 * stored user id, the head_token saved in the sp_user_info preferences and the paging values in
 * the request bean. It sends the form through matchApi.getAttentionResourceList and, on a 200
 * reply, gives the whole parsed reply to the view's showCollectedList.
 */
package ai.resource.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.CollectedResultBean;
import com.callatra.qiudashitiyu.mine.bean.MyBuyListRequestBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ai.resource.view.CollectedListView;
import app.base.BaseObserver;
import app.base.BasePresenter;

//我的购买list
public class BuyListPresenter extends BasePresenter<CollectedListView> {

    public BuyListPresenter(CollectedListView view) {
        super(view);
    }

    public void loadBuyList(MyBuyListRequestBean myBuyListRequestBean) {
        // Every value goes in as a string. getUser_id is called on whatever getUserInfo returns,
        // so this line needs a user info object to be present.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserManager.getInstence().getUserInfo().getUser_id() + "");
        map.put("token", SPUtils.getInstance("sp_user_info").getString("head_token"));
        map.put("page", "" + myBuyListRequestBean.getPage());
        map.put("pagesize", "" + myBuyListRequestBean.getPagesize());
        map.put("platform", "android");
        // expert_platform carries the bean's platform value, while the plain platform key is fixed
        // to android.
        map.put("expert_platform", "" + myBuyListRequestBean.getPlatform());
        subscribe(matchApi.getAttentionResourceList(map), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getInt and getString throw JSONException when code or data is missing, so
                    // the reply ends in the catch and the view is not called.
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    if (code == 200) {
                        // Gson maps the full reply, not just its data field, into
                        // CollectedResultBean. Codes other than 200 produce no view callback.
                        CollectedResultBean collectedResultBean = GsonUtils.fromJson(data, CollectedResultBean.class);
                        BuyListPresenter.this.view.showCollectedList(collectedResultBean);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
