/*
 * Binds RedManRankActivity's six view fields to views found by id in a given root view, and clears
 * them again on unbind. The constructor does every lookup at once through butterknife's Utils,
 * which fails with the quoted field description when a required view is missing or has the wrong
 * type.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class RedManRankActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null afterwards marks the bindings as
   * cleared.
   */
  private RedManRankActivity target;

  public RedManRankActivity_ViewBinding(RedManRankActivity target, View source) {
    this.target = target;

    target.refreshLayout_redManeRank = Utils.findRequiredViewAsType(source, R.id.refreshLayout_redManeRank, "field 'refreshLayout_redManeRank'", SwipeRefreshLayout.class);
    target.appBar_redmanrank = Utils.findRequiredViewAsType(source, R.id.appBar_redmanrank, "field 'appBar_redmanrank'", AppBarLayout.class);
    target.textView_redManRank_date = Utils.findRequiredViewAsType(source, R.id.textView_redManRank_date, "field 'textView_redManRank_date'", TextView.class);
    target.textView_redManRank_update = Utils.findRequiredViewAsType(source, R.id.textView_redManRank_update, "field 'textView_redManRank_update'", TextView.class);
    target.recyclerView_redManRank_expert = Utils.findRequiredViewAsType(source, R.id.recyclerView_redManRank_expert, "field 'recyclerView_redManRank_expert'", RecyclerView.class);
    target.recyclerView_redManRank_resource = Utils.findRequiredViewAsType(source, R.id.recyclerView_redManRank_resource, "field 'recyclerView_redManRank_resource'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RedManRankActivity target = this.target;
    // A second unbind finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance no longer refers to the activity once unbinding
    // starts.
    this.target = null;

    target.refreshLayout_redManeRank = null;
    target.appBar_redmanrank = null;
    target.textView_redManRank_date = null;
    target.textView_redManRank_update = null;
    target.recyclerView_redManRank_expert = null;
    target.recyclerView_redManRank_resource = null;
  }
}
