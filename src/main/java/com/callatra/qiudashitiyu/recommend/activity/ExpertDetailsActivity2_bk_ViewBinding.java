/*
 * Binds the activity's annotated view fields to views found under a root view. The constructor
 * looks up each required view, casts it to the field's type and assigns it, and gives the follow
 * and chat views debouncing click listeners that call follow() and toChat(). unbind reverses this:
 * it nulls every field, removes both listeners and refuses a second call.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExpertDetailsActivity2_bk_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private ExpertDetailsActivity2_bk target;

    /**
     * Kept only so unbind can remove the click listeners it set on these two views.
     */
    private View followView;
    private View chatView;

    public ExpertDetailsActivity2_bk_ViewBinding(final ExpertDetailsActivity2_bk target, View view) {
        this.target = target;

        View view1;
        target.imageView_expert_head = Utils.findRequiredViewAsType(view, R.id.imageView_expert_head, "field 'imageView_expert_head'", ImageView.class);
        target.textView_expert_name = Utils.findRequiredViewAsType(view, R.id.textView_expert_name, "field 'textView_expert_name'", TextView.class);
        target.textView_expert_identity = Utils.findRequiredViewAsType(view, R.id.textView_expert_identity, "field 'textView_expert_identity'", TextView.class);
        // The description string names both the field and the click method; the lookup helper uses
        // it in its error message when the view is missing from the layout.
        view1 = Utils.findRequiredView(view, R.id.textView_follow, "field 'textView_follow' and method 'follow'");
        target.textView_follow = Utils.castView(view1, R.id.textView_follow, "field 'textView_follow'", TextView.class);
        followView = view1;
        // Clicks reach follow() through DebouncingOnClickListener rather than a plain listener.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.follow();
            }
        });
        view1 = Utils.findRequiredView(view, R.id.relativeLayout_chat, "field 'relativeLayout_chat' and method 'toChat'");
        target.relativeLayout_chat = Utils.castView(view1, R.id.relativeLayout_chat, "field 'relativeLayout_chat'", RelativeLayout.class);
        chatView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toChat();
            }
        });
        target.textView_expertDetails_description = Utils.findRequiredViewAsType(view, R.id.textView_expertDetails_description, "field 'textView_expertDetails_description'", TextView.class);
        target.relativeLayout_hide_type_match_expert_identity = Utils.findRequiredViewAsType(view, R.id.relativeLayout_hide_type_match_expert_identity, "field 'relativeLayout_hide_type_match_expert_identity'", LinearLayout.class);
        target.rl_tab_statistic = Utils.findRequiredViewAsType(view, R.id.rl_tab_statistic, "field 'rl_tab_statistic'", RelativeLayout.class);
        target.rl_tab_plan = Utils.findRequiredViewAsType(view, R.id.rl_tab_plan, "field 'rl_tab_plan'", RelativeLayout.class);
        target.tv_tab_statistic = Utils.findRequiredViewAsType(view, R.id.tv_tab_statistic, "field 'tv_tab_statistic'", TextView.class);
        // The indicators are plain View fields, so they are found without a type cast.
        target.v_tab_statistic_indicator = Utils.findRequiredView(view, R.id.v_tab_statistic_indicator, "field 'v_tab_statistic_indicator'");
        target.tv_tab_plan = Utils.findRequiredViewAsType(view, R.id.tv_tab_plan, "field 'tv_tab_plan'", TextView.class);
        target.v_tab_plan_indicator = Utils.findRequiredView(view, R.id.v_tab_plan_indicator, "field 'v_tab_plan_indicator'");
        target.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ExpertDetailsActivity2_bk target = this.target;
        // A second unbind throws here, because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView_expert_head = null;
        target.textView_expert_name = null;
        target.textView_expert_identity = null;
        target.textView_follow = null;
        target.relativeLayout_chat = null;
        target.textView_expertDetails_description = null;
        target.relativeLayout_hide_type_match_expert_identity = null;
        target.rl_tab_statistic = null;
        target.rl_tab_plan = null;
        target.tv_tab_statistic = null;
        target.v_tab_statistic_indicator = null;
        target.tv_tab_plan = null;
        target.v_tab_plan_indicator = null;
        target.refresh = null;

        // Removing the listeners drops their references to the activity held through the captured
        // target.
        followView.setOnClickListener(null);
        followView = null;
        chatView.setOnClickListener(null);
        chatView = null;
    }
}
