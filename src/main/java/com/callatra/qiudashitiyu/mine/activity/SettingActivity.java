/*
 * Settings screen that routes to the account, notification, personal and about screens, and to
 * WebViewActivity for documents chosen by an integer type extra. The logout button shows only
 * while UserManager reports a logged-in user. Logging out goes through a confirmation dialog and
 * presenter.logout, then onLogoutSuccess clears the user and posts event 10001. handleEvent reacts
 * to that code by hiding the button and closing the screen once no user is logged in.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.AutographResultBean;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.weight.AlertView;
import com.callatra.qiudashitiyu.weight.OnItemClickListener;

import app.base.EventMessage;
import app.chart.ActivityNavigator;
import app.device.PushUtils;
import app.presenter.LoginPresenter;
import contract.LoginView;
import org.greenrobot.eventbus.EventBus;

/**
 * 功能：设置；
 */


public class SettingActivity extends BaseActivity<LoginPresenter> implements LoginView {

    /**
     * Its visibility follows the login state, set in initData and again on every event 10001.
     */
    @BindView(R.id.button_exitAccount)
    Button button_exitAccount;   //退出账号按钮

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(R.string.setting));
    }

    @Override
    protected void initData() {
        button_exitAccount.setVisibility(UserManager.getInstence().userIsLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void handleEvent(EventMessage eventMessage) {
        super.handleEvent(eventMessage);
        // RechargeCenterActivity also posts event 10001 after a purchase, so this reads the login
        // state again instead of assuming a logout happened.
        if (10001 == eventMessage.getCode()) {
            button_exitAccount.setVisibility(UserManager.getInstence().userIsLogin() ? View.VISIBLE : View.GONE);
            // The screen closes only when the user is really logged out. A 10001 from a purchase
            // leaves it open.
            if (!UserManager.getInstence().userIsLogin()) {
                finish();
            }
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }


    @Override
    public void onRequestError() {

    }

    @Override
    public void onAutographResult(AutographResultBean result) {
    }

    @Override
    public void onLogoutSuccess() {
        clearLocalUser();
        UserManager.getInstence().cleanUserInfo();

        EventBus.getDefault().post(new EventMessage<>(10001, null));
    }

    @Override
    public void onUserInfoUpdated() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onFinish() {

    }

    private void clearLocalUser() {
    }

    @Override
    public void onToast(String toastMessage) {

    }

    @OnClick
    public void toUserAgreement() {//用户协议
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        ActivityNavigator.startActivityWithBundle(this, WebViewActivity.class, bundle, false);
    }

    @OnClick
    public void toAccountAndSecurity() {//账户与安全
        ActivityNavigator.startActivityByClass(this, AccountAndSecurityActivity.class, true);
    }

    @OnClick
    public void toNotificationSetting() {//通知设置
        ActivityNavigator.startActivityByClass(this, NotificationSettingActivity.class, false);
    }

    @OnClick
    public void toPersonalSetting() {//个人设置
        ActivityNavigator.startActivityByClass(this, PersonalSettingActivity.class, true);
    }

    @OnClick
    public void toPrivacyDataList() {//个人信息收集清单
        Bundle bundle = new Bundle();
        bundle.putInt("type", 4);
        ActivityNavigator.startActivityWithBundle(this, WebViewActivity.class, bundle, true);
    }

    @OnClick
    public void toPrivacyPolicy() {//隐私政策
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        ActivityNavigator.startActivityWithBundle(this, WebViewActivity.class, bundle, false);
    }

    @OnClick
    public void toThirdParty() {//第三方合作方清单
        Bundle bundle = new Bundle();
        bundle.putInt("type", 5);
        ActivityNavigator.startActivityWithBundle(this, WebViewActivity.class, bundle, false);
    }

    @OnClick
    public void toAboutUs() {//关于我们
        ActivityNavigator.startActivityByClass(this, AboutUsActivity.class, false);
    }

    @OnClick
    public void exitAccount() {
        //退出
        new AlertView("提示", "确定退出账号？", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                if (position == 0) {
                    presenter.logout("", true);
                    PushUtils.setPushEnabled(true);

                }
            }
        }).setCancelable(false).show();

    }
}
