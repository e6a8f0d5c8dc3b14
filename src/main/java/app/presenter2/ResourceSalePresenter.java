/*
 * Handles expert resource publishing for a SimpleMessageView: fetching an upload token and
 * submitting a priced resource with image links and text. Unlike the bean-based presenters, both
 * methods build a plain map holding the current user id and the head_token string read from the
 * sp_user_info preferences, and call ExpertQueryApi instead. Replies are parsed with org.json and
 * the view is only called on code 200. The token from loadUploadToken reaches the view, which has
 * to hold it until it is used for uploads.
 */
package app.presenter2;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.QiniuTokenBean;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import app.recommend.view.SimpleMessageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专家发布资料接口
 */
public class ResourceSalePresenter extends BasePresenter<SimpleMessageView> {
    public void loadUploadToken(){
        Map<String, String> map = new HashMap<>();
        // User id and stored token are read at call time; if getUserInfo returns null this line
        // throws before any request is sent.
        map.put("user_id",""+ UserManager.getInstence().getUserInfo().getUser_id());
        map.put("token",SPUtils.getInstance("sp_user_info").getString("head_token"));
        // platform is fixed at "1", the same value other requests in this package send.
        map.put("platform", "1");
        subscribe(ExpertQueryApi.getUploadToken(map), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if(code == 200){
                        // Only the data string is mapped to QiniuTokenBean; on code 200 the
                        // extracted token is delivered through the view's showFailure method.
                        QiniuTokenBean qiniuTokenBean = GsonUtils.fromJson(data, QiniuTokenBean.class);
                        ResourceSalePresenter.this.view.showFailure(qiniuTokenBean.getToken());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void publishResource(int mResourceId, String price, List<String> imageLinks, String s) {
        // The map is typed Object because image holds a List while the other values are strings.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id",""+UserManager.getInstence().getUserInfo().getUser_id());
        map.put("token",SPUtils.getInstance("sp_user_info").getString("head_token"));
        // The resource id is sent as a string, so 88 becomes "88"; price and content are forwarded
        // exactly as given.
        map.put("resource_id",""+mResourceId);
        map.put("price", price);
        map.put("image", imageLinks);
        map.put("content",s);
        // The map is posted through ExpertQueryApi.submitComplaint; on code 200 the view gets
        // showSuccess.
        subscribe(ExpertQueryApi.submitComplaint(map), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    // The data string is logged before the code check, so failed replies are
                    // logged too.
                    Logger2.logInfo("Data="+Data);
                    if(code == 200){
                        ResourceSalePresenter.this.view.showSuccess();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public ResourceSalePresenter(SimpleMessageView view) {
        super(view);
    }
}
