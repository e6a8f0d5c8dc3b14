/*
 * Wires TaskCenterActivity's annotated fields and two click handlers to views found under source,
 * and undoes all of it in unbind.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View helpFriendView;

  private View exchangeView;

  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the view is missing or has a
    // different type.
    target.recyclerView_taskcenter_welfare = Utils.findRequiredViewAsType(source, R.id.recyclerView_taskcenter_welfare, "field 'recyclerView_taskcenter_welfare'", RecyclerView.class);
    target.relativeLayout_helpFridend = Utils.findRequiredViewAsType(source, R.id.relativeLayout_helpFridend, "field 'relativeLayout_helpFridend'", RelativeLayout.class);
    target.edit_taskcenter_inputInvitation = Utils.findRequiredViewAsType(source, R.id.edit_taskcenter_inputInvitation, "field 'edit_taskcenter_inputInvitation'", EditText.class);
    target.recyclerView_taskcenter_sign = Utils.findRequiredViewAsType(source, R.id.recyclerView_taskcenter_sign, "field 'recyclerView_taskcenter_sign'", RecyclerView.class);
    target.recyclerView_taskcenter_task = Utils.findRequiredViewAsType(source, R.id.recyclerView_taskcenter_task, "field 'recyclerView_taskcenter_task'", RecyclerView.class);
    target.switch_taskcenter_notifacation = Utils.findRequiredViewAsType(source, R.id.switch_taskcenter_notifacation, "field 'switch_taskcenter_notifacation'", SwitchCompat.class);
    target.textView_taskcenter_top_jinbi = Utils.findRequiredViewAsType(source, R.id.textView_taskcenter_top_jinbi, "field 'textView_taskcenter_top_jinbi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_taskcenter_helpFriend, "method 'helpFriend'");
    helpFriendView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // helpFriend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'toExchangeActivity'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toExchangeActivity();
      }
    });
  }

  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_taskcenter_welfare = null;
    target.relativeLayout_helpFridend = null;
    target.edit_taskcenter_inputInvitation = null;
    target.recyclerView_taskcenter_sign = null;
    target.recyclerView_taskcenter_task = null;
    target.switch_taskcenter_notifacation = null;
    target.textView_taskcenter_top_jinbi = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes.
    helpFriendView.setOnClickListener(null);
    helpFriendView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
