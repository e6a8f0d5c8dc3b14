/*
 * Loads and edits the signed-in user's profile and fetches an upload token. getUserInfo stores the
 * parsed UserInfo in UserManager and then hides the view's error page. modifyUserInfo and
 * getQiniuToken both read user_id from UserManager and head_token from the sp_user_info
 * preferences, so they need a cached user. Each of the three acts only on response code 200 and
 * otherwise gives the view no callback.
 */
package ai.resource.presenter;

import android.text.TextUtils;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import ai.resource.view.ErrorView;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.QiniuTokenBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPresenter extends BasePresenter<ErrorView> {

    public UserInfoPresenter(ErrorView view) {
        super(view);
    }

    public void getUserInfo() {
        subscribe(matchApi.userInfo(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    // Unused read; a missing message key throws JSONException and skips the
                    // update.
                    jsonObject.getString("message");

                    if (code == 200) {
                        UserInfo userInfo = com.blankj.utilcode.util.GsonUtils.fromJson(data, UserInfo.class);
                        Logger2.logInfo("getUserInfo=" + userInfo);

                        UserManager.getInstence().updateUserInfo(userInfo);
                        // hideErrorPage runs only after updateUserInfo, so the page is revealed
                        // with the new user already cached.
                        UserInfoPresenter.this.view.hideErrorPage();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void modifyUserInfo(String nickName, int sex, String headImgUrl) {
        Map<String, String> mapRequest = new HashMap<>();
        // getUserInfo must return a user here, or the call throws before any request is made.
        mapRequest.put("user_id", UserManager.getInstence().getUserInfo().getUser_id() + "");
        mapRequest.put("token", SPUtils.getInstance("sp_user_info").getString("head_token"));

        // A null or empty nick name or image URL is left out of the request, so an update can
        // carry only the fields that changed. sex and platform are sent on every call.
        if (!TextUtils.isEmpty(nickName)) {
            mapRequest.put("nick_name", nickName);
        }
        if (!TextUtils.isEmpty(headImgUrl)) {
            mapRequest.put("headimgurl", headImgUrl);
        }
        mapRequest.put("sex", sex + "");
        mapRequest.put("platform", "1");

        subscribe(commonApi.updateUserInfo(mapRequest), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    // Only code and data are required in this response; message may be absent.
                    jsonObject.getString("data");

                    if (code == 200) {
                        // A 200 answer triggers the view's onLoadError callback; the response body
                        // is not otherwise used.
                        UserInfoPresenter.this.view.onLoadError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getQiniuToken() {
        Map<String, String> mapRequest = new HashMap<>();
        mapRequest.put("user_id", UserManager.getInstence().getUserInfo().getUser_id() + "");
        // Uses the same user id and token as modifyUserInfo, plus platform 1.
        mapRequest.put("token", SPUtils.getInstance("sp_user_info").getString("head_token"));
        mapRequest.put("platform", "1");

        subscribe(commonApi.getUploadToken(mapRequest), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    jsonObject.getString("message");

                    if (code == 200) {
                        QiniuTokenBean qiniuTokenBean = com.blankj.utilcode.util.GsonUtils.fromJson(data, QiniuTokenBean.class);
                        // Only the token string from the parsed bean is forwarded, through
                        // showErrorMessage.
                        UserInfoPresenter.this.view.showErrorMessage(qiniuTokenBean.getToken());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
