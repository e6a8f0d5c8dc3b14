/*
 * Connects MessageCentreActivity's two view fields to views in the inflated layout and clears them
 * again on unbind.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

/**
 * 消息中心
 *
 */
public class MessageCentreActivity_ViewBinding implements Unbinder {
  private MessageCentreActivity target;

  public MessageCentreActivity_ViewBinding(MessageCentreActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is missing or the view has
    // another type.
    target.refreshLayout_messageCenter = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_messageCentre, "field 'refreshLayout_messageCenter'", SwipeRefreshLayout.class);
    target.recyclerView_messageCenter = Utils.findRequiredViewAsType(source, R.id.recyclerView_messageCentre, "field 'recyclerView_messageCenter'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageCentreActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout_messageCenter = null;
    target.recyclerView_messageCenter = null;
  }
}
