/*
 * Connects ResourceFeedbackActivity's annotated fields to the views of its inflated layout and
 * routes clicks on the release button to feedback. Each view is looked up as required, so a layout
 * that lacks one of these ids fails at bind time. unbind reverses this by nulling the fields and
 * removing the click listener, and a second call throws because target is already cleared.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class ResourceFeedbackActivity_ViewBinding implements Unbinder {
    private ResourceFeedbackActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View submitView;

    public ResourceFeedbackActivity_ViewBinding( ResourceFeedbackActivity target,  View source) {
        this.target = target;

        View view;
        target.recyclerView_feedBack = Utils.findRequiredViewAsType(source, R.id.recyclerView_feedBack, "field 'recyclerView_feedBack'", RecyclerView.class);
        target.textView_report_resource_title = Utils.findRequiredViewAsType(source, R.id.textView_report_resource_title, "field 'textView_report_resource_title'", TextView.class);
        target.editText_feedback_text = Utils.findRequiredViewAsType(source, R.id.edit_feedback_text, "field 'editText_feedback_text'", EditText.class);
        target.textView_feedback_text_num = Utils.findRequiredViewAsType(source, R.id.textView_feedback_text_num, "field 'textView_feedback_text_num'", TextView.class);
        target.textView_feedback_picture_num = Utils.findRequiredViewAsType(source, R.id.textView_feedback_picture_num, "field 'textView_feedback_picture_num'", TextView.class);
        target.edit_resource_feedback_amount = Utils.findRequiredViewAsType(source, R.id.edit_resource_feedback_amount, "field 'edit_resource_feedback_amount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_feedback_release, "method 'feedback'");
        submitView = view;
        // The debouncing listener ignores further clicks for a short moment after one is handled,
        // so a fast double tap calls feedback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.feedback();
            }
        });
    }

    @Override
    public void unbind() {
        ResourceFeedbackActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_feedBack = null;
        target.textView_report_resource_title = null;
        target.editText_feedback_text = null;
        target.textView_feedback_text_num = null;
        target.textView_feedback_picture_num = null;
        target.edit_resource_feedback_amount = null;

        submitView.setOnClickListener(null);
        submitView = null;

    }
}
