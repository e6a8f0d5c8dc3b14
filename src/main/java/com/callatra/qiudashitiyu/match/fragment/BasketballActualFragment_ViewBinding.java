/*
 * Connects BasketballActualFragment's two RecyclerView fields to views found by id under source,
 * and clears them on unbind. findRequiredViewAsType throws when a view is missing or of another
 * class. unbind nulls the stored target first, so a second call throws IllegalStateException.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class BasketballActualFragment_ViewBinding implements Unbinder {
  private BasketballActualFragment target;

  public BasketballActualFragment_ViewBinding(BasketballActualFragment target, View source) {
    this.target = target;

    target.recyclerView_basketball_team_scores = Utils.findRequiredViewAsType(source, R.id.recyclerView_basketball_team_scores, "field 'recyclerView_basketball_team_scores'", RecyclerView.class);
    target.recyclerView_basketball_actual_live = Utils.findRequiredViewAsType(source, R.id.recyclerView_basketball_actual_live, "field 'recyclerView_basketball_actual_live'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BasketballActualFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_basketball_team_scores = null;
    target.recyclerView_basketball_actual_live = null;
  }
}
