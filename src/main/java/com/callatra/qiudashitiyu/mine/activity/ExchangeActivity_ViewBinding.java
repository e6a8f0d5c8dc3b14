/*
 * Binds the exchange-center TabLayout and non-swipeable pager into ExchangeActivity from the
 * source view, and nulls both fields on unbind. Both views are required with exactly these types.
 * Because the target is cleared on the first unbind, a second unbind throws IllegalStateException.
 */
package com.callatra.qiudashitiyu.mine.activity;

import com.callatra.qiudashitiyu.R;
import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.weight.NoScrollViewPager;

import butterknife.internal.Utils;

public class ExchangeActivity_ViewBinding implements Unbinder {
    private ExchangeActivity target;

    public ExchangeActivity_ViewBinding(ExchangeActivity target, View source) {
        this.target = target;

        target.tabLayout_exchange_center = Utils.findRequiredViewAsType(source, R.id.tabLayout_exchange_center,
                "field 'tabLayout_exchange_center'", TabLayout.class);
        // The layout must use NoScrollViewPager for this id, or binding fails and names this
        // field.
        target.viewPager_exchange_center = Utils.findRequiredViewAsType(source, R.id.viewPager_exchange_center,
                "field 'viewPager_exchange_center'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        ExchangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout_exchange_center = null;
        target.viewPager_exchange_center = null;
    }
}
