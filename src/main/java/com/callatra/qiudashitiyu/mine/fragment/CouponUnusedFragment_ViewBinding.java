/*
 * Connects CouponUnusedFragment to its layout. Three required views are assigned to the fragment's
 * public fields. The toExchange view gets a click listener that calls the fragment's toExchange
 * method. DebouncingOnClickListener forwards clicks through doClick and collapses clicks that
 * arrive together into one. unbind clears the fields, removes that listener and releases the view.
 * It may run only once.
 */
package com.callatra.qiudashitiyu.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CouponUnusedFragment_ViewBinding implements Unbinder {
    private CouponUnusedFragment target;

    /**
     * Kept only so that unbind can detach the click listener, because the fragment has no field
     * for this view.
     */
    private View toExchangeButton;

    public CouponUnusedFragment_ViewBinding(CouponUnusedFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView_coupon = Utils.findRequiredViewAsType(source, R.id.recyclerView_coupon, "field 'recyclerView_coupon'", RecyclerView.class);
        target.relativeLayout_coupon_tiyan = Utils.findRequiredViewAsType(source, R.id.relativeLayout_coupon_tiyan, "field 'relativeLayout_coupon_tiyan'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.toExchange, "method 'toExchange'");
        toExchangeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the constructor's target parameter. unbind removes this listener, so it
                // stops firing once the bindings are cleared.
                target.toExchange();
            }
        });
    }

    @Override
    public void unbind() {
        CouponUnusedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView_coupon = null;
        target.relativeLayout_coupon_tiyan = null;

        // The listener is removed before the reference is dropped, because this field is the only
        // handle to the view here.
        toExchangeButton.setOnClickListener(null);
        toExchangeButton = null;
    }
}
