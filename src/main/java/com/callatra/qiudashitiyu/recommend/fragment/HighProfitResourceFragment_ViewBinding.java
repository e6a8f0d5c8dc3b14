/*
 * Looks up the fragment's refresh layout and list in the inflated view and stores them in its
 * public fields; unbind clears those fields and drops the fragment reference.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class HighProfitResourceFragment_ViewBinding implements Unbinder {
    private HighProfitResourceFragment target;

    public HighProfitResourceFragment_ViewBinding(HighProfitResourceFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        target.refreshLayout_highProfitResourceFragment = Utils.findRequiredViewAsType(source, R.id.refreshLayout_highProfitResourceFragment, "field 'refreshLayout_highProfitResourceFragment'", SwipeRefreshLayout.class);
        target.recyclerView_highProfitResource = Utils.findRequiredViewAsType(source, R.id.recyclerView_highProfitResource, "field 'recyclerView_highProfitResource'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HighProfitResourceFragment target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout_highProfitResourceFragment = null;
        target.recyclerView_highProfitResource = null;
    }
}
