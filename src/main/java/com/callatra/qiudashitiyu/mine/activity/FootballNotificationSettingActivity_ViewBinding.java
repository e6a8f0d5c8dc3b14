/*
 * Butter Knife binding for FootballNotificationSettingActivity. The constructor looks up each of
 * the nine bound views in the given root and stores it in the activity's public field. unbind
 * clears those fields and the binding's own reference, so the views are no longer held through the
 * activity.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class FootballNotificationSettingActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the binding as cleared.
     */
    private FootballNotificationSettingActivity activity;

    public FootballNotificationSettingActivity_ViewBinding(FootballNotificationSettingActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is absent from the root or the view is not the
        // expected class, and puts the quoted field text in its message. A layout missing any of
        // these nine ids therefore fails as soon as the binding is created.
        activity.linearLayout_notification_football = Utils.findRequiredViewAsType(view, R.id.linearLayout_notification_football, "field 'linearLayout_notification_football'", LinearLayout.class);
        activity.switch_notifacation_receive_football = Utils.findRequiredViewAsType(view, R.id.switch_notifacation_receive_football, "field 'switch_notifacation_receive_football'", SwitchCompat.class);
        activity.switch_notifacation_launch_constitute = Utils.findRequiredViewAsType(view, R.id.switch_notifacation_launch_constitute, "field 'switch_notifacation_launch_constitute'", SwitchCompat.class);
        activity.switch_notifacation_start = Utils.findRequiredViewAsType(view, R.id.switch_notifacation_start, "field 'switch_notifacation_start'", SwitchCompat.class);
        activity.switch_notifacation_end = Utils.findRequiredViewAsType(view, R.id.switch_notifacation_end, "field 'switch_notifacation_end'", SwitchCompat.class);
        activity.switch_notifacation_goal = Utils.findRequiredViewAsType(view, R.id.switch_notifacation_goal, "field 'switch_notifacation_goal'", SwitchCompat.class);
        activity.switch_notifacation_red_card = Utils.findRequiredViewAsType(view, R.id.switch_notifacation_red_card, "field 'switch_notifacation_red_card'", SwitchCompat.class);
        activity.switch_notifacation_yellow_card = Utils.findRequiredViewAsType(view, R.id.switch_notifacation_yellow_card, "field 'switch_notifacation_yellow_card'", SwitchCompat.class);
        activity.switch_notifacation_corner_kick = Utils.findRequiredViewAsType(view, R.id.switch_notifacation_corner_kick, "field 'switch_notifacation_corner_kick'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        FootballNotificationSettingActivity activity = this.activity;
        // A second call to unbind throws instead of silently doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so the check above holds for every later
        // call.
        this.activity = null;
        activity.linearLayout_notification_football = null;
        activity.switch_notifacation_receive_football = null;
        activity.switch_notifacation_launch_constitute = null;
        activity.switch_notifacation_start = null;
        activity.switch_notifacation_end = null;
        activity.switch_notifacation_goal = null;
        activity.switch_notifacation_red_card = null;
        activity.switch_notifacation_yellow_card = null;
        activity.switch_notifacation_corner_kick = null;
    }
}
