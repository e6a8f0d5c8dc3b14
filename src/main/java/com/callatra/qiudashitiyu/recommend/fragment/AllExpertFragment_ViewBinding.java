/*
 * Connects AllExpertFragment's refresh layout, list and letter index to its inflated layout, with
 * no click listeners, and nulls the three fields again in unbind.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.weight.CustomLetterNavigationView;

import butterknife.internal.Utils;

public class AllExpertFragment_ViewBinding implements Unbinder {
  private AllExpertFragment target;

  public AllExpertFragment_ViewBinding(AllExpertFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.refreshLayout_expertList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_expertList, "field 'refreshLayout_expertList'", SwipeRefreshLayout.class);
    target.recyclerView_expertList = Utils.findRequiredViewAsType(source, R.id.recyclerView_expertList, "field 'recyclerView_expertList'", RecyclerView.class);
    target.indexView_allExpert = Utils.findRequiredViewAsType(source, R.id.indexView_allExpert, "field 'indexView_allExpert'", CustomLetterNavigationView.class);
  }

  @Override
  public void unbind() {
    AllExpertFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout_expertList = null;
    target.recyclerView_expertList = null;
    target.indexView_allExpert = null;
  }
}
