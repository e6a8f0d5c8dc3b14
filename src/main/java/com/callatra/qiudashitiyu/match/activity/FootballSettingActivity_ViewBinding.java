/*
 * Binds FootballSettingActivity's views in the ButterKnife pattern. The constructor writes four
 * text views and eight SwitchCompat toggles into the activity's fields. It binds four row layouts
 * only as debounced click targets that call tipLimit, setHostGoalVoice, setGuestGoalVoice and
 * settingFollowPush. No listeners are attached to the switches here. unbind nulls the fields,
 * detaches the four row listeners, and throws if it is called a second time.
 */
package com.callatra.qiudashitiyu.match.activity;

import com.callatra.qiudashitiyu.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FootballSettingActivity_ViewBinding implements Unbinder {

    private FootballSettingActivity target;
    /**
     * The four row views are never assigned into the activity. They are kept only so unbind can
     * remove their click listeners.
     */
    private View tipLimitView;
    private View hostGoalVoiceView;
    private View guestGoalVoiceView;
    private View followPushView;

    public FootballSettingActivity_ViewBinding(FootballSettingActivity target, View source) {
        this.target = target;
        // A missing id or a view of another type throws, and the quoted description names the
        // field in the error.
        target.textView_football_setting_tipLimit = Utils.findRequiredViewAsType(source, R.id.textView_football_setting_tipLimit, "field 'textView_football_setting_tipLimit'", TextView.class);
        target.textView_football_setting_host_goal_voice = Utils.findRequiredViewAsType(source, R.id.textView_football_setting_host_goal_voice, "field 'textView_football_setting_host_goal_voice'", TextView.class);
        target.textView_football_setting_guest_goal_voice = Utils.findRequiredViewAsType(source, R.id.textView_football_setting_guest_goal_voice, "field 'textView_football_setting_guest_goal_voice'", TextView.class);
        target.textView_football_setting_follow_match_push = Utils.findRequiredViewAsType(source, R.id.textView_football_setting_follow_match_push, "field 'textView_football_setting_follow_match_push'", TextView.class);
        // The eight toggles are cast to SwitchCompat; a layout that uses another class for any of
        // these ids fails here.
        target.switch_football_setting_goal_dialog = Utils.findRequiredViewAsType(source, R.id.switch_football_setting_goal_dialog, "field 'switch_football_setting_goal_dialog'", SwitchCompat.class);
        target.switch_football_setting_goal_voice = Utils.findRequiredViewAsType(source, R.id.switch_football_setting_goal_voice, "field 'switch_football_setting_goal_voice'", SwitchCompat.class);
        target.switch_football_setting_goal_shake = Utils.findRequiredViewAsType(source, R.id.switch_football_setting_goal_shake, "field 'switch_football_setting_goal_shake'", SwitchCompat.class);
        target.switch_football_setting_redCard_dialog = Utils.findRequiredViewAsType(source, R.id.switch_football_setting_redCard_dialog, "field 'switch_football_setting_redCard_dialog'", SwitchCompat.class);
        target.switch_football_setting_redCard_voice = Utils.findRequiredViewAsType(source, R.id.switch_football_setting_redCard_voice, "field 'switch_football_setting_redCard_voice'", SwitchCompat.class);
        target.switch_football_setting_redCard_shake = Utils.findRequiredViewAsType(source, R.id.switch_football_setting_redCard_shake, "field 'switch_football_setting_redCard_shake'", SwitchCompat.class);
        target.switch_football_setting_show_rank = Utils.findRequiredViewAsType(source, R.id.switch_football_setting_show_rank, "field 'switch_football_setting_show_rank'", SwitchCompat.class);
        target.switch_football_setting_show_red_yellow_card = Utils.findRequiredViewAsType(source, R.id.switch_football_setting_show_red_yellow_card, "field 'switch_football_setting_show_red_yellow_card'", SwitchCompat.class);
        // The clickable row is a separate view from the tip-limit text bound above, so taps
        // anywhere on the row call tipLimit.
        View view = Utils.findRequiredView(source, R.id.linearLayout_football_setting_tipLimit, "method 'tipLimit'");
        tipLimitView = view;
        // Debounced, so a rapid repeat tap does not call tipLimit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.tipLimit();
            }
        });
        // Tapping this row calls setHostGoalVoice; the host sound text view is bound separately
        // above.
        view = Utils.findRequiredView(source, R.id.linearLayout_football_setting_host_goal_voice, "method 'setHostGoalVoice'");
        hostGoalVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setHostGoalVoice();
            }
        });
        // Tapping this row calls setGuestGoalVoice, in the same pattern as the host row.
        view = Utils.findRequiredView(source, R.id.linearLayout_football_setting_guest_goal_voice, "method 'setGuestGoalVoice'");
        guestGoalVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setGuestGoalVoice();
            }
        });
        // Tapping this row calls settingFollowPush; the follow-push text view bound above is only
        // a field.
        view = Utils.findRequiredView(source, R.id.linearLayout_football_setting_follow_push, "method 'settingFollowPush'");
        followPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.settingFollowPush();
            }
        });
    }

    /**
     * Nulls all twelve fields, then removes the four row listeners and drops the row references.
     */
    @Override
    public void unbind() {
        FootballSettingActivity target = this.target;
        // target is null only after an earlier unbind, so a repeat call throws here before
        // anything else runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_football_setting_tipLimit = null;
        target.textView_football_setting_host_goal_voice = null;
        target.textView_football_setting_guest_goal_voice = null;
        target.textView_football_setting_follow_match_push = null;
        target.switch_football_setting_goal_dialog = null;
        target.switch_football_setting_goal_voice = null;
        target.switch_football_setting_goal_shake = null;
        target.switch_football_setting_redCard_dialog = null;
        target.switch_football_setting_redCard_voice = null;
        target.switch_football_setting_redCard_shake = null;
        target.switch_football_setting_show_rank = null;
        target.switch_football_setting_show_red_yellow_card = null;

        // Listeners are detached in the same order the rows were bound, and each reference is
        // dropped right after.
        tipLimitView.setOnClickListener(null);
        tipLimitView = null;
        hostGoalVoiceView.setOnClickListener(null);
        hostGoalVoiceView = null;
        guestGoalVoiceView.setOnClickListener(null);
        guestGoalVoiceView = null;
        followPushView.setOnClickListener(null);
        followPushView = null;
    }
}
