/*
 * Copies two required views, a tab strip and a pager, from the inflated layout into the fragment's
 * fields, and unbind clears both fields again.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;

/**
 * Describe  跟随
 */
public class FollowFragment_ViewBinding implements Unbinder {
    private FollowFragment target;

    public FollowFragment_ViewBinding(FollowFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type; the quoted
        // text names the field in that error.
        target.tabLayout_follow = Utils.findRequiredViewAsType(source, R.id.tabLayout_follow, "field 'tabLayout_follow'", TabLayout.class);
        target.viewPager_follow = Utils.findRequiredViewAsType(source, R.id.viewPager_follow, "field 'viewPager_follow'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FollowFragment target = this.target;
        // A second unbind throws here, because the first call nulled target before it cleared the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout_follow = null;
        target.viewPager_follow = null;
    }
}
