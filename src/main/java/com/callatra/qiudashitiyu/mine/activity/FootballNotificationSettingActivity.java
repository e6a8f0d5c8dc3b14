/*
 * Presents the user's football push settings as one main switch plus seven event switches, and
 * sends every change to FootballPushPresenter. initData first fills the switches from the push
 * config held by UserManager, then attaches one listener per switch; each listener builds the full
 * argument list for updateFootballPush. When the presenter reports the update through
 * onPushSwitchesUpdated, the activity asks for the config again, and onPushConfigLoaded redraws
 * the switches from it. The switches and pushConfig are the shared state, and the main switch also
 * shows or hides the layout that holds the seven event switches.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.PushConfigInfo;
import com.callatra.qiudashitiyu.bean.UserManager;

import ai.resource.presenter.FootballPushPresenter;
import ai.resource.view.ProgressView;

/**
 * Screen of football push switches. Each toggle sends all eight push flags to the presenter, with
 * the toggled flag set to 1 or 0 and the other seven read from their switches.
 */
public class FootballNotificationSettingActivity extends BaseActivity<FootballPushPresenter> implements ProgressView {
    /**
     * Container of the seven event switches. It is visible only while the main switch's stored
     * value is 1.
     */
    @BindView(R.id.linearLayout_notification_football)
    public LinearLayout linearLayout_notification_football;
    @BindView(R.id.switch_notifacation_receive_football)
    public SwitchCompat switch_notifacation_receive_football;
    @BindView(R.id.switch_notifacation_launch_constitute)
    public SwitchCompat switch_notifacation_launch_constitute;
    @BindView(R.id.switch_notifacation_start)
    public SwitchCompat switch_notifacation_start;
    @BindView(R.id.switch_notifacation_end)
    public SwitchCompat switch_notifacation_end;
    @BindView(R.id.switch_notifacation_goal)
    public SwitchCompat switch_notifacation_goal;
    @BindView(R.id.switch_notifacation_red_card)
    public SwitchCompat switch_notifacation_red_card;
    @BindView(R.id.switch_notifacation_yellow_card)
    public SwitchCompat switch_notifacation_yellow_card;
    @BindView(R.id.switch_notifacation_corner_kick)
    public SwitchCompat switch_notifacation_corner_kick;
    /**
     * Last config read from UserManager, which updateSwitchStates shows on the switches. The
     * listeners read the other switches' checked states, so a toggle before the reload after the
     * last one still sends that one's new value.
     */
    private PushConfigInfo pushConfig;

    /**
     * Converts a switch to the 1/0 encoding the presenter takes. updateSwitchStates reads the same
     * encoding back and treats only 1 as on.
     */
    private static int flag(SwitchCompat s) {
        return s.isChecked() ? 1 : 0;
    }

