/*
 * Account screen that shows the user's phone number and WeChat binding, and lets the user remove
 * the account. If no WeChat value is stored, tapping the WeChat text starts a WeChat auth request.
 * Event 10001 refreshes the text once a value exists. Removing the account goes through a confirm
 * dialog, then presenter.cancelAccount. reloadData, the RetryView callback, clears the local user
 * info, posts event 10001 and closes the screen.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import butterknife.OnClick;

import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.base.EventMessage;
import app.build.AppConfig;
import app.chart.Logger2;
import app.dialog.RemoveAccountDialog;
import ai.resource.presenter.CancelAccountPresenter;
import ai.resource.view.RetryView;
import org.greenrobot.eventbus.EventBus;

public class AccountAndSecurityActivity extends BaseActivity<CancelAccountPresenter> implements RetryView {
    @Override
    protected int getLayoutId() {
        return 2131427357;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(2131689501));
    }

    @Override
    protected CancelAccountPresenter createPresenter() {
        return new CancelAccountPresenter(this);
    }

    @Override
    protected void initData() {
        // The remove-account row is always made visible here.
        relativeLayout_mine_remove_account.setVisibility(View.VISIBLE);
        // An empty or missing WeChat value leaves the text tappable for binding; otherwise the
        // stored value is shown and the text stops taking clicks.
        if (TextUtils.isEmpty(UserManager.getInstence().getUserInfo().getWx()))
            textView_account_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startWechatLogin();
                }
            });
        else {
            textView_account_wechat.setText(UserManager.getInstence().getUserInfo().getWx());
            textView_account_wechat.setClickable(false);
        }
        // Concatenating with an empty string turns whatever getPhone returns into text; a null
        // reference would appear as the word null.
        textView_account_phone.setText(UserManager.getInstence().getUserInfo().getPhone() + "");
        // For the one channel value checked here, the whole WeChat row is hidden.
        if ("vivo".equals(AppConfig.umengChannel)) {
            relativeLayout_mine_account_wechat.setVisibility(View.GONE);
        }
    }

    /**
     * 开启微信登录
     */
    private void startWechatLogin() {
        // The snsapi_userinfo scope asks WeChat for the user's profile; state is a caller-chosen
        // value that comes back with the auth response.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        BaseApplication.wxApi.sendReq(req);
    }

    @BindView(R.id.textView_account_phone)
    public TextView textView_account_phone;
    @BindView(R.id.textView_account_wechat)
    public TextView textView_account_wechat;
    @BindView(R.id.relativeLayout_mine_remove_account)
    public RelativeLayout relativeLayout_mine_remove_account;
    @BindView(R.id.relativeLayout_mine_account_wechat)
    public RelativeLayout relativeLayout_mine_account_wechat;

    @Override
    protected void handleEvent(EventMessage event) {
        super.handleEvent(event);
        switch (event.getCode()) {
            // On event 10001 the user info is read again, and the WeChat text is locked only if a
            // value is now present. An empty value leaves the current text and click handler as
            // they are.
            case 10001:
                if (!TextUtils.isEmpty(UserManager.getInstence().getUserInfo().getWx())) {
                    textView_account_wechat.setText(UserManager.getInstence().getUserInfo().getWx());
                    textView_account_wechat.setClickable(false);
                }
                break;
        }
    }

    @OnClick
    public void removeAccount() {
        // Nothing is sent unless the user confirms; cancel does nothing.
        RemoveAccountDialog.getInstance().show(this, new RemoveAccountDialog.RemoveAccountListener() {
            @Override
            public void onConfirm() {
                presenter.cancelAccount();
                Logger2.logInfo("RemoveAccountDialogView confirm");
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void onRequestError() {

    }



    @Override
    public void reloadData() {
        // User info is cleared before 10001 is posted, so receivers that re-read it find it empty.
        UserManager.getInstence().cleanUserInfo();
        EventBus.getDefault().post(new EventMessage<>(10001, null));
        finish();
    }
}
