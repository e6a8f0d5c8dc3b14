/*
 * Connects NotificationSettingActivity's seven view fields to views in the inflated layout. It
 * also sends taps on the football and basketball rows to the activity's navigation methods. The
 * two row views are kept in fields so that unbind can detach their listeners. unbind clears the
 * fields and click listeners and may run only once.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** 通知管理 */
public class NotificationSettingActivity_ViewBinding implements Unbinder {
  private NotificationSettingActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View footballFocusView;
  private View basketballFocusView;

  public NotificationSettingActivity_ViewBinding(final NotificationSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field or method if the ID is missing or a field's
    // view has another type, so the layout must contain all nine IDs.
    target.linearLayout_notification = Utils.findRequiredViewAsType(source, R.id.LinearLayout_setting_notification, "field 'linearLayout_notification'", LinearLayout.class);
    target.switch_notifacation = Utils.findRequiredViewAsType(source, R.id.SwitchCompat_setting_notification, "field 'switch_notifacation'", SwitchCompat.class);
    target.textView_focusFootball = Utils.findRequiredViewAsType(source, R.id.TextView_setting_focusOnFootball, "field 'textView_focusFootball'", TextView.class);
    target.textView_focusBasketball = Utils.findRequiredViewAsType(source, R.id.TextView_setting_focusOnBasketball, "field 'textView_focusBasketball'", TextView.class);
    target.switch_newProgramme = Utils.findRequiredViewAsType(source, R.id.SwitchCompat_setting_newProgramme, "field 'switch_newProgramme'", SwitchCompat.class);
    target.switch_notDisturb = Utils.findRequiredViewAsType(source, R.id.SwitchCompat_setting_notDisturb, "field 'switch_notDisturb'", SwitchCompat.class);
    target.tvRegID = Utils.findRequiredViewAsType(source, R.id.tvRegID, "field 'tvRegID'", TextView.class);
    footballFocusView = Utils.findRequiredView(source, R.id.LinearLayout_setting_footballFocus, "method 'toFootballNotification'");
    // The debouncing listener drops further taps until the main thread has handled the first one,
    // so a double tap opens the football screen only once.
    footballFocusView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFootballNotification();
      }
    });
    basketballFocusView = Utils.findRequiredView(source, R.id.LinearLayout_setting_basketballFocus, "method 'toBasketballNotification'");
    basketballFocusView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBasketballNotification();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationSettingActivity target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout_notification = null;
    target.switch_notifacation = null;
    target.textView_focusFootball = null;
    target.textView_focusBasketball = null;
    target.switch_newProgramme = null;
    target.switch_notDisturb = null;
    target.tvRegID = null;

    // The listeners are removed before the views are dropped because their anonymous classes hold
    // the activity.
    footballFocusView.setOnClickListener(null);
    footballFocusView = null;
    basketballFocusView.setOnClickListener(null);
    basketballFocusView = null;
  }
}
