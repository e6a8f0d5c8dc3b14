/*
 * Connects a LeagueExpertFragment to its layout. The constructor finds both recycler views and the
 * swipe-refresh layout under the source view by id, and assigns them to the fragment. It fails if
 * any of them is missing or has another type. unbind sets the three fields back to null and throws
 * IllegalStateException if called a second time.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import com.callatra.qiudashitiyu.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class LeagueExpertFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LeagueExpertFragment target;

  public LeagueExpertFragment_ViewBinding(LeagueExpertFragment target, View source) {
    this.target = target;

    target.recyclerView_league = Utils.findRequiredViewAsType(source, R.id.recyclerView_league, "field 'recyclerView_league'", RecyclerView.class);
    target.recyclerView_league_expert = Utils.findRequiredViewAsType(source, R.id.recyclerView_league_expert, "field 'recyclerView_league_expert'", RecyclerView.class);
    target.refreshLayout_league_expert = Utils.findRequiredViewAsType(source, R.id.refreshLayout_league_expert, "field 'refreshLayout_league_expert'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeagueExpertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_league = null;
    target.recyclerView_league_expert = null;
    target.refreshLayout_league_expert = null;
  }
}
