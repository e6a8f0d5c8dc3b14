/*
 * Binds RedManFragment's expert grid to its field and sets it back to null on unbind.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class RedManFragment_ViewBinding implements Unbinder {
  private RedManFragment target;

  public RedManFragment_ViewBinding(RedManFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this RecyclerView or the view has another type.
    target.recyclerView_expert = Utils.findRequiredViewAsType(source, R.id.recyclerView_expert, "field 'recyclerView_expert'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RedManFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only one unbind is allowed, because the second finds target null and throws.
    this.target = null;

    target.recyclerView_expert = null;
  }
}
