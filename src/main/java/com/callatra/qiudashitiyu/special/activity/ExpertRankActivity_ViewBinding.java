/*
 * Connects ExpertRankActivity's RecyclerView field to the inflated layout: the constructor finds
 * the view by id and fails if it is absent or not a RecyclerView, and unbind clears the field and
 * its own reference, throwing if the bindings were already cleared.
 */
package com.callatra.qiudashitiyu.special.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class ExpertRankActivity_ViewBinding implements Unbinder {

    private ExpertRankActivity activity;
  
    public ExpertRankActivity_ViewBinding(ExpertRankActivity activity, View view) {
        this.activity = activity;
        activity.recyclerView_expert_rank = Utils.findRequiredViewAsType(view, R.id.recyclerView_expert_rank, "field 'recyclerView_expert_rank'", RecyclerView.class);
    }
  
    @Override
    public void unbind() {
        ExpertRankActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        
        activity.recyclerView_expert_rank = null;
    }
}
