/*
 * Connects FeedbackActivity's annotated fields to views of the inflated layout and routes taps on
 * the submit button to feedback(). unbind undoes both and can run only once; a second call throws.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View submitView;

  /**
   * Each lookup throws with the quoted field name if the id is missing or the view has another
   * type.
   */
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView_feedBack = Utils.findRequiredViewAsType(source, R.id.recyclerView_feedBack, "field 'recyclerView_feedBack'", RecyclerView.class);
    target.radioGroup_feedback_type = Utils.findRequiredViewAsType(source, R.id.radioGroup_feedback_type, "field 'radioGroup_feedback_type'", RadioGroup.class);
    target.editText_feedback_text = Utils.findRequiredViewAsType(source, R.id.editText_feedback_text, "field 'editText_feedback_text'", EditText.class);
    target.textView_feedback_text_num = Utils.findRequiredViewAsType(source, R.id.textView_feedback_text_num, "field 'textView_feedback_text_num'", TextView.class);
    target.textView_feedback_picture_num = Utils.findRequiredViewAsType(source, R.id.textView_feedback_picture_num, "field 'textView_feedback_picture_num'", TextView.class);
    target.edit_lianxifangshi = Utils.findRequiredViewAsType(source, R.id.edit_lianxifangshi, "field 'edit_lianxifangshi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'feedback'");
    submitView = view;
    // The debouncing listener ignores extra taps that come in before the first one is handled, so
    // a quick double tap calls feedback() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedback();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_feedBack = null;
    target.radioGroup_feedback_type = null;
    target.editText_feedback_text = null;
    target.textView_feedback_text_num = null;
    target.textView_feedback_picture_num = null;
    target.edit_lianxifangshi = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
