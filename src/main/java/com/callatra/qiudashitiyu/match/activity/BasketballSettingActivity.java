/*
 * Shows and edits the user's basketball alert settings: voice and vibration switches, a
 * ranking-display switch, the alert limit type, and an open-count-over-total label.
 * refreshConfigViews fills every bound view from the MatchTipConfig held by UserManager. A change
 * made while logged in is sent through the presenter as an UpdateMatchConfigRequestBean, and the
 * onConfigUpdated callback redraws the views. While logged out, the switches write the change
 * straight into the local config instead. The config is fetched again on resume, after event code
 * 10001 and on onTipsRefresh.
 */
package com.callatra.qiudashitiyu.match.activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.base.EventMessage;
import app.chart.ActivityNavigator;
import app.chart.Logger2;
import app.match.BasketballSettingPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.MatchTipConfig;
import com.callatra.qiudashitiyu.match.bean.UpdateMatchConfigRequestBean;
import com.callatra.qiudashitiyu.mine.activity.BasketballNotificationSettingActivity;

import org.greenrobot.eventbus.ThreadMode;

import view.BasketballSettingView;

import ui.dialog.ListDialog;
import ui.dialog.LoginPresenter;

/**
 * 篮球信息页面
 */

public class BasketballSettingActivity extends BaseActivity<BasketballSettingPresenter> implements
        BasketballSettingView
{

    /**
     * Shows the config's open count over its total.
     */
    @BindView(R.id.textView_basketball_setting_follow_match_push)
    public TextView textView_basketball_setting_follow_match_push;

    @BindView(R.id.textView_basketball_setting_tipLimit)
    public TextView textView_basketball_setting_tipLimit;//消息通知限制类型
    @BindView(R.id.switch_basketball_setting_voice)
    public SwitchCompat switch_basketball_setting_voice;//球队是否开启声音提醒
    @BindView(R.id.switch_basketball_setting_shake)
    public SwitchCompat switch_basketball_setting_shake;//球队是否开启震动提醒
    @BindView(R.id.switch_basketball_setting_show_rank)
    public SwitchCompat switch_basketball_setting_show_rank;//是否开启显示排名


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_basketball_setting;
    }

    @Override
    protected void initView()
    {

    }

    /**
     * refreshConfigViews runs before the listeners below are attached, so setting the switches
     * from the stored config does not trigger any update. Later refreshes through onConfigUpdated
     * run with the listeners attached. setChecked calls a listener only when the checked state
     * really changes.
     */
    @Override
    protected void initData()
    {
        // titleView is inherited from the base activity.
        titleView.setText(getResources().getString(R.string.item_basketball_message));
        refreshConfigViews();
        switch_basketball_setting_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // The request copies every other setting from the current config, so only the
                // voice flag differs. Flags use 1 for on and 0 for off.
                MatchTipConfig configInfo = UserManager.getInstence().getBasketballConfigInfo();
                final UpdateMatchConfigRequestBean requestBean = new UpdateMatchConfigRequestBean();
                requestBean.setGoal_is_shock(configInfo.getGoal_notice().getGoal_is_shock());
                requestBean.setGoal_is_tips(configInfo.getGoal_notice().getGoal_is_tips());
                requestBean.setGuest_voice(configInfo.getGoal_notice().getGuest_voice());
                requestBean.setHost_voice(configInfo.getGoal_notice().getHost_voice());
                requestBean.setRed_is_shock(configInfo.getRed_notice().getRed_is_shock());
                requestBean.setRed_is_tips(configInfo.getRed_notice().getRed_is_tips());
                requestBean.setRed_is_voice(configInfo.getRed_notice().getRed_is_voice());
                requestBean.setShow_card(configInfo.getShow_card());
                requestBean.setShow_ranking(configInfo.getShow_ranking());
                requestBean.setNotice_type(configInfo.getNotice_type());
                // When logged in, the new value goes only into the request, and the config object
                // itself is not modified here. When logged out, the config is changed in place and
                // saved through UserManager, and no request is sent.
                if (UserManager.getInstence().userIsLogin())
                {
                    // The config id is set only on the logged-in path, where the request is
                    // actually sent.
                    requestBean.setId(configInfo.getId());
                    if (isChecked)
                    {
                        requestBean.setGoal_is_voice(1);
                    } else
                    {
                        requestBean.setGoal_is_voice(0);
                    }
                    presenter.updateMatchConfig(requestBean);
                } else
                {
                    if (isChecked)
                    {
                        configInfo.getGoal_notice().setGoal_is_voice(1);
                    } else
                    {
                        configInfo.getGoal_notice().setGoal_is_voice(0);
                    }
                    UserManager.getInstence().updateBasketballMatchTipConfig(configInfo);
                }
            }
        });
        switch_basketball_setting_show_rank.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Same pattern as the voice switch, with show_ranking as the one value taken from
                // the switch.
                MatchTipConfig configInfo = UserManager.getInstence().getBasketballConfigInfo();
                final UpdateMatchConfigRequestBean requestBean = new UpdateMatchConfigRequestBean();
                requestBean.setGoal_is_voice(configInfo.getGoal_notice().getGoal_is_voice());
                requestBean.setGoal_is_tips(configInfo.getGoal_notice().getGoal_is_tips());
                requestBean.setGoal_is_shock(configInfo.getGoal_notice().getGoal_is_shock());
                requestBean.setGuest_voice(configInfo.getGoal_notice().getGuest_voice());
                requestBean.setHost_voice(configInfo.getGoal_notice().getHost_voice());
                requestBean.setRed_is_voice(configInfo.getRed_notice().getRed_is_voice());
                requestBean.setRed_is_tips(configInfo.getRed_notice().getRed_is_tips());
                requestBean.setShow_card(configInfo.getShow_card());
                requestBean.setRed_is_shock(configInfo.getRed_notice().getRed_is_shock());
                requestBean.setNotice_type(configInfo.getNotice_type());
                if (UserManager.getInstence().userIsLogin())
                {
                    requestBean.setId(configInfo.getId());
                    if (isChecked)
                    {
                        requestBean.setShow_ranking(1);
                    } else
                    {
                        requestBean.setShow_ranking(0);
                    }
                    presenter.updateMatchConfig(requestBean);
                } else
                {
                    if (isChecked)
                    {
                        configInfo.setShow_ranking(1);
                    } else
                    {
                        configInfo.setShow_ranking(0);
                    }
                    UserManager.getInstence().updateBasketballMatchTipConfig(configInfo);
                }
                // This event is posted on both paths, whether or not the user is logged in, once
                // the request has been handed to the presenter or the local config saved.
                EventBus.getDefault().post(new EventMessage<>(10015, null));
            }
        });
        switch_basketball_setting_shake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Same pattern again, with goal_is_shock as the value taken from the switch.
                MatchTipConfig configInfo = UserManager.getInstence().getBasketballConfigInfo();
                final UpdateMatchConfigRequestBean requestBean = new UpdateMatchConfigRequestBean();
                requestBean.setGoal_is_voice(configInfo.getGoal_notice().getGoal_is_voice());
                requestBean.setGoal_is_tips(configInfo.getGoal_notice().getGoal_is_tips());
                requestBean.setGuest_voice(configInfo.getGoal_notice().getGuest_voice());
                requestBean.setHost_voice(configInfo.getGoal_notice().getHost_voice());
                requestBean.setRed_is_shock(configInfo.getRed_notice().getRed_is_shock());
                requestBean.setRed_is_tips(configInfo.getRed_notice().getRed_is_tips());
                requestBean.setRed_is_voice(configInfo.getRed_notice().getRed_is_voice());
                requestBean.setShow_card(configInfo.getShow_card());
                requestBean.setShow_ranking(configInfo.getShow_ranking());
                requestBean.setNotice_type(configInfo.getNotice_type());
                if (UserManager.getInstence().userIsLogin())
                {
                    requestBean.setId(configInfo.getId());
                    if (isChecked)
                    {
                        requestBean.setGoal_is_shock(1);
                    } else
                    {
                        requestBean.setGoal_is_shock(0);
                    }
                    presenter.updateMatchConfig(requestBean);
                } else
                {
                    if (isChecked)
                    {
                        configInfo.getGoal_notice().setGoal_is_shock(1);
                    } else
                    {
                        configInfo.getGoal_notice().setGoal_is_shock(0);
                    }
                    UserManager.getInstence().updateBasketballMatchTipConfig(configInfo);
                }
            }
        });
    }

    /**
     * Only the value 1 counts as on. A notice type of 1 shows the many_strength_tip text and any
     * other value shows onetime_tip. Each switch is checked only for a stored 1, so 0 or any
     * unexpected number shows it off.
     */
    private void refreshConfigViews()
    {
        MatchTipConfig configInfo = UserManager.getInstence().getBasketballConfigInfo();
        if (configInfo.getNotice_type() == 1)
        {
            textView_basketball_setting_tipLimit.setText(getResources().getString(R.string.many_strength_tip));
        } else
        {
            textView_basketball_setting_tipLimit.setText(getResources().getString(R.string.onetime_tip));
        }
        if (configInfo.getGoal_notice().getGoal_is_voice() == 1)
        {
            switch_basketball_setting_voice.setChecked(true);
        } else
        {
            switch_basketball_setting_voice.setChecked(false);
        }
        if (configInfo.getGoal_notice().getGoal_is_shock() == 1)
        {
            switch_basketball_setting_shake.setChecked(true);
        } else
        {
            switch_basketball_setting_shake.setChecked(false);
        }
        if (configInfo.getShow_ranking() == 1)
        {
            switch_basketball_setting_show_rank.setChecked(true);
        } else
        {
            switch_basketball_setting_show_rank.setChecked(false);
        }
        // With an open count of 3 and a total of 10, the label reads "3/10".
        textView_basketball_setting_follow_match_push.setText(configInfo.getOpen_count() + "/" + configInfo
                .getTotal());
    }

    @Override
    protected void initEvent()
    {

    }


    /**
     * The presenter is given this activity, which implements BasketballSettingView.
     */
    @Override
    protected BasketballSettingPresenter createPresenter()
    {
        return new BasketballSettingPresenter(this);
    }

    /**
     * Runs on the main thread. Only code 10001 is handled, by fetching the config again; every
     * other code is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message)
    {
        if (10001 == message.getCode())
        {
            presenter.getMatchConfig(2);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // A fetch is made only for a logged-in user; a logged-out user keeps whatever config
        // UserManager already holds.
        if (UserManager.getInstence().userIsLogin())
        {
            presenter.getMatchConfig(2);
        }
    }

    /**
     * Redraws every bound view from the config that UserManager now holds.
     */
    @Override
    public void onConfigUpdated()
    {
        refreshConfigViews();
    }

    /**
     * Reloads the config through the presenter rather than redrawing from what is cached.
     */
    @Override
    public void onTipsRefresh()
    {
        presenter.getMatchConfig(2);
    }

    @Override
    public void onRequestError()
    {
    }


    /**
     * Logged-out users get the login flow instead of the dialog. The dialog lists onetime_tip at
     * position 0 and many_strength_tip at position 1, and the chosen position is stored directly
     * as notice_type. The list order must therefore agree with the check for 1 that picks the
     * label.
     */
    @OnClick(R.id.tipLimit)
    public void tipLimit()
    {
        if (!UserManager.getInstence().userIsLogin())
        {
            LoginPresenter.getInstance().startLogin(this);
        } else
        {
            ListDialog.getInstance().show(this, null, getResources().getString(R.string
                    .text_notification_limit), new String[]{getResources().getString(R.string
                            .onetime_tip), getResources().getString(R.string.many_strength_tip)},
                    new ListDialog.OnItemSelectedListener()
                    {
                        @Override
                        public void onItemSelected(int position)
                        {
                            Logger2.logInfo("ONclicposition=" + position);
                            // Unlike the switches, this path both saves the new notice type into
                            // the local config and sends it through the presenter, since only a
                            // logged-in user reaches it.
                            MatchTipConfig configInfo = UserManager.getInstence().getBasketballConfigInfo();
                            configInfo.setNotice_type(position);
                            UserManager.getInstence().updateBasketballMatchTipConfig(configInfo);
                            // Choosing position 1 shows many_strength_tip and choosing 0 shows
                            // onetime_tip, matching refreshConfigViews.
                            if (configInfo.getNotice_type() == 1)
                            {
                                textView_basketball_setting_tipLimit.setText(getResources().getString(R.string
                                        .many_strength_tip));
                            } else
                            {
                                textView_basketball_setting_tipLimit.setText(getResources().getString(R.string
                                        .onetime_tip));
                            }
                            final UpdateMatchConfigRequestBean requestBean = new UpdateMatchConfigRequestBean();
                            requestBean.setId(configInfo.getId());
                            requestBean.setGoal_is_voice(configInfo.getGoal_notice().getGoal_is_voice());
                            requestBean.setGoal_is_tips(configInfo.getGoal_notice().getGoal_is_tips());
                            requestBean.setGoal_is_shock(configInfo.getGoal_notice().getGoal_is_shock());
                            requestBean.setGuest_voice(configInfo.getGoal_notice().getGuest_voice());
                            requestBean.setHost_voice(configInfo.getGoal_notice().getHost_voice());
                            requestBean.setRed_is_voice(configInfo.getRed_notice().getRed_is_voice());
                            requestBean.setRed_is_tips(configInfo.getRed_notice().getRed_is_tips());
                            requestBean.setShow_ranking(configInfo.getShow_ranking());
                            requestBean.setRed_is_shock(configInfo.getRed_notice().getRed_is_shock());
                            // notice_type comes from position directly, which equals the value
                            // just stored in the config.
                            requestBean.setNotice_type(position);
                            requestBean.setShow_card(configInfo.getShow_card());
                            presenter.updateMatchConfig(requestBean);
                        }
                    });
        }
    }


    /**
     * The notification settings screen opens only for a logged-in user; others get the login flow
     * instead.
     */
    @OnClick(R.id.settingFollowPush)
    public void settingFollowPush()
    {
        if (!UserManager.getInstence().userIsLogin())
        {
            LoginPresenter.getInstance().startLogin(this);
        } else
        {
            ActivityNavigator.startActivityByClass(this, BasketballNotificationSettingActivity.class, false);
        }
    }
}
