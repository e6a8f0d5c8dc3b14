/*
 * Fills MatchResourceFragment's single RecyclerView field from the inflated layout, and nulls it
 * again on unbind. unbind may run only once.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class MatchResourceFragment_ViewBinding implements Unbinder {
    private MatchResourceFragment target;

    public MatchResourceFragment_ViewBinding(MatchResourceFragment target, View source) {
        this.target = target;

        target.recyclerView_football_resource = Utils.findRequiredViewAsType(source, R.id.recyclerView_football_resource, "field 'recyclerView_football_resource'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MatchResourceFragment target = this.target;
        // The null target marks an earlier unbind, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_football_resource = null;
    }
}
