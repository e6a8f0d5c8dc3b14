/*
 * Shows and edits the football match-notification config held by UserManager. initData fills every
 * view from the cached config through refreshConfigViews, and only then attaches the switch
 * listeners. Each switch change or sound choice goes through changeConfig with an item code, and
 * setValue maps that code to one field. When logged in, buildRequest turns the whole config into
 * an update request for the presenter, whose view callbacks reload the config or redraw the
 * screen; when logged out, only the cache changes. The notice-type picker and the follow-push
 * screen require login.
 */
package com.callatra.qiudashitiyu.match.activity;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.base.EventMessage;
import app.chart.ActivityNavigator;
import app.chart.SoundPlayer;
import app.match.BasketballSettingPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.MatchTipConfig;
import com.callatra.qiudashitiyu.match.bean.UpdateMatchConfigRequestBean;
import com.callatra.qiudashitiyu.mine.activity.FootballNotificationSettingActivity;

import org.greenrobot.eventbus.ThreadMode;

import view.BasketballSettingView;

import ui.dialog.ListDialog;
import ui.dialog.LoginPresenter;

/**
 * 足球信息页面
 */

public class FootballSettingActivity extends BaseActivity<BasketballSettingPresenter> implements
        BasketballSettingView
{

    /**
     * Football notification settings: goal and red-card dialog, voice and shake switches, the
     * goal sound of each side, ranking and card display, notice type and the followed-match push
     * count. The config is match type 1 in UserManager and on the server.
     */
    @BindView(R.id.textView_football_setting_tipLimit)
    public TextView textView_football_setting_tipLimit;//消息通知限制类型
    @BindView(R.id.textView_football_setting_host_goal_voice)
    public TextView textView_football_setting_host_goal_voice;//主队进球声音
    @BindView(R.id.textView_football_setting_guest_goal_voice)
    public TextView textView_football_setting_guest_goal_voice;//客队进球声音
    @BindView(R.id.textView_football_setting_follow_match_push)
    public TextView textView_football_setting_follow_match_push;
    @BindView(R.id.switch_football_setting_goal_dialog)
    public SwitchCompat switch_football_setting_goal_dialog;//进球弹窗提醒
    @BindView(R.id.switch_football_setting_goal_voice)
    public SwitchCompat switch_football_setting_goal_voice;//进球声音提醒
    @BindView(R.id.switch_football_setting_goal_shake)
    public SwitchCompat switch_football_setting_goal_shake;//进球震动提醒
    @BindView(R.id.switch_football_setting_redCard_dialog)
    public SwitchCompat switch_football_setting_redCard_dialog;//红牌弹窗提醒
    @BindView(R.id.switch_football_setting_redCard_voice)
    public SwitchCompat switch_football_setting_redCard_voice;//红牌声音提醒
    @BindView(R.id.switch_football_setting_redCard_shake)
    public SwitchCompat switch_football_setting_redCard_shake;//红牌震动提醒
    @BindView(R.id.switch_football_setting_show_rank)
    public SwitchCompat switch_football_setting_show_rank;//是否显示排名
    @BindView(R.id.switch_football_setting_show_red_yellow_card)
    public SwitchCompat switch_football_setting_show_red_yellow_card;//是否显示红黄牌

    /**
     * Match type passed to every getMatchConfig call on this screen.
     */
    private static final int MATCH_TYPE = 1;

    /**
     * The goal sounds, by the index SoundPlayer.loadSound plays (host_voice and guest_voice).
     */
    private static final String[] VOICES = {"声音1", "声音2", "声音3", "声音4", "声音5", "声音6", "声音7", "声音8", "声音9"};

    /**
     * Item codes shared by listen, chooseVoice, changeConfig and setValue: 0 to 7 are the
     * switches, and 8 and 9 are the two goal-sound pickers. Each code needs its own case in
     * setValue, or the default branch drops its change.
     */
    private static final int GOAL_TIPS = 0;
    private static final int GOAL_VOICE = 1;
    private static final int GOAL_SHOCK = 2;
    private static final int RED_TIPS = 3;
    private static final int RED_VOICE = 4;
    private static final int RED_SHOCK = 5;
    private static final int SHOW_RANKING = 6;
    private static final int SHOW_CARD = 7;
    private static final int HOST_VOICE = 8;
    private static final int GUEST_VOICE = 9;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_football_setting;
    }

    @Override
    protected void initView()
    {

    }

    @Override
    protected void initData()
    {
        // As on the basketball screen, the switches are set before their listeners are attached,
        // so the initial states send no update.
        titleView.setText(getResources().getString(R.string.item_football_message));
        refreshConfigViews();
        listen(switch_football_setting_goal_dialog, GOAL_TIPS);
        listen(switch_football_setting_goal_voice, GOAL_VOICE);
        listen(switch_football_setting_goal_shake, GOAL_SHOCK);
        listen(switch_football_setting_redCard_dialog, RED_TIPS);
        listen(switch_football_setting_redCard_voice, RED_VOICE);
        listen(switch_football_setting_redCard_shake, RED_SHOCK);
        listen(switch_football_setting_show_rank, SHOW_RANKING);
        listen(switch_football_setting_show_red_yellow_card, SHOW_CARD);
    }

    /**
     * Attaches one listener per switch; item is final so that the anonymous listener can capture
     * it.
     */
    private void listen(SwitchCompat switchCompat, final int item)
    {
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Checked is stored as 1 and unchecked as 0, the same values that
                // refreshConfigViews reads back with == 1.
                changeConfig(item, isChecked ? 1 : 0);
                // The match lists redraw their ranks and cards.
                if (item == SHOW_RANKING || item == SHOW_CARD)
                {
                    // The event is posted right after changeConfig, without waiting for any server
                    // reply.
                    EventBus.getDefault().post(new EventMessage<>(10015, null));
                }
            }
        });
    }

    /**
     * When logged in, the whole config with the one changed value goes to the server, and the
     * cache follows when the config is read again. When logged out, the value goes into the cached
     * config and no request is sent.
     */
    private void changeConfig(int item, int value)
    {
        // The cached config; in the logged-in path it stays untouched.
        MatchTipConfig configInfo = UserManager.getInstence().getFootballConfigInfo();
        // Login is checked on every change, so logging in or out while the screen is open switches
        // the path at once.
        if (UserManager.getInstence().userIsLogin())
        {
            // A JSON round trip gives an independent copy, so the change reaches only the request,
            // and the cached values stay as they were until the config is read again.
            MatchTipConfig changed = GsonUtils.fromJson(GsonUtils.toJson(configInfo), MatchTipConfig.class);
            setValue(changed, item, value);
            // The request carries every field of the copy, not just the changed one.
            presenter.updateMatchConfig(buildRequest(changed));
        } else
        {
            // Logged out, the cached object itself is changed and stored back.
            setValue(configInfo, item, value);
            UserManager.getInstence().updateFootballMatchTipConfig(configInfo);
        }
    }

    /**
     * Writes value into the field that the item code names, e.g. RED_VOICE (4) sets
     * red_notice.red_is_voice; an unknown code changes nothing.
     */
    private void setValue(MatchTipConfig config, int item, int value)
    {
        switch (item)
        {
            case GOAL_TIPS:
                config.getGoal_notice().setGoal_is_tips(value);
                break;
            case GOAL_VOICE:
                config.getGoal_notice().setGoal_is_voice(value);
                break;
            case GOAL_SHOCK:
                config.getGoal_notice().setGoal_is_shock(value);
                break;
            case RED_TIPS:
                config.getRed_notice().setRed_is_tips(value);
                break;
            case RED_VOICE:
                config.getRed_notice().setRed_is_voice(value);
                break;
            case RED_SHOCK:
                config.getRed_notice().setRed_is_shock(value);
                break;
            case SHOW_RANKING:
                config.setShow_ranking(value);
                break;
            case SHOW_CARD:
                config.setShow_card(value);
                break;
            case HOST_VOICE:
                config.getGoal_notice().setHost_voice(value);
                break;
            case GUEST_VOICE:
                config.getGoal_notice().setGuest_voice(value);
                break;
            default:
                break;
        }
    }

    private UpdateMatchConfigRequestBean buildRequest(MatchTipConfig configInfo)
    {
        // Copies the id and every editable field; open_count and total are not part of the
        // request.
        UpdateMatchConfigRequestBean requestBean = new UpdateMatchConfigRequestBean();
        requestBean.setId(configInfo.getId());
        requestBean.setGoal_is_tips(configInfo.getGoal_notice().getGoal_is_tips());
        requestBean.setGoal_is_voice(configInfo.getGoal_notice().getGoal_is_voice());
        requestBean.setGoal_is_shock(configInfo.getGoal_notice().getGoal_is_shock());
        requestBean.setHost_voice(configInfo.getGoal_notice().getHost_voice());
        requestBean.setGuest_voice(configInfo.getGoal_notice().getGuest_voice());
        requestBean.setRed_is_tips(configInfo.getRed_notice().getRed_is_tips());
        requestBean.setRed_is_voice(configInfo.getRed_notice().getRed_is_voice());
        requestBean.setRed_is_shock(configInfo.getRed_notice().getRed_is_shock());
        requestBean.setShow_ranking(configInfo.getShow_ranking());
        requestBean.setShow_card(configInfo.getShow_card());
        requestBean.setNotice_type(configInfo.getNotice_type());
        return requestBean;
    }

    /**
     * Maps a stored sound index to its label; any index outside 0 to 8, e.g. -1 or 12, shows the
     * first label.
     */
    private String voiceName(int voice)
    {
        if (voice >= 0 && voice < VOICES.length)
        {
            return VOICES[voice];
        }
        return VOICES[0];
    }

    /**
     * Redraws everything from the cached config. Once the listeners exist, after initData, a
     * setChecked that flips a switch calls that switch's listener, which passes the new value to
     * changeConfig again.
     */
    private void refreshConfigViews()
    {
        MatchTipConfig configInfo = UserManager.getInstence().getFootballConfigInfo();
        // A notice_type of 1 shows many_strength_tip; any other value shows onetime_tip.
        if (configInfo.getNotice_type() == 1)
        {
            textView_football_setting_tipLimit.setText(getResources().getString(R.string.many_strength_tip));
        } else
        {
            textView_football_setting_tipLimit.setText(getResources().getString(R.string.onetime_tip));
        }
        textView_football_setting_host_goal_voice.setText(voiceName(configInfo.getGoal_notice().getHost_voice()));
        textView_football_setting_guest_goal_voice.setText(voiceName(configInfo.getGoal_notice().getGuest_voice()));
        // Only 1 counts as on.
        switch_football_setting_goal_dialog.setChecked(configInfo.getGoal_notice().getGoal_is_tips() == 1);
        switch_football_setting_goal_voice.setChecked(configInfo.getGoal_notice().getGoal_is_voice() == 1);
        switch_football_setting_goal_shake.setChecked(configInfo.getGoal_notice().getGoal_is_shock() == 1);
        switch_football_setting_redCard_dialog.setChecked(configInfo.getRed_notice().getRed_is_tips() == 1);
        switch_football_setting_redCard_voice.setChecked(configInfo.getRed_notice().getRed_is_voice() == 1);
        switch_football_setting_redCard_shake.setChecked(configInfo.getRed_notice().getRed_is_shock() == 1);
        switch_football_setting_show_rank.setChecked(configInfo.getShow_ranking() == 1);
        switch_football_setting_show_red_yellow_card.setChecked(configInfo.getShow_card() == 1);
        // Shows open_count over total, e.g. open_count 3 and total 10 give "3/10".
        textView_football_setting_follow_match_push.setText(configInfo.getOpen_count() + "/" + configInfo
                .getTotal());
    }

    @Override
    protected void initEvent()
    {

    }


    /**
     * The presenter and view interface are the basketball ones; football is chosen by passing
     * MATCH_TYPE.
     */
    @Override
    protected BasketballSettingPresenter createPresenter()
    {
        return new BasketballSettingPresenter(this);
    }

    /**
     * Subscribed on the main thread, so the reload starts on the UI thread; other codes are
     * ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message)
    {
        // 10001: the login state changed, so the config is read again.
        if (10001 == message.getCode())
        {
            presenter.getMatchConfig(MATCH_TYPE);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Logged-out users keep the cached config shown in initData.
        if (UserManager.getInstence().userIsLogin())
        {
            presenter.getMatchConfig(MATCH_TYPE);
        }
    }

    /**
     * View callback that redraws the screen from whatever UserManager holds at that moment.
     */
    @Override
    public void onConfigUpdated()
    {
        refreshConfigViews();
    }

    /**
     * View callback that reloads the config from the server.
     */
    @Override
    public void onTipsRefresh()
    {
        presenter.getMatchConfig(MATCH_TYPE);
    }

    /**
     * A failed request changes nothing on screen, so the switches keep the state the user set.
     */
    @Override
    public void onRequestError()
    {
    }

    /**
     * Login is required. The dialog lists onetime_tip first and many_strength_tip second, and the
     * chosen position is stored as notice_type.
     */
    @OnClick(R.id.linearLayout_football_setting_tipLimit)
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
                            // Unlike changeConfig, this path changes and stores the cached config
                            // first, then redraws and then sends the request, so the screen shows
                            // the new type before the server answers.
                            MatchTipConfig configInfo = UserManager.getInstence().getFootballConfigInfo();
                            configInfo.setNotice_type(position);
                            UserManager.getInstence().updateFootballMatchTipConfig(configInfo);
                            refreshConfigViews();
                            presenter.updateMatchConfig(buildRequest(configInfo));
                        }
                    });
        }
    }

    @OnClick(R.id.linearLayout_football_setting_host_goal_voice)
    public void setHostGoalVoice()
    {
        // Both pickers share chooseVoice; the item code decides which label and which field
        // change.
        chooseVoice(HOST_VOICE);
    }

    @OnClick(R.id.linearLayout_football_setting_guest_goal_voice)
    public void setGuestGoalVoice()
    {
        chooseVoice(GUEST_VOICE);
    }

    /**
     * The chosen sound is played once and stored like a switch change.
     */
    private void chooseVoice(final int item)
    {
        // The sound dialog passes null where the notice dialog passes its title, and it lists
        // VOICES in order, so a row's position is its sound index.
        ListDialog.getInstance().show(this, null, null, VOICES, new ListDialog.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(int position)
            {
                SoundPlayer.getInstance(FootballSettingActivity.this).loadSound(position);
                if (item == HOST_VOICE)
                {
                    // The label is set directly from position, so it changes even when logged in,
                    // while the cache still holds the old index.
                    textView_football_setting_host_goal_voice.setText(voiceName(position));
                } else
                {
                    textView_football_setting_guest_goal_voice.setText(voiceName(position));
                }
                // The list position is stored as the sound index, e.g. the third row stores 2,
                // which voiceName shows as VOICES[2].
                changeConfig(item, position);
            }
        });
    }

    @OnClick(R.id.linearLayout_football_setting_follow_push)
    public void settingFollowPush()
    {
        // Opening the follow-push settings requires login.
        if (!UserManager.getInstence().userIsLogin())
        {
            LoginPresenter.getInstance().startLogin(this);
        } else
        {
            ActivityNavigator.startActivityByClass(this, FootballNotificationSettingActivity.class, false);
        }
    }
}
