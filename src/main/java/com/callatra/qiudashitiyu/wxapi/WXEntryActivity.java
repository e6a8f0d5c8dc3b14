/*
 * Receives WeChat's result for an authorization request and turns it into a login. onCreate or
 * onNewIntent hands the intent to the shared API, which calls onResp; an approved response with
 * state "login" becomes a wxLogin request, and the presenter then drives the LoginView callbacks
 * below, each of which ends by closing the page or moving to the phone binding page. Any other
 * request or response closes the page at once.
 */
package com.callatra.qiudashitiyu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.BindPhoneActivity;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.bean.WxLoginRequestBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import analytics.Analytics;
import app.base.EventMessage;
import app.chart.AppUtil;
import app.chart.Logger2;
import app.chart.ToastUtil;
import app.device.PushUtils;
import app.presenter.LoginPresenter;
import contract.LoginView;

/**
 * 微信授权回调。登录页和账户与安全页发出 SendAuth(state "login") 后，微信把结果交给本页：
 * 拿到 code 后请求 wxLogin；已登录时带上 user_id，即把微信绑定到当前账号。
 * 需要绑定手机时转到绑定手机页。本页没有界面，流程结束即关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, LoginView {

    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before handleIntent because onResp, which uses it, may run during that call.
        presenter = new LoginPresenter(this);
        // A missing API or an intent it does not handle leaves nothing to wait for, so the page
        // closes.
        if (BaseApplication.wxApi == null || !BaseApplication.wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent matches the one just handled.
        setIntent(intent);
        if (BaseApplication.wxApi != null) {
            BaseApplication.wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger2.logInfo("WXEntryActivity onResp errCode=" + baseResp.errCode);
        if (!(baseResp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
        // Only an OK response with state "login" goes on; any other, such as a cancel or a reply
        // carrying another state, closes the page, with a message only for a denial.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !"login".equals(resp.state)) {
            if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                ToastUtil.show(this, "微信授权被拒绝");
            }
            finish();
            return;
        }
        WxLoginRequestBean requestBean = new WxLoginRequestBean();
        requestBean.setCode(resp.code);
        requestBean.setDevice(AppUtil.getDevice());
        requestBean.setDevice_token(SPUtils.getInstance("sp_other_info").getString("umeng_device_token"));
        // Without a login the request carries no user_id.
        if (UserManager.getInstence().userIsLogin()) {
            requestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        }
        presenter.wxLogin(requestBean);
    }

    @Override
    public void onLoginSuccess() {
        // The page stays open here; it closes in a later callback.
        presenter.loadUserInfo();
    }

    @Override
    public void loadLoginData() {
        // Reports the login, tells listeners through event 10001 and registers this device's push
        // id through the presenter.
        Analytics.onEvent(this, "__login", null);
        EventBus.getDefault().post(new EventMessage<>(10001, null));
        presenter.requestDeviceLogin(PushUtils.getRegistrationId(this), false);
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onNeedBindPhone(String rowData) {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("rowData", rowData);
        startActivity(intent);
        finish();
    }

    @Override
    public void onHideLoading() {
        finish();
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg, String errorCode) {
        ToastUtil.show(this, msg);
        finish();
    }

    @Override
    public void onRequestError() {
    }

    @Override
    protected void onDestroy() {
        // Detaching keeps presenter replies that arrive after the page closes from reaching it.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
