/*
 * Binds the coupon TabLayout and the non-swipeable pager into CouponActivity, and nulls both on
 * unbind. Binding fails with the field name if either id is missing or has another type. Unbinding
 * twice throws because the first call drops the target reference.
 */
package com.callatra.qiudashitiyu.mine.activity;

import com.callatra.qiudashitiyu.R;
import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.weight.NoScrollViewPager;

import butterknife.internal.Utils;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        this.target = target;

        // The pager is bound as NoScrollViewPager, so the layout must use that class for this id.
        target.tabLayout_coupon = Utils.findRequiredViewAsType(source, R.id.tabLayout_coupon,
                "field 'tabLayout_coupon'", TabLayout.class);
        target.viewPager_coupon = Utils.findRequiredViewAsType(source, R.id.viewPager_coupon,
                "field 'viewPager_coupon'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        CouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout_coupon = null;
        target.viewPager_coupon = null;
    }
}
