/*
 * Lets the user view and change push settings: the master push switch, new-programme alerts, night
 * do-not-disturb, and counts of followed football and basketball events. Every value is drawn from
 * the held pushConfig. refreshSettings uses it, falls back to the copy cached in UserManager, and
 * otherwise asks the presenter, whose answer arrives at showPushConfig to be stored, cached and
 * drawn. Each switch listener sends a full three-value update through the presenter.
 * updatePushSwitch refetches the config and turns local push delivery on or off. The screen
 * redraws on every resume, and tapping the push ID line copies it to the clipboard.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.PushConfigInfo;
import com.callatra.qiudashitiyu.bean.UserManager;

import app.chart.ActivityNavigator;
import app.chart.SdkHelper;
import app.device.PushUtils;
import ai.resource.presenter.PushConfigPresenter2;
import ai.resource.view.PushConfigView;

/**
 * 通知管理
 */
public class NotificationSettingActivity extends BaseActivity<PushConfigPresenter2> implements PushConfigView {

    @BindView(R.id.SwitchCompat_setting_notification)
    public SwitchCompat switch_notifacation;   //手机通知
    @BindView(R.id.LinearLayout_setting_notification)
    public LinearLayout linearLayout_notification;
    @BindView(R.id.TextView_setting_focusOnFootball)
    public TextView textView_focusFootball;  //关注的足球赛事
    @BindView(R.id.TextView_setting_focusOnBasketball)
    public TextView textView_focusBasketball;  //关注的篮球赛事
    @BindView(R.id.SwitchCompat_setting_newProgramme)
    public SwitchCompat switch_newProgramme;   //新方案
    @BindView(R.id.SwitchCompat_setting_notDisturb)
    public SwitchCompat switch_notDisturb;  //夜间勿扰
    @BindView(R.id.tvRegID)
    public TextView tvRegID;
    /**
     * Last known server config. It is null until loaded or taken from the cache, and while it is
     * null every switch listener does nothing.
     */
    private PushConfigInfo pushConfig;

