/*
 * Binds ReportActivity's type list, text field and counter, and routes debounced clicks on the
 * submit button to feedback. unbind may run once: it clears the three fields and removes the
 * listener, and a second call throws IllegalStateException.
 */
package com.callatra.qiudashitiyu.news.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View feedbackView;

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    target.recyclerView_report_type = Utils.findRequiredViewAsType(source, R.id.recyclerView_report_type, "field 'recyclerView_report_type'", RecyclerView.class);
    target.edit_report_text = Utils.findRequiredViewAsType(source, R.id.edit_report_text, "field 'edit_report_text'", EditText.class);
    target.textView_report_text_num = Utils.findRequiredViewAsType(source, R.id.textView_report_text_num, "field 'textView_report_text_num'", TextView.class);

    // Because source is reused here, any lookup added after this line would search within the
    // button rather than the whole layout.
    source = Utils.findRequiredView(source, R.id.btn_feedback, "method 'feedback'");
    feedbackView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedback();
      }
    });

  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.recyclerView_report_type = null;
    target.edit_report_text = null;
    target.textView_report_text_num = null;

    // Removing the listener drops its hold on the activity, which it captured through the final
    // target parameter.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
