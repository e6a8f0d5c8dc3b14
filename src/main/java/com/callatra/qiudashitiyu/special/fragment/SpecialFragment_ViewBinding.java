/*
 * Binds SpecialFragment's header frame, background image, tab bar and pager fields for
 * ButterKnife. The constructor looks up each view by id and type in the inflated layout, and any
 * missing or mistyped view fails the bind. unbind clears all four fields so the fragment holds no
 * views after its own view goes away.
 */
package com.callatra.qiudashitiyu.special.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class SpecialFragment_ViewBinding implements Unbinder {
  private SpecialFragment target;

  public SpecialFragment_ViewBinding(SpecialFragment target, View source) {
    this.target = target;

    target.frameLayout_specialFragment = Utils.findRequiredViewAsType(source, R.id.frameLayout_specialFragment, "field 'frameLayout_specialFragment'", FrameLayout.class);
    target.imageView_specialFragment_tabBg = Utils.findRequiredViewAsType(source, R.id.imageView_specialFragment_tabBg, "field 'imageView_specialFragment_tabBg'", ImageView.class);
    target.tabLayout_specialFragment = Utils.findRequiredViewAsType(source, R.id.tabLayout_specialFragment, "field 'tabLayout_specialFragment'", TabLayout.class);
    target.viewPager_specialFragment = Utils.findRequiredViewAsType(source, R.id.viewPager_specialFragment, "field 'viewPager_specialFragment'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SpecialFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout_specialFragment = null;
    target.imageView_specialFragment_tabBg = null;
    target.tabLayout_specialFragment = null;
    target.viewPager_specialFragment = null;
  }
}
