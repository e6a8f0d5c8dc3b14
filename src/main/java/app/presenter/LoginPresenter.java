/*
 * Turns each userApi reply, a JSON string with an int code, into view callbacks and local state.
 * The four login routes share LoginObserver, so every route stores the token and user the same way
 * before it tells the view. Sending a code needs the v and d signing values in sp_other_info
 * first. The autographReloaded flag is shared by the sendVerificationCode callbacks and allows one
 * signature reload per run of failures. Writes to SPUtils and UserManager happen whether or not a
 * view is attached; only the view calls are guarded by null checks.
 */
package app.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.AutographResultBean;
import com.callatra.qiudashitiyu.bean.BindPhoneRequestBean;
import com.callatra.qiudashitiyu.bean.OneKeyLoginRequestBean;
import com.callatra.qiudashitiyu.bean.RequestLoginBean;
import com.callatra.qiudashitiyu.bean.SendMessageRequestBean;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.bean.WxLoginRequestBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.AppUtil;
import app.chart.Logger2;
import app.chart.ToastUtil;
import contract.LoginView;

/**
 * 登录流程：登录(验证码/一键/微信/绑定手机) -> onLoginSuccess -> loadUserInfo -> loadLoginData
 * -> requestDeviceLogin -> onCloseRequested。
 * 登录成功时把 token 存到 sp_user_info/head_token，UserManager.userIsLogin 以此判断登录状态。
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * 短信签名校验失败（签名参数缺失或过期）
     */
    public static final int CODE_SIGN_INVALID = 103;
    /**
     * 微信账号还没有绑定手机号，data 是要带到绑定页的 rowData
     */
    public static final int CODE_NEED_BIND_PHONE = 201;

    /**
     * 本次发送验证码是否已经重新获取过签名参数，避免签名一直不对时反复请求
     */
    private boolean autographReloaded;

    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * 验证码登录
     */
    public void login(RequestLoginBean requestLoginBean) {
        // Each login call gets a fresh LoginObserver, which shows the loading dialog and captures
        // the current view when it is built.
        subscribe(userApi.login(requestLoginBean), new LoginObserver());
    }

    /**
     * 一键登录
     */
    public void oneKeyLogin(OneKeyLoginRequestBean oneKeyLoginRequestBean) {
        // bundle_id is filled with the running app's package name only when the caller left it
        // null; any other value, even an empty one, is sent unchanged.
        if (oneKeyLoginRequestBean.bundle_id == null) {
            oneKeyLoginRequestBean.bundle_id = AppUtils.getAppPackageName();
        }
        subscribe(userApi.flashLogin(oneKeyLoginRequestBean), new LoginObserver());
    }

    /**
     * 微信登录，code 为微信授权返回的 code
     */
    public void wxLogin(WxLoginRequestBean wxLoginRequestBean) {
        subscribe(userApi.wxLogin(wxLoginRequestBean), new LoginObserver());
    }

    /**
     * 绑定手机号，成功后按登录处理
     */
    public void bindPhone(BindPhoneRequestBean bindPhoneRequestBean) {
        subscribe(userApi.bindPhone(bindPhoneRequestBean), new LoginObserver());
    }

    /**
     * 发送验证码。本地还没有签名参数时先获取签名，onAutographResult 保存后会重新发送。
     */
    public void sendVerificationCode(SendMessageRequestBean sendMessageRequestBean) {
        // Both v and d must be non-empty, and TextUtils.isEmpty treats null as empty; w is not
        // checked here. A missing value drops this send, and only the signature fetch goes out.
        if (TextUtils.isEmpty(SPUtils.getInstance("sp_other_info").getString("autograph_v"))
                || TextUtils.isEmpty(SPUtils.getInstance("sp_other_info").getString("autograph_d"))) {
            loadAutograph();
            return;
        }
        // There is no loading dialog for this request; a failure reaches the view only through
        // onSendCodeFailed.
        subscribe(userApi.sendMessage(sendMessageRequestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A network or HTTP error runs BaseObserver's own handling in super first, then
                // ends the attempt with a fixed failure text.
                if (LoginPresenter.this.view != null) {
                    LoginPresenter.this.view.onSendCodeFailed("验证码发送失败，请稍后重试");
                }
            }

            @Override
            public void onSuccess(String data) {
                if (LoginPresenter.this.view == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.optString("message");
                    if (code == 200) {
                        // A sent code clears the flag, so a later signature expiry may reload once
                        // more.
                        autographReloaded = false;
                        ToastUtil.show(BaseApplication.getInstance(), "验证码已发送");
                    } else if (code == CODE_SIGN_INVALID && !autographReloaded) {
                        // 签名参数过期，重新获取后再发一次
                        autographReloaded = true;
                        // Trace: the first 103 sets the flag and reloads. If the resend gets 103
                        // again, the flag is already true, so the else branch clears it and shows
                        // the server message. That gives one reload, not a loop.
                        loadAutograph();
                    } else {
                        autographReloaded = false;
                        LoginPresenter.this.view.onSendCodeFailed(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not JSON, or has no int code, still ends the attempt with
                    // the fixed text, so the view always hears a result.
                    LoginPresenter.this.view.onSendCodeFailed("验证码发送失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 获取短信签名参数 {v,d,w}
     */
    public void loadAutograph() {
        // This is reached both when no signature is stored and after a 103 reply; it never sends
        // the code itself.
        subscribe(userApi.autograph(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                if (LoginPresenter.this.view == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // Only the data object is parsed into AutographResultBean; storing it and
                        // sending again are left to the view's onAutographResult.
                        AutographResultBean autographResultBean = GsonUtils.fromJson(jsonObject.getString("data"), AutographResultBean.class);
                        LoginPresenter.this.view.onAutographResult(autographResultBean);
                    } else {
                        // A failed signature fetch is reported as a send failure, because the code
                        // cannot go out without a signature.
                        LoginPresenter.this.view.onSendCodeFailed(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 登录后获取用户信息
     */
    public void loadUserInfo() {
        // No loading dialog is shown; the code in the reply decides whether the login flow goes on
        // to loadLoginData.
        subscribe(userApi.userInfo(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        UserInfo userInfo = GsonUtils.fromJson(jsonObject.getString("data"), UserInfo.class);
                        // The user store is updated even when the view is gone; only the next step
                        // needs a view.
                        UserManager.getInstence().updateUserInfo(userInfo);
                        if (LoginPresenter.this.view != null) {
                            LoginPresenter.this.view.loadLoginData();
                        }
                    } else if (code == 102) {
                        //清除token和用户信息
                        SPUtils.getInstance("sp_user_info").put("head_token", "");
                        // After code 102 or any other non-200 code, loadLoginData is not called,
                        // so the login flow stops with only a toast.
                        UserManager.getInstence().cleanUserInfo();
                        ToastUtil.show(BaseApplication.getInstance(), jsonObject.optString("message"));
                    } else {
                        ToastUtil.show(BaseApplication.getInstance(), jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 登录完成后上报设备（推送注册id），完成后结束登录流程
     *
     * @param registrationId 推送注册id
     * @param showLoading    是否显示加载框
     */
    public void requestDeviceLogin(String registrationId, boolean showLoading) {
        // The registration id may be null; buildDeviceMap sends it as an empty string. showLoading
        // is passed straight to BaseObserver.
        subscribe(userApi.updateDevice(buildDeviceMap(registrationId)), new BaseObserver<String>(view, showLoading) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // 上报失败不影响登录结果
                if (LoginPresenter.this.view != null) {
                    LoginPresenter.this.view.onCloseRequested();
                }
            }

            @Override
            public void onSuccess(String data) {
                // The reply is only logged and its code is never checked, so any delivered reply
                // closes the page.
                Logger2.logInfo("updateDevice=" + data);
                if (LoginPresenter.this.view != null) {
                    LoginPresenter.this.view.onCloseRequested();
                }
            }
        });
    }

    /**
     * 退出登录：用空的注册id上报设备，让服务端不再向本机推送该用户的消息，然后由页面清除本地用户数据。
     * 上报失败也照样退出。
     */
    public void logout(String registrationId, boolean showLoading) {
        if (view != null) {
            // onRequestStart is called before subscribing, whatever showLoading is.
            view.onRequestStart();
        }
        subscribe(userApi.updateDevice(buildDeviceMap("")), new BaseObserver<String>(view, showLoading) {
            @Override
            public void onError(Throwable throwable) {
                // super runs BaseObserver's error handling before the view is finished, so a
                // failed report still ends the logout.
                super.onError(throwable);
                finishLogout();
            }

            @Override
            public void onSuccess(String data) {
                Logger2.logInfo("logout updateDevice=" + data);
                finishLogout();
            }
        });
    }

    /**
     * The view hears onLogoutSuccess and then onFinish; nothing happens if the view is already
     * gone. No local user data is cleared here.
     */
    private void finishLogout() {
        if (view != null) {
            view.onLogoutSuccess();
            view.onFinish();
        }
    }

    /**
     * Builds the form updateDevice takes. platform is always Android, version and device come from
     * AppUtil, and device_token is read from sp_other_info. A null registration id becomes an
     * empty string, so the key is always present.
     */
    private Map<String, String> buildDeviceMap(String registrationId) {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "Android");
        map.put("version", AppUtil.getAppVersion(BaseApplication.getInstance()));
        map.put("device", AppUtil.getDevice());
        map.put("registration_id", registrationId == null ? "" : registrationId);
        map.put("device_token", SPUtils.getInstance("sp_other_info").getString("umeng_device_token"));
        return map;
    }

    /**
     * 各种登录方式共用的结果处理：200 保存 token 和用户信息；需要绑定手机时转到绑定页；其余提示 message。
     */
    private class LoginObserver extends BaseObserver<String> {

        LoginObserver() {
            // true shows the loading dialog for every login route; the view is read now, not when
            // the reply arrives.
            super(LoginPresenter.this.view, true);
        }

        @Override
        public void onSuccess(String data) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                int code = jsonObject.getInt("code");
                String message = jsonObject.optString("message");
                if (code == 200) {
                    UserInfo userInfo = GsonUtils.fromJson(jsonObject.getString("data"), UserInfo.class);
                    // The token is stored before updateUserInfo and onLoginSuccess, so anything
                    // those start already finds head_token set.
                    SPUtils.getInstance("sp_user_info").put("head_token", userInfo.getToken());
                    UserManager.getInstence().updateUserInfo(userInfo);
                    if (LoginPresenter.this.view != null) {
                        LoginPresenter.this.view.onLoginSuccess();
                    }
                } else if (code == CODE_NEED_BIND_PHONE) {
                    if (LoginPresenter.this.view != null) {
                        // optString hands over the data as raw text, or an empty string when data
                        // is absent.
                        LoginPresenter.this.view.onNeedBindPhone(jsonObject.optString("data"));
                    }
                } else {
                    // The message falls back to an empty string when absent. Only this branch
                    // calls onHideLoading.
                    ToastUtil.show(BaseApplication.getInstance(), message);
                    if (LoginPresenter.this.view != null) {
                        LoginPresenter.this.view.onHideLoading();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
