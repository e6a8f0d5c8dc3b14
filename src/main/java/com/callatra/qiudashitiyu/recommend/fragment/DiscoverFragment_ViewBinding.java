/*
 * Connects a DiscoverFragment to the views of its inflated layout and releases them again. The
 * constructor looks up ten view ids in the source view and stores each view, cast to its expected
 * type, in a public field of the fragment. unbind nulls those same fields and drops the fragment
 * reference. The constructor must run before unbind, and unbind may run only once.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.weight.VpSwipeRefreshLayout;
import com.youth.banner.Banner;

import butterknife.internal.Utils;

public class DiscoverFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment that was bound. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private DiscoverFragment target;

    /**
     * Utils.findRequiredViewAsType throws when an id is missing from the source layout or the view
     * has a different type. The quoted field name is used only in that error message, so a layout
     * change surfaces here rather than later as a null field.
     */
    public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
        this.target = target;

        target.refreshLayout_discoverFragment = Utils.findRequiredViewAsType(source, R.id.refreshLayout_discoverFragment, "field 'refreshLayout_discoverFragment'", VpSwipeRefreshLayout.class);
        target.appbar_discoverFragment = Utils.findRequiredViewAsType(source, R.id.appbar_discoverFragment, "field 'appbar_discoverFragment'", AppBarLayout.class);
        target.tabLayout_discoverFragment_expert = Utils.findRequiredViewAsType(source, R.id.tabLayout_discoverFragment_expert, "field 'tabLayout_discoverFragment_expert'", TabLayout.class);
        target.viewPager_discoverFragment_expert = Utils.findRequiredViewAsType(source, R.id.viewPager_discoverFragment_expert, "field 'viewPager_discoverFragment_expert'", ViewPager.class);
        target.banner_discoverFragment = Utils.findRequiredViewAsType(source, R.id.banner_discoverFragment, "field 'banner_discoverFragment'", Banner.class);
        target.tabLayout_discoverFragment_resource = Utils.findRequiredViewAsType(source, R.id.tabLayout_discoverFragment_resource, "field 'tabLayout_discoverFragment_resource'", TabLayout.class);
        target.recyclerView_discoverFragment_resource = Utils.findRequiredViewAsType(source, R.id.recyclerView_discoverFragment_resource, "field 'recyclerView_discoverFragment_resource'", RecyclerView.class);
        target.recyclerView_discoverFragment_match_notice = Utils.findRequiredViewAsType(source, R.id.recyclerView_discoverFragment_match_notice, "field 'recyclerView_discoverFragment_match_notice'", RecyclerView.class);
        target.ll_hot_living = Utils.findRequiredViewAsType(source, R.id.ll_hot_living, "field 'll_hot_living'", LinearLayout.class);
        target.rv_hot_living = Utils.findRequiredViewAsType(source, R.id.rv_hot_living, "field 'rv_hot_living'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DiscoverFragment target = this.target;
        // Reading the field into a local first lets the method detect a repeated call. The second
        // call finds null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so the fragment stops holding views
        // after its layout is torn down. A field added to the constructor needs a matching line in
        // this list.
        target.refreshLayout_discoverFragment = null;
        target.appbar_discoverFragment = null;
        target.tabLayout_discoverFragment_expert = null;
        target.viewPager_discoverFragment_expert = null;
        target.banner_discoverFragment = null;
        target.tabLayout_discoverFragment_resource = null;
        target.recyclerView_discoverFragment_resource = null;
        target.recyclerView_discoverFragment_match_notice = null;
        target.ll_hot_living = null;
        target.rv_hot_living = null;
    }
}