    /**
     * Reads the current push config from UserManager and sets every switch from it. Each flag is
     * compared with 1, so any other stored value, such as 0 or 2, leaves its switch off. A
     * CompoundButton calls its listener only when setChecked changes its state. At first load no
     * listener is attached yet, but on later calls any switch whose stored value differs from what
     * it shows fires its listener and sends a new update.
     */
    private void updateSwitchStates() {
        pushConfig = UserManager.getInstence().getUserPushConfigInfo();
        // Only this method changes the container's visibility, so toggling the main switch by
        // itself does not show or hide the event switches until the config is reloaded.
        if (pushConfig.getMain_soccer_switch() == 1) {
            switch_notifacation_receive_football.setChecked(true);
            linearLayout_notification_football.setVisibility(View.VISIBLE);
        } else {
            switch_notifacation_receive_football.setChecked(false);
            linearLayout_notification_football.setVisibility(View.GONE);
        }
        // getSoccer_config must be non-null here, since it is read for each of the seven flags.
        // All seven event switches are set even while their container is hidden.
        if (pushConfig.getSoccer_config().getMatch_over_switch() == 1) {
            switch_notifacation_end.setChecked(true);
        } else {
            switch_notifacation_end.setChecked(false);
        }

        if (pushConfig.getSoccer_config().getMatch_begin_switch() == 1) {
            switch_notifacation_start.setChecked(true);
        } else {
            switch_notifacation_start.setChecked(false);
        }
        if (pushConfig.getSoccer_config().getFirst_lineup_switch() == 1) {
            switch_notifacation_launch_constitute.setChecked(true);
        } else {
            switch_notifacation_launch_constitute.setChecked(false);
        }

        if (pushConfig.getSoccer_config().getRed_card_switch() == 1) {
            switch_notifacation_red_card.setChecked(true);
        } else {
            switch_notifacation_red_card.setChecked(false);
        }
        if (pushConfig.getSoccer_config().getYellow_card_switch() == 1) {
            switch_notifacation_yellow_card.setChecked(true);
        } else {
            switch_notifacation_yellow_card.setChecked(false);
        }

        if (pushConfig.getSoccer_config().getCorner_switch() == 1) {
            switch_notifacation_corner_kick.setChecked(true);
        } else {
            switch_notifacation_corner_kick.setChecked(false);
        }
        if (pushConfig.getSoccer_config().getGoal_switch() == 1) {
            switch_notifacation_goal.setChecked(true);
        } else {
            switch_notifacation_goal.setChecked(false);
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
        // titleView is inherited; the title comes from a string resource looked up by its numeric
        // id.
        titleView.setText(getResources().getString(2131689781));
    }

    @Override
    protected void initData() {
        // The switches are filled before any listener is attached, so this initial fill sends no
        // updates.
        updateSwitchStates();
        // updateFootballPush takes its arguments in this order: corner kick, lineup, goal, main
        // football switch, match start, match end, red card, yellow card. This listener puts its
        // own value in the fourth slot. The listener runs after the switch has changed, so its
        // literal 1 or 0 matches the new state, and the other seven flags are read live from the
        // switches rather than from pushConfig.
        switch_notifacation_receive_football.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Example: with every event switch on except red card, turning the main switch on
                // sends (1, 1, 1, 1, 1, 1, 0, 1).
                presenter.updateFootballPush(flag(switch_notifacation_corner_kick), flag(switch_notifacation_launch_constitute),
                    flag(switch_notifacation_goal), 1, flag(switch_notifacation_start),
                    flag(switch_notifacation_end), flag(switch_notifacation_red_card),
                    flag(switch_notifacation_yellow_card));
            } else {
                presenter.updateFootballPush(flag(switch_notifacation_corner_kick), flag(switch_notifacation_launch_constitute),
                    flag(switch_notifacation_goal), 0, flag(switch_notifacation_start),
                    flag(switch_notifacation_end), flag(switch_notifacation_red_card),
                    flag(switch_notifacation_yellow_card));
            }
        });
        // Match start goes in the fifth slot.
        switch_notifacation_start.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                presenter.updateFootballPush(flag(switch_notifacation_corner_kick), flag(switch_notifacation_launch_constitute),
                    flag(switch_notifacation_goal), flag(switch_notifacation_receive_football), 1,
                    flag(switch_notifacation_end), flag(switch_notifacation_red_card),
                    flag(switch_notifacation_yellow_card));
            } else {
                presenter.updateFootballPush(flag(switch_notifacation_corner_kick), flag(switch_notifacation_launch_constitute),
                    flag(switch_notifacation_goal), flag(switch_notifacation_receive_football), 0,
                    flag(switch_notifacation_end), flag(switch_notifacation_red_card),
                    flag(switch_notifacation_yellow_card));
            }
        });
        // Match end goes in the sixth slot.
        switch_notifacation_end.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                presenter.updateFootballPush(flag(switch_notifacation_corner_kick), flag(switch_notifacation_launch_constitute),
                    flag(switch_notifacation_goal), flag(switch_notifacation_receive_football),
                    flag(switch_notifacation_start), 1, flag(switch_notifacation_red_card),
                    flag(switch_notifacation_yellow_card));
            } else {
                presenter.updateFootballPush(flag(switch_notifacation_corner_kick), flag(switch_notifacation_launch_constitute),
                    flag(switch_notifacation_goal), flag(switch_notifacation_receive_football),
                    flag(switch_notifacation_start), 0, flag(switch_notifacation_red_card),
                    flag(switch_notifacation_yellow_card));
            }
        });
        // Lineup goes in the second slot.
        switch_notifacation_launch_constitute.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                presenter.updateFootballPush(flag(switch_notifacation_corner_kick), 1,
                    flag(switch_notifacation_goal), flag(switch_notifacation_receive_football),
                    flag(switch_notifacation_start), flag(switch_notifacation_end),
                    flag(switch_notifacation_red_card), flag(switch_notifacation_yellow_card));
            } else {
                presenter.updateFootballPush(flag(switch_notifacation_corner_kick), 0,
                    flag(switch_notifacation_goal), flag(switch_notifacation_receive_football),
                    flag(switch_notifacation_start), flag(switch_notifacation_end),
                    flag(switch_notifacation_red_card), flag(switch_notifacation_yellow_card));
            }
        });
        // Goal goes in the third slot. Example: turning goal off with all other switches on sends
        // (1, 1, 0, 1, 1, 1, 1, 1).
        switch_notifacation_goal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                presenter.updateFootballPush(flag(switch_notifacation_corner_kick), flag(switch_notifacation_launch_constitute),
                    1, flag(switch_notifacation_receive_football), flag(switch_notifacation_start),
                    flag(switch_notifacation_end), flag(switch_notifacation_red_card),
                    flag(switch_notifacation_yellow_card));
            } else {
                presenter.updateFootballPush(flag(switch_notifacation_corner_kick), flag(switch_notifacation_launch_constitute),
                    0, flag(switch_notifacation_receive_football), flag(switch_notifacation_start),
                    flag(switch_notifacation_end), flag(switch_notifacation_red_card),
                    flag(switch_notifacation_yellow_card));
            }
        });
        // Yellow card goes in the last slot.
        switch_notifacation_yellow_card.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                presenter.updateFootballPush(flag(switch_notifacation_corner_kick), flag(switch_notifacation_launch_constitute),
                    flag(switch_notifacation_goal), flag(switch_notifacation_receive_football),
                    flag(switch_notifacation_start), flag(switch_notifacation_end),
                    flag(switch_notifacation_red_card), 1);
            } else {
                presenter.updateFootballPush(flag(switch_notifacation_corner_kick), flag(switch_notifacation_launch_constitute),
                    flag(switch_notifacation_goal), flag(switch_notifacation_receive_football),
                    flag(switch_notifacation_start), flag(switch_notifacation_end),
                    flag(switch_notifacation_red_card), 0);
            }
        });
        // Red card goes in the seventh slot.
        switch_notifacation_red_card.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                presenter.updateFootballPush(flag(switch_notifacation_corner_kick), flag(switch_notifacation_launch_constitute),
                    flag(switch_notifacation_goal), flag(switch_notifacation_receive_football),
                    flag(switch_notifacation_start), flag(switch_notifacation_end),
                    1, flag(switch_notifacation_yellow_card));
            } else {
                presenter.updateFootballPush(flag(switch_notifacation_corner_kick), flag(switch_notifacation_launch_constitute),
                    flag(switch_notifacation_goal), flag(switch_notifacation_receive_football),
                    flag(switch_notifacation_start), flag(switch_notifacation_end),
                    0, flag(switch_notifacation_yellow_card));
            }
        });
        // Corner kick goes in the first slot.
        switch_notifacation_corner_kick.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                presenter.updateFootballPush(1, flag(switch_notifacation_launch_constitute),
                    flag(switch_notifacation_goal), flag(switch_notifacation_receive_football),
                    flag(switch_notifacation_start), flag(switch_notifacation_end),
                    flag(switch_notifacation_red_card), flag(switch_notifacation_yellow_card));
            } else {
                presenter.updateFootballPush(0, flag(switch_notifacation_launch_constitute),
                    flag(switch_notifacation_goal), flag(switch_notifacation_receive_football),
                    flag(switch_notifacation_start), flag(switch_notifacation_end),
                    flag(switch_notifacation_red_card), flag(switch_notifacation_yellow_card));
            }
        });
    }

    @Override
    public void onPushSwitchesUpdated() {
        // Reloads the push config. The switches are refreshed from it in onPushConfigLoaded.
        presenter.loadPushConfig();
    }

    /**
     * A failed request triggers no reload, so the switches keep the states the user toggled.
     */
    @Override
    public void onRequestError() {

    }

    @Override
    public void onPushConfigLoaded() {
        // Redraws the switches from the reloaded config. See updateSwitchStates for which
        // listeners this can fire.
        updateSwitchStates();
    }

    @Override
    protected int getLayoutId() {
        // Layout resource for this screen, given by its numeric id.
        return 2131427393;
    }

    @Override
    protected FootballPushPresenter createPresenter() {
        // The presenter receives this activity as its ProgressView, whose callbacks in this class
        // handle the results of its requests.
        return new FootballPushPresenter(this);
    }
}
