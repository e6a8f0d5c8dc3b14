/*
 * Connects the seven view fields of a FootballActualFragment to views found by id under a root
 * view, using ButterKnife's Utils.findRequiredViewAsType with the expected type. unbind nulls the
 * same fields and clears target, and throws if called again.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class FootballActualFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private FootballActualFragment target;

  /**
   * All seven fields must be bound before the fragment's initListeners sets up its tabs and lists.
   */
  public FootballActualFragment_ViewBinding(FootballActualFragment target, View source) {
    this.target = target;

    target.textView_football_actual_team_2 = Utils.findRequiredViewAsType(source, R.id.textView_football_actual_team_2, "field 'textView_football_actual_team_2'", TextView.class);
    target.textView_football_actual_team_1 = Utils.findRequiredViewAsType(source, R.id.textView_football_actual_team_1, "field 'textView_football_actual_team_1'", TextView.class);
    target.recyclerView_football_team_stat = Utils.findRequiredViewAsType(source, R.id.recyclerView_football_team_stat, "field 'recyclerView_football_team_stat'", RecyclerView.class);
    target.textView_football_actual_live_text = Utils.findRequiredViewAsType(source, R.id.textView_football_actual_live_text, "field 'textView_football_actual_live_text'", TextView.class);
    target.textView_football_actual_live_event = Utils.findRequiredViewAsType(source, R.id.textView_football_actual_live_event, "field 'textView_football_actual_live_event'", TextView.class);
    target.recyclerView_football_actual_live_text = Utils.findRequiredViewAsType(source, R.id.recyclerView_football_actual_live_text, "field 'recyclerView_football_actual_live_text'", RecyclerView.class);
    target.recyclerView_football_actual_live_event = Utils.findRequiredViewAsType(source, R.id.recyclerView_football_actual_live_event, "field 'recyclerView_football_actual_live_event'", RecyclerView.class);
  }

  /**
   * The fields nulled here mirror the constructor; both lists must stay in step.
   */
  @Override
  public void unbind() {
    FootballActualFragment target = this.target;
    // A repeated unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_football_actual_team_2 = null;
    target.textView_football_actual_team_1 = null;
    target.recyclerView_football_team_stat = null;
    target.textView_football_actual_live_text = null;
    target.textView_football_actual_live_event = null;
    target.recyclerView_football_actual_live_text = null;
    target.recyclerView_football_actual_live_event = null;
  }
}
