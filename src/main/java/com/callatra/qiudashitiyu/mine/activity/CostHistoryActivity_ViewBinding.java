/*
 * Binds the history RecyclerView, the balance TextView and the SwipeRefreshLayout into
 * CostHistoryActivity and nulls all three on unbind. Each view must exist with exactly the stated
 * type. The target reference is dropped before the fields are cleared, so a repeated unbind throws
 * IllegalStateException instead of running twice.
 */
package com.callatra.qiudashitiyu.mine.activity;

import com.callatra.qiudashitiyu.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CostHistoryActivity_ViewBinding implements Unbinder {
    private CostHistoryActivity target;

    public CostHistoryActivity_ViewBinding(CostHistoryActivity target, View source) {
        this.target = target;

        // Binding stops at the first missing or mistyped view, and the error names the quoted
        // field.
        target.rvCostHistory = Utils.findRequiredViewAsType(source, R.id.rvCostHistory, "field 'rvCostHistory'", RecyclerView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CostHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCostHistory = null;
        target.tvAccount = null;
        target.swipeRefreshLayout = null;
    }
}
