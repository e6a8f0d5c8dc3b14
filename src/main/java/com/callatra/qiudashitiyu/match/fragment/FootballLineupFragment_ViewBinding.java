/*
 * Connects the eight view fields of FootballLineupFragment to views under a given root, and later
 * clears them. The constructor resolves each field by resource id through
 * Utils.findRequiredViewAsType. That call throws an exception quoting the field description when a
 * view is missing or has the wrong type. unbind nulls the same eight fields and may run only once
 * per instance, after construction. The fragment's initListeners and updateLineup dereference
 * these fields, so they depend on this binding having run.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class FootballLineupFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a repeated
     * call.
     */
    private FootballLineupFragment target;

    public FootballLineupFragment_ViewBinding(FootballLineupFragment target, View source) {
        this.target = target;

        target.linearLayout_football_lineup_formation = Utils.findRequiredViewAsType(source, R.id.linearLayout_football_lineup_formation, "field 'linearLayout_football_lineup_formation'", LinearLayout.class);
        target.linearLayout_football_lineup_info = Utils.findRequiredViewAsType(source, R.id.linearLayout_football_lineup_info, "field 'linearLayout_football_lineup_info'", LinearLayout.class);
        target.textView_football_lineup_formation_team_1 = Utils.findRequiredViewAsType(source, R.id.textView_football_lineup_formation_team_1, "field 'textView_football_lineup_formation_team_1'", TextView.class);
        target.textView_football_lineup_formation_team_2 = Utils.findRequiredViewAsType(source, R.id.textView_football_lineup_formation_team_2, "field 'textView_football_lineup_formation_team_2'", TextView.class);
        // These two RecyclerView fields must be bound before FootballLineupFragment.initListeners,
        // which attaches layout managers, dividers and adapters to them.
        target.recyclerView_football_lineup_alternate_host = Utils.findRequiredViewAsType(source, R.id.recyclerView_football_lineup_alternate_host, "field 'recyclerView_football_lineup_alternate_host'", RecyclerView.class);
        target.recyclerView_football_lineup_alternate_guest = Utils.findRequiredViewAsType(source, R.id.recyclerView_football_lineup_alternate_guest, "field 'recyclerView_football_lineup_alternate_guest'", RecyclerView.class);
        target.layout_football_lineup_empty = Utils.findRequiredViewAsType(source, R.id.layout_football_lineup_empty, "field 'layout_football_lineup_empty'", RelativeLayout.class);
        target.linearLayout_football_lineup_data = Utils.findRequiredViewAsType(source, R.id.linearLayout_football_lineup_data, "field 'linearLayout_football_lineup_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FootballLineupFragment target = this.target;
        // A second unbind throws rather than repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout_football_lineup_formation = null;
        target.linearLayout_football_lineup_info = null;
        target.textView_football_lineup_formation_team_1 = null;
        target.textView_football_lineup_formation_team_2 = null;
        target.recyclerView_football_lineup_alternate_host = null;
        target.recyclerView_football_lineup_alternate_guest = null;
        target.layout_football_lineup_empty = null;
        target.linearLayout_football_lineup_data = null;
    }
}