    @Override
    protected PushConfigPresenter2 createPresenter() {
        return new PushConfigPresenter2(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_notification;
    }

    @Override
    protected void initView() {
        // The registration ID is read once here; the clipboard copy reads it again when the line
        // is tapped.
        tvRegID.setText("推送ID：" + PushUtils.getRegistrationId(this));
    }

    @Override
    protected void initData() {
        // Each listener sends all three values in the order push, night, new resource. It copies
        // the two it does not own from pushConfig, so a change before pushConfig has loaded
        // sends nothing.
        switch_notifacation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the push SDK is off, the change is not sent and the SDK is started instead.
                if (SdkHelper.isSdkEnabled(NotificationSettingActivity.this)) {
                    if (pushConfig == null) {
                        return;
                    }
                    if (isChecked) {   //自定义设置是推送的
                        // For example, with night 1 and new-resource 0 in pushConfig, turning push
                        // on sends (1, 1, 0).
                        presenter.modifyPushConfig(1, pushConfig.getNight_switch(), pushConfig.getNew_resource_switch());
                    } else {
                        presenter.modifyPushConfig(0, pushConfig.getNight_switch(), pushConfig.getNew_resource_switch());
                    }
                } else {
                    SdkHelper.initSdk(NotificationSettingActivity.this);
                }
            }

        });

        switch_newProgramme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pushConfig == null) {
                    return;
                }
                if (isChecked) {
                    presenter.modifyPushConfig(pushConfig.getPush_switch(), pushConfig.getNight_switch(), 1);
                } else {
                    presenter.modifyPushConfig(pushConfig.getPush_switch(), pushConfig.getNight_switch(), 0);
                }

            }
        });

        switch_notDisturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pushConfig == null) {
                    return;
                }
                if (isChecked) {
                    presenter.modifyPushConfig(pushConfig.getPush_switch(), 1, pushConfig.getNew_resource_switch());
                } else {
                    presenter.modifyPushConfig(pushConfig.getPush_switch(), 0, pushConfig.getNew_resource_switch());
                }
            }
        });
        tvRegID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                // Copies two lines, such as uID:42 and then regID:abc, so both ids can be pasted
                // together. The user id comes from UserManager's current user info.
                String regID = "uID:" + UserManager.getInstence().getUserInfo().getUser_id() + "\nregID:" + PushUtils.getRegistrationId(NotificationSettingActivity.this);
                ClipData clip = ClipData.newPlainText("label", regID);
                cmb.setPrimaryClip(clip);

                ToastUtils.showShort("复制成功");
            }
        });
    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(R.string.notification_management));
    }

    @OnClick(R.id.LinearLayout_setting_footballFocus)
    public void toFootballNotification() {
        ActivityNavigator.startActivityByClass(this, FootballNotificationSettingActivity.class, false);
    }

    @OnClick(R.id.LinearLayout_setting_basketballFocus)
    public void toBasketballNotification() {
        ActivityNavigator.startActivityByClass(this, BasketballNotificationSettingActivity.class, false);
    }

    @Override
    public void showPushConfig(PushConfigInfo configInfo) {
        // The config is stored before refreshSettings so that it draws from the server copy rather
        // than from the UserManager cache.
        this.pushConfig = configInfo;
        UserManager.getInstence().updatePushConfigInfo(configInfo);
        refreshSettings();
    }

    @Override
    public void updatePushSwitch(int switchValue) {
        // Refetches so that pushConfig shows the new state. Local push follows switchValue: 1
        // turns it on and any other value turns it off.
        presenter.getConfigInfo();
        PushUtils.setPushEnabled(switchValue == 1);
    }

    private void refreshSettings() {
        // Without a presenter, the screen closes and starts a new copy of itself.
        if (presenter == null) {
            finish();
            ActivityNavigator.startActivityByClass(this, NotificationSettingActivity.class, false);
        }
        // Sources are tried in order: the held config, then the UserManager cache, then a server
        // request whose answer comes back through showPushConfig.
        if (pushConfig == null) {
            pushConfig = UserManager.getInstence().getUserPushConfigInfo();
        }
        if (pushConfig == null) {
            presenter.getConfigInfo();
            return;
        }
        // The master switch shows on only when the SDK is enabled and push_switch is 1. The
        // followed-events panel is visible exactly when the switch is on.
        if (SdkHelper.isSdkEnabled(this)) {
            if (pushConfig.getPush_switch() == 1) {
                // setChecked runs the listeners from initData when the state changes, so redrawing
                // can itself send a modify request carrying the values just drawn.
                switch_notifacation.setChecked(true);
                linearLayout_notification.setVisibility(View.VISIBLE);
            } else {
                switch_notifacation.setChecked(false);
                linearLayout_notification.setVisibility(View.GONE);
            }
        } else {
            switch_notifacation.setChecked(false);
            linearLayout_notification.setVisibility(View.GONE);
        }
        // Shown as open/total; for example, 3 of 12 followed football events reads 3/12.
        textView_focusFootball.setText(pushConfig.getSoccer_open_count() + "/" + pushConfig.getSoccer_total());
        textView_focusBasketball.setText(pushConfig.getBasketball_open_count() + "/" + pushConfig.getBasketball_total());
        if (pushConfig.getNew_resource_switch() == 1) {
            switch_newProgramme.setChecked(true);
        } else {
            switch_newProgramme.setChecked(false);
        }
        if (pushConfig.getNight_switch() == 1) {
            switch_notDisturb.setChecked(true);
        } else {
            switch_notDisturb.setChecked(false);
        }
    }

    @Override
    public void onRequestError() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every return, such as coming back from the football or basketball screens,
        // using the held config. It fetches from the server only when no config is held or cached.
        refreshSettings();
    }
}
