/*
 * Connects BasketballLineupFragment's five view fields to views found by id under source, and
 * nulls them on unbind. The five are the formation layout, the host and guest substitute lists,
 * the empty layout and the data layout. findRequiredViewAsType throws when an id is missing from
 * source or its view is not of the requested class, so the layout passed in must contain all five.
 * unbind keeps a local copy of the target, then clears the stored reference before the fields. A
 * second call finds it null and throws IllegalStateException, so each binding is released once.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class BasketballLineupFragment_ViewBinding implements Unbinder {
  private BasketballLineupFragment target;

  public BasketballLineupFragment_ViewBinding(BasketballLineupFragment target, View source) {
    this.target = target;

    target.linearLayout_basketball_lineup_formation = Utils.findRequiredViewAsType(source, R.id.linearLayout_basketball_lineup_formation, "field 'linearLayout_basketball_lineup_formation'", LinearLayout.class);
    target.recyclerView_basketball_lineup_alternate_host = Utils.findRequiredViewAsType(source, R.id.recyclerView_basketball_lineup_alternate_host, "field 'recyclerView_basketball_lineup_alternate_host'", RecyclerView.class);
    target.recyclerView_basketball_lineup_alternate_guest = Utils.findRequiredViewAsType(source, R.id.recyclerView_basketball_lineup_alternate_guest, "field 'recyclerView_basketball_lineup_alternate_guest'", RecyclerView.class);
    target.layout_basketball_lineup_empty = Utils.findRequiredViewAsType(source, R.id.layout_basketball_lineup_empty, "field 'layout_basketball_lineup_empty'", RelativeLayout.class);
    target.linearLayout_basketball_lineup_data = Utils.findRequiredViewAsType(source, R.id.linearLayout_basketball_lineup_data, "field 'linearLayout_basketball_lineup_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BasketballLineupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout_basketball_lineup_formation = null;
    target.recyclerView_basketball_lineup_alternate_host = null;
    target.recyclerView_basketball_lineup_alternate_guest = null;
    target.layout_basketball_lineup_empty = null;
    target.linearLayout_basketball_lineup_data = null;
  }
}
