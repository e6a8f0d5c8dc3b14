/*
 * Runs a one-key login through the OneKeyLoginManager SDK and acts as the LoginView for an
 * app.presenter.LoginPresenter model. startLogin stores the context, creates the model bound to
 * this object and opens the SDK's auth page. A token from the page is sent to the model as a
 * one-key login request. The model then reports back through the LoginView methods: onLoginSuccess
 * loads user info, onNeedBindPhone opens phone binding, and onCloseRequested posts an event.
 * release clears the SDK listeners, progress view, model and context, so startLogin must run again
 * before any method that uses the model.
 */
package ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.base.EventMessage;
import app.chart.ActivityNavigator;
import app.chart.AppUtil;
import app.chart.LoginViews;
import app.chart.Logger2;
import app.chart.ToastUtil;
import app.device.PushUtils;
import app.formation.ProgressViewHolder;

import com.callatra.qiudashitiyu.BindPhoneActivity;
import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.AutographResultBean;
import com.callatra.qiudashitiyu.bean.OneKeyLoginRequestBean;
import com.callatra.qiudashitiyu.weight.progress.KProgressView;

import com.blankj.utilcode.util.SPUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

import org.greenrobot.eventbus.EventBus;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

import org.json.JSONObject;

import analytics.Analytics;

import contract.LoginView;

public class LoginPresenter implements LoginView {

    /**
     * Created in startLogin, then detached and set to null in release.
     */
    private app.presenter.LoginPresenter loginModel;

    /**
     * Must be an Activity for the casts in onNeedBindPhone and the navigation calls. Set to null
     * by release.
     */
    private Context context;

    private KProgressView progressView;

    @Override
    public void showLoading(String msg) {
        // The progress view is obtained lazily for the current context and kept until release.
        if (progressView == null) {
            progressView = ProgressViewHolder.getInstance().obtainView(context);
        }
        // If the view is already showing, it returns without changing the label.
        if (progressView.isShowing()) return;
        // A null or empty msg falls back to the default loading string. A dim amount of 0 leaves
        // the screen behind undimmed.
        progressView.setStyle(KProgressView.Style.SPIN_INDETERMINATE)
                .setLabel(TextUtils.isEmpty(msg) ? context.getResources().getString(R.string.loading) : msg)
                .setCancellable(true)
                .setDimAmount(0f)
                .show();
    }

    @Override
    public void onNeedBindPhone(String data) {
        Bundle b = new Bundle();
        b.putString("rowData", data);
        // The raw data goes to the phone binding screen, and release then ends this login flow.
        ActivityNavigator.startActivityWithBundle((Activity) context, BindPhoneActivity.class, b, false);
        release();
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void hideLoading() {
        if (progressView != null && progressView.isShowing()) {
            progressView.dismiss();
        }
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onSendCodeFailed(String errMsg) {

    }

    @Override
    public void showError(String code, String errorMsg) {

    }

    @Override
    public void loadLoginData() {
        // Needs loginModel, so it only works between startLogin and release.
        loginWithDevice();
    }

    @Override
    public void onLoginSuccess() {
        Logger2.logInfo("sendLoginSuccess");
        requestUserInfo();
    }

    @Override
    public void onAutographResult(AutographResultBean autographResultBean) {

    }

    @Override
    public void onCloseRequested() {
        Analytics.trackEvent(context, "__login", null);
        // Posts event code 10001 with no payload on the default EventBus before tearing down.
        EventBus.getDefault().post(new EventMessage<>(10001, null));
        release();
    }

    /**
     * Closes the SDK page and its listeners first, then the progress view, then detaches the
     * model, and finally drops the context.
     */
    private void release() {
        OneKeyLoginManager.getInstance().finishAuthActivity();
        OneKeyLoginManager.getInstance().removeAllListener();
        if (progressView != null && progressView.isShowing()) {
            progressView.dismiss();
        }
        progressView = null;
        if (loginModel != null) {
            loginModel.detachView();
        }
        loginModel = null;
        context = null;
    }

    //设备登录
    private void loginWithDevice() {
        loginModel.requestDeviceLogin(PushUtils.getRegistrationId(context), false);
    }

    public void startLogin(Context context) {
        this.context = context;
        // An existing model is reused if startLogin is called again before release.
        if (loginModel == null)
            loginModel = new app.presenter.LoginPresenter(this);
        startLoginAuthCheck();
    }

    private void startLoginAuthCheck() {
        // The page theme is built from the current context before the auth page is opened.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginViews.buildLoginDialogConfig(context), null);
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String error) {
                Logger2.logInfo("getOpenLoginAuthStatus:code=" + code + ";result=" + error);
                //授权页拉起失败时跳转登录页
                if (code != 1000) {
                    try {
                        ActivityNavigator.startActivityByClass(context, LoginActivity.class, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String error) {
                // 成功时结果中带有token,不写入日志
                Logger2.logInfo("getOneKeyLoginStatus:code=" + code + (code == 1000 ? "" : ";result=" + error));
                try {
                    JSONObject jsonObject;
                    if (code == 1000) {
                        // 取到token后请求一键登录
                        jsonObject = new JSONObject(error);
                        // getString throws when "token" is missing. The catch below prints the
                        // exception, and no request is sent.
                        String token = jsonObject.getString("token");
                        Logger2.logInfo("getOneKeyLoginStatus:token received");
                        OneKeyLoginRequestBean oneKeyLoginRequestBean = new OneKeyLoginRequestBean();
                        oneKeyLoginRequestBean.setTarget("mobile");
                        oneKeyLoginRequestBean.setToken(token);
                        oneKeyLoginRequestBean.setDevice(AppUtil.getDevice());
                        oneKeyLoginRequestBean.setDevice_token(SPUtils.getInstance("sp_other_info").getString("umeng_device_token"));
                        loginModel.oneKeyLogin(oneKeyLoginRequestBean);
                        // After the request is sent, the auth page is closed and its listeners
                        // removed. release is not called, so the model and context stay available
                        // for the model's callbacks.
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                    } else if (code != 1011) {
                        //其他状态码提示错误信息
                        jsonObject = new JSONObject(error);
                        ToastUtil.show(context, jsonObject.optString("innerDesc"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The instance is created when InstanceHolder is first initialized, normally on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static final LoginPresenter INSTANCE = new LoginPresenter();
    }

    public static LoginPresenter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private void requestUserInfo() {
        // Needs a live loginModel. It is reached through onLoginSuccess after the one-key or
        // device login request.
        loginModel.loadUserInfo();
    }
}
