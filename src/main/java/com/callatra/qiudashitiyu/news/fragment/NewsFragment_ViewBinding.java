/*
 * Binds NewsFragment's tab strip and pager fields to the views with matching ids in the given
 * root, and throws if either is missing or has the wrong type. unbind nulls both fields and drops
 * its fragment reference, so a second unbind throws IllegalStateException.
 */
package com.callatra.qiudashitiyu.news.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment fragment;

    public NewsFragment_ViewBinding(NewsFragment fragment, View view) {
        this.fragment = fragment;
        fragment.tabLayout_newsFragment = Utils.findRequiredViewAsType(view, R.id.tabLayout_newsFragment, "field 'tabLayout_newsFragment'", TabLayout.class);
        fragment.viewPager_newsFragment = Utils.findRequiredViewAsType(view, R.id.viewPager_newsFragment, "field 'viewPager_newsFragment'", ViewPager.class);
    }

    @Override
    public void unbind() {
        NewsFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the reference first is what makes any later unbind call fail.
            this.fragment = null;
            fragment.tabLayout_newsFragment = null;
            fragment.viewPager_newsFragment = null;
        }
    }
}
