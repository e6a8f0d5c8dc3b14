package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Binds the refresh layout and list of RecentRedExpertFragment. unbind nulls both fields.
 */
public class RecentRedExpertFragment_ViewBinding implements Unbinder {
  private RecentRedExpertFragment target;

  public RecentRedExpertFragment_ViewBinding(RecentRedExpertFragment target, View source) {
    this.target = target;

    target.refreshLayout_expertList = Utils.findRequiredViewAsType(source, 2131231723, "field 'refreshLayout_expertList'", SwipeRefreshLayout.class);
    target.recyclerView_expertList = Utils.findRequiredViewAsType(source, 2131231653, "field 'recyclerView_expertList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecentRedExpertFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout_expertList = null;
    target.recyclerView_expertList = null;
  }
}
