/*
 * Looks up the refresh layout and the list in the inflated layout and assigns them to
 * CouponUsedFragment's public fields. unbind sets them back to null. If a view is missing,
 * findRequiredViewAsType fails during construction, and the description string names the field.
 */
package com.callatra.qiudashitiyu.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class CouponUsedFragment_ViewBinding implements Unbinder {
    private CouponUsedFragment target;

    public CouponUsedFragment_ViewBinding(CouponUsedFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView_coupon = Utils.findRequiredViewAsType(source, R.id.recyclerView_coupon, "field 'recyclerView_coupon'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CouponUsedFragment target = this.target;
        // unbind works only once. A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView_coupon = null;
    }
}
