/*
 * Looks up the fragment's refresh layout and list in the inflated view and writes them into its
 * public fields, then clears those fields and its own reference on unbind.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class HighProfitFragment_ViewBinding implements Unbinder {
    private HighProfitFragment target;

    public HighProfitFragment_ViewBinding(HighProfitFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type.
        target.refreshLayout_expertList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_expertList, "field 'refreshLayout_expertList'", SwipeRefreshLayout.class);
        target.recyclerView_expertList = Utils.findRequiredViewAsType(source, R.id.recyclerView_expertList, "field 'recyclerView_expertList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HighProfitFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout_expertList = null;
        target.recyclerView_expertList = null;
    }
}
