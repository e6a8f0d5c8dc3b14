/*
 * Handles profile editing. updateProfile posts the nickname, gender and avatar to
 * userApi.updateUserInfo. loadHeadSettings fetches the avatar choices from matchApi.getAvatarList.
 * loadUserInfo reloads the user record into UserManager. updateProfile does not refresh
 * UserManager itself; the stored user changes only when loadUserInfo succeeds, so callers that
 * need fresh data must run it after an update.
 */
package ai.resource.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.HeadSettingListResultBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ai.resource.view.HeadSettingView;
import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;

public class UserProfilePresenter extends BasePresenter<HeadSettingView> {


    public UserProfilePresenter(HeadSettingView view) {
        super(view);
    }

    public void updateProfile(String nickName, int gender, String headImage) {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserManager.getInstence().getUserInfo().getUser_id() + "");
        map.put("token", SPUtils.getInstance("sp_user_info").getString("head_token"));
        // A null or empty nickname or image is left out of the form. For example, nickName "" with
        // headImage "a.png" sends headimgurl but no nick_name.
        if (!TextUtils.isEmpty(nickName)) {
            map.put("nick_name", nickName);
        }
        if (!TextUtils.isEmpty(headImage)) {
            map.put("headimgurl", headImage);
        }
        // sex is always sent, as the int's text. Gender 0 becomes "0" and is never omitted.
        map.put("sex", gender + "");
        map.put("platform", "1");


        subscribe(userApi.updateUserInfo(map), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    if (code == 200) {
                        // On 200, showHeadEmpty runs with no payload. Other codes get no callback.
                        UserProfilePresenter.this.view.showHeadEmpty();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    public void loadHeadSettings() {
        subscribe(matchApi.getAvatarList(), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    // data is logged before the code check.
                    Logger2.logInfo("Data="+datas);
                    if (code == 200) {
                        // The whole reply is mapped, and getData yields the list handed to
                        // showHeadList.
                        HeadSettingListResultBean headSettingListResultBean = GsonUtils.fromJson(data, HeadSettingListResultBean.class);
                        UserProfilePresenter.this.view.showHeadList(headSettingListResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadUserInfo() {

        subscribe(matchApi.userInfo(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        //更新用户信息
                        UserInfo userInfo = GsonUtils.fromJson(datas, UserInfo.class);
                        // The parsed UserInfo is logged before it replaces the stored one.
                        Logger2.logInfo("getUserInfo="+userInfo);
                        UserManager.getInstence().updateUserInfo(userInfo);
                        // hideHeadLoading runs only after a 200 reply. On any failure the view
                        // gets no callback from here.
                        UserProfilePresenter.this.view.hideHeadLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
