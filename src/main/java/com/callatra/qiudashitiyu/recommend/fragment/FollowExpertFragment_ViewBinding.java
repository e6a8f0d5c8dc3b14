/*
 * Connects a FollowExpertFragment to seven views of its layout and routes clicks on the login text
 * to its toLogin method. The constructor stores each view in the fragment's public fields and
 * attaches a debouncing click listener. unbind clears the fields, removes that listener and drops
 * the target. It must run after the constructor and only once.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FollowExpertFragment_ViewBinding implements Unbinder {
    private FollowExpertFragment target;

    /**
     * Kept so unbind can detach the click listener. That view is not stored on the fragment.
     */
    private View loginButton;

    public FollowExpertFragment_ViewBinding(FollowExpertFragment target, View source) {
        this.target = target;

        target.refreshLayout_follow_expert = Utils.findRequiredViewAsType(source, R.id.refreshLayout_follow_expert, "field 'refreshLayout_follow_expert'", SwipeRefreshLayout.class);
        target.linearLayout_no_follow_expert = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_follow_expert, "field 'linearLayout_no_follow_expert'", LinearLayout.class);
        target.linearLayout_follow_expert = Utils.findRequiredViewAsType(source, R.id.linearLayout_follow_expert, "field 'linearLayout_follow_expert'", LinearLayout.class);
        target.layout_no_followExpert = Utils.findRequiredViewAsType(source, R.id.layout_no_followExpert, "field 'layout_no_followExpert'", LinearLayout.class);
        target.layout_no_login = Utils.findRequiredViewAsType(source, R.id.layout_no_login, "field 'layout_no_login'", LinearLayout.class);
        target.recyclerView_hotExpert = Utils.findRequiredViewAsType(source, R.id.recyclerView_hotExpert, "field 'recyclerView_hotExpert'", RecyclerView.class);
        target.recyclerView_followExpert = Utils.findRequiredViewAsType(source, R.id.recyclerView_followExpert, "field 'recyclerView_followExpert'", RecyclerView.class);
        // The message names the method because this view exists only to receive the click. A
        // layout without textView_toLogin fails here.
        loginButton = Utils.findRequiredView(source, R.id.textView_toLogin, "method 'toLogin'");
        // DebouncingOnClickListener drops further clicks that arrive in quick succession, so rapid
        // taps do not start several logins.
        loginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toLogin();
            }
        });
    }

    @Override
    public void unbind() {
        FollowExpertFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout_follow_expert = null;
        target.linearLayout_no_follow_expert = null;
        target.linearLayout_follow_expert = null;
        target.layout_no_followExpert = null;
        target.layout_no_login = null;
        target.recyclerView_hotExpert = null;
        target.recyclerView_followExpert = null;

        // The listener captures target, so removing it releases the fragment even if the view
        // outlives it.
        loginButton.setOnClickListener(null);
        loginButton = null;
    }
}
