/*
 * Connects an ExpertFragment to its TabLayout and ViewPager and releases them again. The
 * constructor looks up both ids with Utils.findRequiredViewAsType, which throws if either is
 * missing or has the wrong type. unbind nulls both fields and the target, so a second unbind
 * throws.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class ExpertFragment_ViewBinding implements Unbinder {
    private ExpertFragment target;

    public ExpertFragment_ViewBinding(ExpertFragment target, View source) {
        this.target = target;

        target.tabLayout_expert = Utils.findRequiredViewAsType(source, R.id.tabLayout_expert, "field 'tabLayout_expert'", TabLayout.class);
        target.viewPager_expert = Utils.findRequiredViewAsType(source, R.id.viewPager_expert, "field 'viewPager_expert'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ExpertFragment target = this.target;
        // A null target means unbind already ran. The guard rejects a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout_expert = null;
        target.viewPager_expert = null;
    }
}
