package com.callatra.qiudashitiyu.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import binding.SingleClickListener;
import binding.ViewFinder;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  private View helpFriendView;

  private View exchangeView;

  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView_taskcenter_welfare = ViewFinder.findViewAsType(source, R.id.recyclerView_taskcenter_welfare, "field 'recyclerView_taskcenter_welfare'", RecyclerView.class);
    target.relativeLayout_helpFridend = ViewFinder.findViewAsType(source, R.id.relativeLayout_helpFridend, "field 'relativeLayout_helpFridend'", RelativeLayout.class);
    target.edit_taskcenter_inputInvitation = ViewFinder.findViewAsType(source, R.id.edit_taskcenter_inputInvitation, "field 'edit_taskcenter_inputInvitation'", EditText.class);
    target.recyclerView_taskcenter_sign = ViewFinder.findViewAsType(source, R.id.recyclerView_taskcenter_sign, "field 'recyclerView_taskcenter_sign'", RecyclerView.class);
    target.recyclerView_taskcenter_task = ViewFinder.findViewAsType(source, R.id.recyclerView_taskcenter_task, "field 'recyclerView_taskcenter_task'", RecyclerView.class);
    target.switch_taskcenter_notifacation = ViewFinder.findViewAsType(source, R.id.switch_taskcenter_notifacation, "field 'switch_taskcenter_notifacation'", SwitchCompat.class);
    target.textView_taskcenter_top_jinbi = ViewFinder.findViewAsType(source, R.id.textView_taskcenter_top_jinbi, "field 'textView_taskcenter_top_jinbi'", TextView.class);
    view = ViewFinder.findView(source, R.id.textView_taskcenter_helpFriend, "method 'helpFriend'");
    helpFriendView = view;
    view.setOnClickListener(new SingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.helpFriend();
      }
    });
    view = ViewFinder.findView(source, R.id.tv_exchange, "method 'toExchangeActivity'");
    exchangeView = view;
    view.setOnClickListener(new SingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        target.toExchangeActivity();
      }
    });
  }

  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_taskcenter_welfare = null;
    target.relativeLayout_helpFridend = null;
    target.edit_taskcenter_inputInvitation = null;
    target.recyclerView_taskcenter_sign = null;
    target.recyclerView_taskcenter_task = null;
    target.switch_taskcenter_notifacation = null;
    target.textView_taskcenter_top_jinbi = null;

    helpFriendView.setOnClickListener(null);
    helpFriendView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
