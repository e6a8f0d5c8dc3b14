/*
 * Connects a RecentRedExpertFragment to its layout. The constructor finds the swipe-refresh layout
 * and the recycler view under the source view by id, and assigns them to the fragment. It fails if
 * either is missing or has another type. unbind nulls both fields and throws IllegalStateException
 * if called again.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import com.callatra.qiudashitiyu.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RecentRedExpertFragment_ViewBinding implements Unbinder {
  private RecentRedExpertFragment target;

  public RecentRedExpertFragment_ViewBinding(RecentRedExpertFragment target, View source) {
    this.target = target;

    target.refreshLayout_expertList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_expertList, "field 'refreshLayout_expertList'", SwipeRefreshLayout.class);
    target.recyclerView_expertList = Utils.findRequiredViewAsType(source, R.id.recyclerView_expertList, "field 'recyclerView_expertList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecentRedExpertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout_expertList = null;
    target.recyclerView_expertList = null;
  }
}
