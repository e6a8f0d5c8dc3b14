/*
 * Binds RecommendFragment's tab bar, pager, background image, message count text and message area
 * to its fields, and sends clicks on the message area to toMessage. unbind clears those fields,
 * detaches the click listener and may run only once.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  private View messageView;

  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    target.tabLayout_recommentFragment = Utils.findRequiredViewAsType(source, R.id.tabHost_recommentFragment, "field 'tabLayout_recommentFragment'", TabLayout.class);
    target.viewPager_recommentFragment = Utils.findRequiredViewAsType(source, R.id.viewPager_recommentFragment, "field 'viewPager_recommentFragment'", ViewPager.class);
    target.imageView_bg = Utils.findRequiredViewAsType(source, R.id.imageView_bg, "field 'imageView_bg'", ImageView.class);
    target.tipNumberView_messageCount = Utils.findRequiredViewAsType(source, R.id.tipNumberView_messageCount, "field 'tipNumberView_messageCount'", TextView.class);
    // The message area is looked up once as a plain View. That view is then cast for the field and
    // also kept for the click listener.
    View view = Utils.findRequiredView(source, R.id.relativeLayout_recommentMessage, "field 'relativeLayout_recommentMessage' and method 'toMessage'");
    target.relativeLayout_recommentMessage = Utils.castView(view, R.id.relativeLayout_recommentMessage, "field 'relativeLayout_recommentMessage'", RelativeLayout.class);
    // messageView is kept so that unbind can remove the listener from this same view after the
    // fragment's fields are cleared.
    messageView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so the message screen opens only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toMessage();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A null target means unbind already ran, so a second call throws rather than touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout_recommentFragment = null;
    target.viewPager_recommentFragment = null;
    target.imageView_bg = null;
    target.tipNumberView_messageCount = null;
    target.relativeLayout_recommentMessage = null;

    // Removing the listener drops its hold on target, so the view no longer calls toMessage after
    // unbind.
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
