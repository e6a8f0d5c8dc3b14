/*
 * Binds a MatchAnalyseFragment's view fields to views found in an inflated layout, and clears them
 * again. The constructor looks up every view by id in source and stores it on the target, so the
 * fragment's fields are usable as soon as it returns. unbind later sets those same fields back to
 * null and drops the target, so calls must go construct, then unbind once. No click listeners are
 * set here, so unbinding only has to clear references.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class MatchAnalyseFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields are filled in. It becomes null in unbind, which is how a
     * second unbind call is detected.
     */
    private MatchAnalyseFragment target;

    /**
     * Each lookup is required: ButterKnife's Utils throws if the id is not present in source or
     * the view is not of the given class. The quoted description names the field so that error
     * message points at it.
     */
    public MatchAnalyseFragment_ViewBinding(MatchAnalyseFragment target, View source) {
        this.target = target;

        target.linearLayout_analyse_integral_rank = Utils.findRequiredViewAsType(source, R.id.linearLayout_analyse_integral_rank, "field 'linearLayout_analyse_integral_rank'", LinearLayout.class);
        target.recyclerView_analyse_integral_rank = Utils.findRequiredViewAsType(source, R.id.recyclerView_analyse_integral_rank, "field 'recyclerView_analyse_integral_rank'", RecyclerView.class);
        target.linearLayout_analyse_history = Utils.findRequiredViewAsType(source, R.id.linearLayout_analyse_history, "field 'linearLayout_analyse_history'", LinearLayout.class);
        target.linearLayout_analyse_recent_result = Utils.findRequiredViewAsType(source, R.id.linearLayout_analyse_recent_result, "field 'linearLayout_analyse_recent_result'", LinearLayout.class);
        target.recyclerView_history_battle = Utils.findRequiredViewAsType(source, R.id.recyclerView_history_battle, "field 'recyclerView_history_battle'", RecyclerView.class);
        target.textView_history_match = Utils.findRequiredViewAsType(source, R.id.textView_history_match, "field 'textView_history_match'", TextView.class);
        target.textView_history_host_guest = Utils.findRequiredViewAsType(source, R.id.textView_history_host_guest, "field 'textView_history_host_guest'", TextView.class);
        target.recyclerView_recent_result_team_1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_recent_result_team_1, "field 'recyclerView_recent_result_team_1'", RecyclerView.class);
        target.recyclerView_recent_result_team_2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_recent_result_team_2, "field 'recyclerView_recent_result_team_2'", RecyclerView.class);
        target.textView_recent_result_match = Utils.findRequiredViewAsType(source, R.id.textView_recent_result_match, "field 'textView_recent_result_match'", TextView.class);
        target.textView_recent_result_host_guest = Utils.findRequiredViewAsType(source, R.id.textView_recent_result_host_guest, "field 'textView_recent_result_host_guest'", TextView.class);
        target.linearLayout_analyse_schedule = Utils.findRequiredViewAsType(source, R.id.linearLayout_analyse_schedule, "field 'linearLayout_analyse_schedule'", LinearLayout.class);
        target.recyclerView_analyse_schedule_team_1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_analyse_schedule_team_1, "field 'recyclerView_analyse_schedule_team_1'", RecyclerView.class);
        target.recyclerView_analyse_schedule_team_2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_analyse_schedule_team_2, "field 'recyclerView_analyse_schedule_team_2'", RecyclerView.class);
        // lly_empty is looked up without a class, so the fragment gets it as a plain View and no
        // cast check is made.
        target.lly_empty = Utils.findRequiredView(source, R.id.lly_empty, "field 'lly_empty'");
    }

    @Override
    public void unbind() {
        // Copy to a local so the field can be cleared before the fragment's fields are reset.
        MatchAnalyseFragment target = this.target;
        // Unbinding twice is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field stops the fragment from keeping views alive after its layout is
        // gone; the list here mirrors the constructor one for one.
        target.linearLayout_analyse_integral_rank = null;
        target.recyclerView_analyse_integral_rank = null;
        target.linearLayout_analyse_history = null;
        target.linearLayout_analyse_recent_result = null;
        target.recyclerView_history_battle = null;
        target.textView_history_match = null;
        target.textView_history_host_guest = null;
        target.recyclerView_recent_result_team_1 = null;
        target.recyclerView_recent_result_team_2 = null;
        target.textView_recent_result_match = null;
        target.textView_recent_result_host_guest = null;
        target.linearLayout_analyse_schedule = null;
        target.recyclerView_analyse_schedule_team_1 = null;
        target.recyclerView_analyse_schedule_team_2 = null;
        target.lly_empty = null;
    }
}
