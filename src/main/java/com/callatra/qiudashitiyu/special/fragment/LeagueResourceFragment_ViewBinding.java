/*
 * Binds LeagueResourceFragment's RecyclerView field for ButterKnife. The constructor looks the
 * view up by id in the inflated layout and fails if it is missing or of the wrong type. unbind
 * clears the field and throws if it is called a second time.
 */
package com.callatra.qiudashitiyu.special.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class LeagueResourceFragment_ViewBinding implements Unbinder {
  private LeagueResourceFragment target;

  public LeagueResourceFragment_ViewBinding(LeagueResourceFragment target, View source) {
    this.target = target;

    target.recyclerView_leagueFragment_resource = Utils.findRequiredViewAsType(source, R.id.recyclerView_leagueFragment_resource, "field 'recyclerView_leagueFragment_resource'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeagueResourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_leagueFragment_resource = null;
  }
}
