/*
 * Binds StandingsFragment's RecyclerView field for ButterKnife by id and type, failing if the view
 * is missing. unbind clears the field once and throws if it is called again.
 */
package com.callatra.qiudashitiyu.special.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class StandingsFragment_ViewBinding implements Unbinder {
  private StandingsFragment target;

  public StandingsFragment_ViewBinding(StandingsFragment target, View source) {
    this.target = target;

    target.recyclerView_league_standings = Utils.findRequiredViewAsType(source, R.id.recyclerView_league_standings, "field 'recyclerView_league_standings'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StandingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_league_standings = null;
  }
}
