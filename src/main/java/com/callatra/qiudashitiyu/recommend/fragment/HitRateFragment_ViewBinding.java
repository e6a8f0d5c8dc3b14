/*
 * Connects a HitRateFragment to its layout. The constructor looks up the swipe-refresh layout, the
 * recycler view and the tab layout under the source view by id, and assigns them to the fragment's
 * fields. It fails if any of these views is missing or has another type. unbind clears those
 * fields and can run only once.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import com.callatra.qiudashitiyu.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class HitRateFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the bindings as cleared, so a second unbind throws
   * instead of clearing again.
   */
  private HitRateFragment target;

  public HitRateFragment_ViewBinding(HitRateFragment target, View source) {
    this.target = target;

    target.refreshLayout_expertList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_expertList, "field 'refreshLayout_expertList'", SwipeRefreshLayout.class);
    target.recyclerView_expertList = Utils.findRequiredViewAsType(source, R.id.recyclerView_expertList, "field 'recyclerView_expertList'", RecyclerView.class);
    target.tabLayout_expertList = Utils.findRequiredViewAsType(source, R.id.tabLayout_expertList, "field 'tabLayout_expertList'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HitRateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout_expertList = null;
    target.recyclerView_expertList = null;
    target.tabLayout_expertList = null;
  }
}
