/*
 * Butter Knife view binder for the basketball notification settings screen. The constructor finds
 * the notification container and three switches in the source view and stores them in the
 * activity's fields. unbind clears those same four fields. The constructor needs a view whose
 * layout has all four ids, and unbind may run only once per binder.
 */
package com.callatra.qiudashitiyu.mine.activity;

import com.callatra.qiudashitiyu.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class BasketballNotificationSettingActivity_ViewBinding implements Unbinder {
    private BasketballNotificationSettingActivity target;

    /**
     * Each lookup goes through Utils.findRequiredViewAsType, which fails and names the quoted
     * field if the id is missing or the view has another type. A layout missing any of the four
     * ids therefore stops binding at that field.
     */
    public BasketballNotificationSettingActivity_ViewBinding(BasketballNotificationSettingActivity target, View source) {
        this.target = target;

        target.linearLayout_notification_basketball = Utils.findRequiredViewAsType(source, R.id.linearLayout_notification_basketball,
                "field 'linearLayout_notification_basketball'", LinearLayout.class);
        target.switch_notifacation_receive_basketball = Utils.findRequiredViewAsType(source, R.id.switch_notifacation_receive_basketball,
                "field 'switch_notifacation_receive_basketball'", SwitchCompat.class);
        target.switch_notifacation_start = Utils.findRequiredViewAsType(source, R.id.switch_notifacation_start,
                "field 'switch_notifacation_start'", SwitchCompat.class);
        target.switch_notifacation_end = Utils.findRequiredViewAsType(source, R.id.switch_notifacation_end,
                "field 'switch_notifacation_end'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        BasketballNotificationSettingActivity target = this.target;
        // The target reference acts as the bound flag. The first unbind nulls it, so a second call
        // throws here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout_notification_basketball = null;
        target.switch_notifacation_receive_basketball = null;
        target.switch_notifacation_start = null;
        target.switch_notifacation_end = null;
    }
}
