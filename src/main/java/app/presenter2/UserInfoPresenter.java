/*
 * Refreshes the stored user and checks an order's status for a ValidateView. loadUserInfo maps the
 * data field to UserInfo and replaces the UserManager copy on code 200, or clears the stored token
 * and user on code 102. loadOrderStatus sends the user id, order number and stored token, then
 * forwards the raw reply, or an empty string on error, to showDetailMessage. State shared with the
 * rest of the app lives in the UserManager singleton and the sp_user_info preferences.
 */
package app.presenter2;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.recommend.view.ValidateView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息接口
 */
public class UserInfoPresenter extends BasePresenter<ValidateView> {

    public UserInfoPresenter(ValidateView view) {
        super(view);
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        subscribe(ApiService.userInfo(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String Data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if(code == 200){
                        // Only the data string is mapped, then the singleton is updated before
                        // showReady, so the view sees the new user info when it reacts.
                        UserInfo userInfo = GsonUtils.fromJson(Data, UserInfo.class);
                        UserManager.getInstence().updateUserInfo(userInfo);
                        UserInfoPresenter.this.view.showReady();
                    }else if (code == 102){
                        //清除token和用户信息
                        SPUtils.getInstance("sp_user_info").put("head_token", "");
                        // Only code 102 clears the session; any other non-200 code leaves the
                        // stored token and user as they were and calls no view method.
                        UserManager.getInstence().cleanUserInfo();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    public void loadOrderStatus(String order_num){
        Map<String, String> map = new HashMap<>();
        // The user id is read from UserManager at call time, so a user must be stored before this
        // is called.
        map.put("user_id",""+UserManager.getInstence().getUserInfo().getUser_id());
        map.put("order_num",order_num);
        map.put("token",SPUtils.getInstance("sp_user_info").getString("head_token"));
        subscribe(ApiService.checkOrderStatus(map), new BaseObserver<String>(view, false) {
            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the view gets an empty string, which is
                // how it tells failure apart from a reply.
                super.onError(e);
                UserInfoPresenter.this.view.showDetailMessage("");
            }

            // The raw reply is passed on without checking its code, so the view must interpret
            // success or failure itself.
            @Override
            public void onSuccess(String response) {
                //查询成功
                UserInfoPresenter.this.view.showDetailMessage(response);
            }
        });
    }
}
