/*
 * Handles feedback against userApi. One request fetches an upload token and passes only its token
 * string to the view's showMessage. submitFeedback posts the type, phone, image list and text.
 * Both requests build their forms from the UserManager user id and the head_token in sp_user_info,
 * with platform set to 1. Nothing is kept between the two calls.
 */
package ai.resource.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.QiniuTokenBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ai.resource.view.MessageView;
import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;

public class FeedbackPresenter extends BasePresenter<MessageView> {
    public FeedbackPresenter(MessageView view) {
        super(view);
    }


    public void loadQiniuToken() {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserManager.getInstence().getUserInfo().getUser_id() + "");
        map.put("token", SPUtils.getInstance("sp_user_info").getString("head_token"));
        map.put("platform", "1");


        subscribe(userApi.getUploadToken(map), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        // Only the data field is mapped, and the view receives just the token
                        // string, not the whole bean.
                        QiniuTokenBean qiniuTokenBean = GsonUtils.fromJson(datas, QiniuTokenBean.class);
                        FeedbackPresenter.this.view.showMessage(qiniuTokenBean.getToken());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    public void submitFeedback(int type, String phone, List<String> imgList, String etContent) {

        // Map<String, Object> lets type stay an int and image stay a List, so this form mixes
        // value types, unlike the all-string token request above.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserManager.getInstence().getUserInfo().getUser_id() + "");
        map.put("token", SPUtils.getInstance("sp_user_info").getString("head_token"));
        map.put("platform", "1");
        map.put("type", type);
        map.put("phone", phone);
        map.put("image", imgList);
        map.put("content", etContent);


        subscribe(userApi.feedback(map), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    // data is logged before the code check, whatever the code is.
                    Logger2.logInfo("Data="+datas);
                    if (code == 200) {
                        // On 200 the view gets onMessageEmpty with no payload. No other code leads
                        // to any view callback here.
                        FeedbackPresenter.this.view.onMessageEmpty();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
