/*
 * Connects the follow-resource fragment to its layout. Three required views go into its fields,
 * and the toLogin view gets a click listener that calls the fragment's toLogin. unbind undoes both
 * steps and may run only once.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class FollowResourceFragment_ViewBinding implements Unbinder {
    private FollowResourceFragment target;

    private View toLoginView;

    /**
     * Binds three fields and wires toLogin. The clicked view is kept so unbind can detach its
     * listener. DebouncingOnClickListener drops rapid repeat clicks.
     */
    public FollowResourceFragment_ViewBinding(final FollowResourceFragment target, View source) {
        this.target = target;

        target.refreshLayout_follow_expertResource = Utils.findRequiredViewAsType(source, R.id.refreshLayout_follow_expertResource, "field 'refreshLayout_follow_expertResource'", SwipeRefreshLayout.class);
        target.recyclerView_followExpertResource = Utils.findRequiredViewAsType(source, R.id.recyclerView_followExpertResource, "field 'recyclerView_followExpertResource'", RecyclerView.class);
        target.layout_no_login = Utils.findRequiredViewAsType(source, R.id.layout_no_login, "field 'layout_no_login'", LinearLayout.class);
        View view;
        // Found without a cast because only its click matters; the fragment keeps no field for
        // this view.
        view = Utils.findRequiredView(source, R.id.toLogin, "method 'toLogin'");
        toLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toLogin();
            }
        });
    }

    @Override
    public void unbind() {
        FollowResourceFragment target = this.target;
        // target is nulled before the fields are cleared, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout_follow_expertResource = null;
        target.recyclerView_followExpertResource = null;
        target.layout_no_login = null;

        // The anonymous listener captured target, so removing it drops that last hold on the
        // fragment.
        toLoginView.setOnClickListener(null);
        toLoginView = null;
    }
}
