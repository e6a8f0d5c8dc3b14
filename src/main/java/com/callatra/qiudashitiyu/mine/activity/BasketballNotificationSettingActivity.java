/*
 * Settings screen for basketball push notifications, with a main switch and match-start and
 * match-end switches. refreshSwitches copies the stored push config into the switches and shows
 * the sub-options only when the main switch value is 1. Each switch change sends all three values
 * through presenter.updatePushSwitches. onPushSwitchesUpdated then reloads the config, and
 * onPushConfigLoaded refreshes the switches from it again, so pushConfig and the switches are
 * brought back in line after each change.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;

import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.PushConfigInfo;
import com.callatra.qiudashitiyu.bean.UserManager;

import ai.resource.presenter.PushConfigPresenter;
import ai.resource.view.LoadingView;

/**
 * 篮球消息通知
 */

public class BasketballNotificationSettingActivity extends BaseActivity<PushConfigPresenter> implements LoadingView {

    @Override
    protected int getLayoutId() {
        return 2131427365;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(2131689643));
    }

    @Override
    protected PushConfigPresenter createPresenter() {
        return new PushConfigPresenter(this);
    }

    /**
     * The latest push config read from UserManager; it is replaced on every refreshSwitches, so
     * the listeners always read the most recent copy.
     */
    private PushConfigInfo pushConfig;

    @Override
    protected void initData() {
        // Switches are set before any listener is attached, so this first fill sends no update.
        refreshSwitches();

        // Each switch sends all three values: its own new value, plus the other two read from
        // pushConfig, except that the start and end switches read each other's current checked
        // state. 1 means on and 0 means off.
        switch_notifacation_receive_basketball.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    presenter.updatePushSwitches(1, pushConfig.getBasketball_config().getMatch_begin_switch(),
                            pushConfig.getBasketball_config().getMatch_over_switch());
                } else {
                    presenter.updatePushSwitches(0, pushConfig.getBasketball_config().getMatch_begin_switch(),
                            pushConfig.getBasketball_config().getMatch_over_switch());
                }
            }
        });

        switch_notifacation_start.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    presenter.updatePushSwitches(pushConfig.getMain_basketball_switch(), 1,
                            switch_notifacation_end.isChecked() ? 1 : 0);
                } else {
                    presenter.updatePushSwitches(pushConfig.getMain_basketball_switch(), 0,
                            switch_notifacation_end.isChecked() ? 1 : 0);
                }
            }
        });
        switch_notifacation_end.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    presenter.updatePushSwitches(pushConfig.getMain_basketball_switch(), switch_notifacation_start.isChecked() ? 1 : 0, 1);
                } else {
                    presenter.updatePushSwitches(pushConfig.getMain_basketball_switch(), switch_notifacation_start.isChecked() ? 1 : 0, 0);
                }
            }
        });
    }

    /**
     * After initData the listeners are attached, and CompoundButton calls them only when
     * setChecked actually changes the state, so a refresh that matches the current switch
     * positions sends nothing.
     */
    private void refreshSwitches() {
        pushConfig = UserManager.getInstence().getUserPushConfigInfo();
        // Any value other than 1 counts as off; the start and end switches stay inside a layout
        // that is hidden while the main switch is off.
        if (pushConfig.getMain_basketball_switch() == 1) {
            switch_notifacation_receive_basketball.setChecked(true);
            linearLayout_notification_basketball.setVisibility(View.VISIBLE);
        } else {
            switch_notifacation_receive_basketball.setChecked(false);
            linearLayout_notification_basketball.setVisibility(View.GONE);
        }
        //结束
        if (pushConfig.getBasketball_config().getMatch_over_switch() == 1) {
            switch_notifacation_end.setChecked(true);
        } else {
            switch_notifacation_end.setChecked(false);
        }
        //开始
        if (pushConfig.getBasketball_config().getMatch_begin_switch() == 1) {
            switch_notifacation_start.setChecked(true);
        } else {
            switch_notifacation_start.setChecked(false);
        }
    }

    @BindView(R.id.switch_notifacation_receive_basketball)
    public SwitchCompat switch_notifacation_receive_basketball;
    @BindView(R.id.switch_notifacation_start)
    public SwitchCompat switch_notifacation_start;
    @BindView(R.id.switch_notifacation_end)
    public SwitchCompat switch_notifacation_end;
    @BindView(R.id.linearLayout_notification_basketball)
    public LinearLayout linearLayout_notification_basketball;


    @Override
    public void onRequestError() {
    }

    @Override
    public void onPushSwitchesUpdated() {
        // A changed switch reloads the push config through the presenter.
        presenter.loadPushConfig();
    }

    @Override
    public void onPushConfigLoaded() {
        // Re-reads the config that the load put in UserManager and resets the switches and the
        // layout's visibility from it.
        refreshSwitches();
    }
}
