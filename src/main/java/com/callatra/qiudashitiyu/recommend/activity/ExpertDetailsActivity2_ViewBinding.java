/*
 * Finds textView_follow in the source view and sends its clicks through a debouncing listener to
 * target.follow(). unbind clears the target and the listener, and a second unbind throws.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import com.callatra.qiudashitiyu.R;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExpertDetailsActivity2_ViewBinding implements Unbinder {
  private ExpertDetailsActivity2 target;

  private View followView;

  public ExpertDetailsActivity2_ViewBinding(final ExpertDetailsActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textView_follow, "method 'follow'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.follow();
      }
    });
  }

  @Override
  public void unbind() {
    // The cleared target marks the binding as released, which is what makes a repeated unbind
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    followView.setOnClickListener(null);
    followView = null;
  }
}
