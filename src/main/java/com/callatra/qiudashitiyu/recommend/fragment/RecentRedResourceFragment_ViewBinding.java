/*
 * Connects the two views of RecentRedResourceFragment's layout to its public fields and sets them
 * back to null on unbind.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class RecentRedResourceFragment_ViewBinding implements Unbinder {
  private RecentRedResourceFragment target;

  /**
   * Each lookup throws if the view is missing or has another type, so the layout must hold both
   * ids.
   */
  public RecentRedResourceFragment_ViewBinding(RecentRedResourceFragment target, View source) {
    this.target = target;

    target.refreshLayout_recentRedResourceFragment = Utils.findRequiredViewAsType(source, R.id.refreshLayout_recentRedResourceFragment, "field 'refreshLayout_recentRedResourceFragment'", SwipeRefreshLayout.class);
    target.recyclerView_recentRedResource = Utils.findRequiredViewAsType(source, R.id.recyclerView_recentRedResource, "field 'recyclerView_recentRedResource'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecentRedResourceFragment target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout_recentRedResourceFragment = null;
    target.recyclerView_recentRedResource = null;
  }
}
