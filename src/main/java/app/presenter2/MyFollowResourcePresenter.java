/*
 * Loads resource news from the experts the user follows and passes it to
 * ResourceNewsView.showResourceNews. The caller supplies the request bean. The reply is logged in
 * full, checked for code, data and message through org.json, and parsed into ResourceResultBean
 * only when code is 200.
 */
package app.presenter2;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.MyFollowExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResultBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import app.recommend.view.ResourceNewsView;

public class MyFollowResourcePresenter extends BasePresenter<ResourceNewsView> {
    public MyFollowResourcePresenter(ResourceNewsView view) {


        super(view);
    }
    /**
     * 获取关注的专家对应的资讯列表
     */
    public void loadMyFollowExpertResources(MyFollowExpertListRequestBean bean) {
        subscribe(apiService.followExpertResource(bean), new BaseObserver<String>(view,false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject data=new JSONObject(response);
                    int code = data.getInt("code");
                    data.getString("data");
                    data.getString("message");
                    // Logging comes before the code check, so failed replies are recorded too; a
                    // missing code or data key throws first and skips both the log and the view
                    // call.
                    Logger2.logLongMessage("myFollowExpertResourceList="+response);
                    if (code == 200) {
                        ResourceResultBean resourceListBean = GsonUtils.fromJson(response, ResourceResultBean.class);
                        view.showResourceNews(resourceListBean.getData() );
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
