/*
 * Fills the fragment's refreshLayout and recyclerView_video_list from the inflated layout, failing
 * if either id is missing or has the wrong type; unbind clears both fields again.
 */
package com.callatra.qiudashitiyu.video.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView_video_list = Utils.findRequiredViewAsType(source, R.id.recycler_view_video_list, "field 'recyclerView_video_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView_video_list = null;
  }
}
