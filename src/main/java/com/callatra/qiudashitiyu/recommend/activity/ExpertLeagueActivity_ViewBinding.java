/*
 * Binds the single RecyclerView of ExpertLeagueActivity by id and clears it on unbind; the layout
 * must contain that id as a RecyclerView, or the lookup throws.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class ExpertLeagueActivity_ViewBinding implements Unbinder {
    private ExpertLeagueActivity target;

    public ExpertLeagueActivity_ViewBinding(ExpertLeagueActivity target, View source) {
        this.target = target;

        target.recyclerView_expert_league = Utils.findRequiredViewAsType(source, R.id.recyclerView_expert_league, "field 'recyclerView_expert_league'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Nulling target first makes a second unbind throw.
        ExpertLeagueActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_expert_league = null;
    }
}
