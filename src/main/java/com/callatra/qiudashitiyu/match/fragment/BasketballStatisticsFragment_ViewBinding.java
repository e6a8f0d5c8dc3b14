/*
 * Connects the fields of a BasketballStatisticsFragment to views found by id under a given root
 * view, and later disconnects them. The constructor resolves twelve ids with ButterKnife's
 * Utils.findRequiredViewAsType, each checked against the field's expected type. unbind nulls the
 * same twelve fields and drops the target, so it can run only once per binding.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class BasketballStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until unbind, and unbind uses it to
   * detect a second call.
   */
  private BasketballStatisticsFragment target;

  /**
   * Every field must be resolved here before the fragment's initListeners or showStatistics read
   * it.
   */
  public BasketballStatisticsFragment_ViewBinding(BasketballStatisticsFragment target, View source) {
    this.target = target;

    // The quoted field name labels the failure when the id is missing under source or its view has
    // another type.
    target.linearLayout_basketball_statistics_data = Utils.findRequiredViewAsType(source, R.id.linearLayout_basketball_statistics_data, "field 'linearLayout_basketball_statistics_data'", LinearLayout.class);
    target.layout_football_statistics_empty = Utils.findRequiredViewAsType(source, R.id.layout_football_statistics_empty, "field 'layout_football_statistics_empty'", RelativeLayout.class);
    target.textView_statistics_actual_team_2 = Utils.findRequiredViewAsType(source, R.id.textView_statistics_actual_team_2, "field 'textView_statistics_actual_team_2'", TextView.class);
    target.textView_statistics_actual_team_1 = Utils.findRequiredViewAsType(source, R.id.textView_statistics_actual_team_1, "field 'textView_statistics_actual_team_1'", TextView.class);
    target.recyclerView_basketball_team_stat = Utils.findRequiredViewAsType(source, R.id.recyclerView_basketball_team_stat, "field 'recyclerView_basketball_team_stat'", RecyclerView.class);
    target.recyclerView_basketball_statistics_hostPlayer = Utils.findRequiredViewAsType(source, R.id.recyclerView_basketball_statistics_hostPlayer, "field 'recyclerView_basketball_statistics_hostPlayer'", RecyclerView.class);
    target.recyclerView_basketball_statistics_guestPlayer = Utils.findRequiredViewAsType(source, R.id.recyclerView_basketball_statistics_guestPlayer, "field 'recyclerView_basketball_statistics_guestPlayer'", RecyclerView.class);
    target.linearLayout_basketball_statistics_hostTeamPalyer = Utils.findRequiredViewAsType(source, R.id.linearLayout_basketball_statistics_hostTeamPalyer, "field 'linearLayout_basketball_statistics_hostTeamPalyer'", LinearLayout.class);
    target.linearLayout_basketball_statistics_guestTeamPalyer = Utils.findRequiredViewAsType(source, R.id.linearLayout_basketball_statistics_guestTeamPalyer, "field 'linearLayout_basketball_statistics_guestTeamPalyer'", LinearLayout.class);
    target.layout_basketball_player_statistics_guestTeam_title = Utils.findRequiredViewAsType(source, R.id.layout_basketball_player_statistics_guestTeam_title, "field 'layout_basketball_player_statistics_guestTeam_title'", LinearLayout.class);
    target.layout_basketball_player_statistics_hostTeam_title = Utils.findRequiredViewAsType(source, R.id.layout_basketball_player_statistics_hostTeam_title, "field 'layout_basketball_player_statistics_hostTeam_title'", LinearLayout.class);
    target.layout_basketball_player_statistics_empty = Utils.findRequiredViewAsType(source, R.id.layout_basketball_player_statistics_empty, "field 'layout_basketball_player_statistics_empty'", RelativeLayout.class);
  }

  /**
   * Releases the view references so the fragment no longer holds views after they are torn down.
   */
  @Override
  public void unbind() {
    BasketballStatisticsFragment target = this.target;
    // A second unbind finds target already null and throws, rather than silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the state check holds even if a later step
    // fails.
    this.target = null;

    // Each field set in the constructor is nulled here; a field added to one list must be added to
    // the other.
    target.linearLayout_basketball_statistics_data = null;
    target.layout_football_statistics_empty = null;
    target.textView_statistics_actual_team_2 = null;
    target.textView_statistics_actual_team_1 = null;
    target.recyclerView_basketball_team_stat = null;
    target.recyclerView_basketball_statistics_hostPlayer = null;
    target.recyclerView_basketball_statistics_guestPlayer = null;
    target.linearLayout_basketball_statistics_hostTeamPalyer = null;
    target.linearLayout_basketball_statistics_guestTeamPalyer = null;
    target.layout_basketball_player_statistics_guestTeam_title = null;
    target.layout_basketball_player_statistics_hostTeam_title = null;
    target.layout_basketball_player_statistics_empty = null;
  }
}
