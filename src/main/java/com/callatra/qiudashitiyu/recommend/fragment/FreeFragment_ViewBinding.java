/*
 * Binds the free fragment's five views into its fields and routes clicks on the subscribe text
 * view to subscribe. unbind nulls all five fields, removes that listener and throws if called a
 * second time.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class FreeFragment_ViewBinding implements Unbinder {
    private FreeFragment target;

    private View subscribeView;

    public FreeFragment_ViewBinding(final FreeFragment target, View source) {
        this.target = target;

        target.refreshLayout_freeResourceFragment = Utils.findRequiredViewAsType(source, R.id.refreshLayout_freeResourceFragment, "field 'refreshLayout_freeResourceFragment'", SwipeRefreshLayout.class);
        target.recyclerView_freeResource = Utils.findRequiredViewAsType(source, R.id.recyclerView_freeResource, "field 'recyclerView_freeResource'", RecyclerView.class);
        target.textView_subscribe_context = Utils.findRequiredViewAsType(source, R.id.textView_subscribe_context, "field 'textView_subscribe_context'", TextView.class);
        View view;
        // One lookup serves both the field and the click binding. The view is found once, then
        // castView checks that it is a TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.textView_subsribe, "field 'textView_subsribe' and method 'subscribe'");
        target.textView_subsribe = Utils.castView(view, R.id.textView_subsribe, "field 'textView_subsribe'", TextView.class);
        subscribeView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap calls subscribe only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.subscribe();
            }
        });
        target.relativeLayout_subscribe = Utils.findRequiredViewAsType(source, R.id.relativeLayout_subscribe, "field 'relativeLayout_subscribe'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FreeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout_freeResourceFragment = null;
        target.recyclerView_freeResource = null;
        target.textView_subscribe_context = null;
        target.textView_subsribe = null;
        target.relativeLayout_subscribe = null;

        // The anonymous listener captured target, so removing it drops that hold on the fragment.
        subscribeView.setOnClickListener(null);
        subscribeView = null;
    }
}
