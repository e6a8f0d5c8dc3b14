/*
 * Binds NewsOtherFragment's refresh layout and list fields to the views with matching ids in the
 * given root, and throws if either is missing or has the wrong type. unbind nulls both fields and
 * its own fragment reference, so a second unbind throws IllegalStateException.
 */
package com.callatra.qiudashitiyu.news.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class NewsOtherFragment_ViewBinding implements Unbinder {
    private NewsOtherFragment fragment;

    public NewsOtherFragment_ViewBinding(NewsOtherFragment fragment, View view) {
        this.fragment = fragment;
        fragment.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SwipeRefreshLayout.class);
        fragment.recyclerView_news_other = Utils.findRequiredViewAsType(view, R.id.recyclerView_news_other, "field 'recyclerView_news_other'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsOtherFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the reference first is what makes any repeated unbind call fail.
            this.fragment = null;
            fragment.smartRefreshLayout = null;
            fragment.recyclerView_news_other = null;
        }
    }
}
