/*
 * Finds the fragment's RecyclerView in the inflated layout and assigns it to the annotated field,
 * then clears that field again on unbind. findRequiredViewAsType fails if the id is absent or has
 * another view type.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class DiscoverExpertFragment_ViewBinding implements Unbinder {
    private DiscoverExpertFragment target;

    public DiscoverExpertFragment_ViewBinding(DiscoverExpertFragment target, View source) {
        this.target = target;

        target.recyclerView_expert = Utils.findRequiredViewAsType(source, R.id.recyclerView_expert, "field 'recyclerView_expert'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DiscoverExpertFragment target = this.target;
        // The target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_expert = null;
    }
}
