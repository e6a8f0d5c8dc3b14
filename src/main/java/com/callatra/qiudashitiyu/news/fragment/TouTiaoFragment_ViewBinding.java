/*
 * Assigns TouTiaoFragment's refresh layout and recycler view fields from views found by id in the
 * source view, and fails if either view is missing or has the wrong type. unbind sets both fields
 * to null and drops the target.
 */
package com.callatra.qiudashitiyu.news.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class TouTiaoFragment_ViewBinding implements Unbinder {
    private TouTiaoFragment target;

    public TouTiaoFragment_ViewBinding(TouTiaoFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView_news_toutiao = Utils.findRequiredViewAsType(source, R.id.recyclerView_news_toutiao, "field 'recyclerView_news_toutiao'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TouTiaoFragment target = this.target;
        // The target is set to null just after this check, so a second unbind always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView_news_toutiao = null;
    }
}
