/*
 * Connects LeagueFragment's seven view fields to views in the inflated layout and later
 * disconnects them. The constructor looks up each id under source and casts the view to the
 * field's type; Utils.findRequiredViewAsType throws if a view is missing, naming the field from
 * its description string. unbind clears the stored target first and then every field, so it works
 * once: a second call throws IllegalStateException, and the fragment must not touch its views
 * afterwards.
 */
package com.callatra.qiudashitiyu.special.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.weight.RadiusImageView;
import com.callatra.qiudashitiyu.weight.VpSwipeRefreshLayout;

import butterknife.internal.Utils;

public class LeagueFragment_ViewBinding implements Unbinder {
  private LeagueFragment target;

  public LeagueFragment_ViewBinding(LeagueFragment target, View source) {
    this.target = target;

    // Each id must match the field's @BindView id in LeagueFragment; lookups run in this order,
    // and the first missing view ends the constructor.
    target.refreshLayout_league = Utils.findRequiredViewAsType(source, R.id.refreshLayout_league, "field 'refreshLayout_league'", VpSwipeRefreshLayout.class);
    target.appbar_leagueFragment = Utils.findRequiredViewAsType(source, R.id.appbar_leagueFragment, "field 'appbar_leagueFragment'", AppBarLayout.class);
    target.recyclerView_league_match_notice = Utils.findRequiredViewAsType(source, R.id.recyclerView_league_match_notice, "field 'recyclerView_league_match_notice'", RecyclerView.class);
    target.recyclerView_league_expert_rank = Utils.findRequiredViewAsType(source, R.id.recyclerView_league_expert_rank, "field 'recyclerView_league_expert_rank'", RecyclerView.class);
    target.imageView_leagueImage = Utils.findRequiredViewAsType(source, R.id.imageView_leagueImage, "field 'imageView_leagueImage'", RadiusImageView.class);
    target.tabLayout_leagueFragment = Utils.findRequiredViewAsType(source, R.id.tabLayout_leagueFragment, "field 'tabLayout_leagueFragment'", TabLayout.class);
    target.viewPager_leagueFragment_resource = Utils.findRequiredViewAsType(source, R.id.viewPager_leagueFragment_resource, "field 'viewPager_leagueFragment_resource'", ViewPager.class);

  }

  @Override
  public void unbind() {
    LeagueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeat call hit the check above.
    this.target = null;

    target.refreshLayout_league = null;
    target.appbar_leagueFragment = null;
    target.recyclerView_league_match_notice = null;
    target.recyclerView_league_expert_rank = null;
    target.imageView_leagueImage = null;
    target.tabLayout_leagueFragment = null;
    target.viewPager_leagueFragment_resource = null;
  }
}
