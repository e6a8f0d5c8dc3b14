/*
 * Connects AIFragment's fields to views in its inflated layout and routes taps on three of them to
 * toPay, follow and showRule. The constructor fills every field and registers the listeners.
 * unbind reverses this by nulling each field and removing each listener, and it may run only once
 * per binding.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.callatra.qiudashitiyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the target so that unbind can null its fields. Keeps the three clickable views so that
 * their listeners can be removed later.
 */
public class AIFragment_ViewBinding implements Unbinder {
  private AIFragment target;

  /**
   * The follow button, kept only so that unbind can remove its click listener.
   */
  private View followView;

  /**
   * The activate block, kept only so that unbind can remove its click listener.
   */
  private View activateView;

  /**
   * The rule link, which has no field on the target and is kept here only for unbind.
   */
  private View ruleView;

  public AIFragment_ViewBinding(final AIFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type, with the quoted
    // field name in the message.
    target.appBar_ai = Utils.findRequiredViewAsType(source, R.id.appBar_ai, "field 'appBar_ai'", AppBarLayout.class);
    target.refreshLayout_ai = Utils.findRequiredViewAsType(source, R.id.refreshLayout_ai, "field 'refreshLayout_ai'", SwipeRefreshLayout.class);
    // Found and cast in two steps because this view needs both a field and a click listener.
    view = Utils.findRequiredView(source, R.id.linearLayout_activate_ai, "field 'linearLayout_activate_ai' and method 'toPay'");
    target.linearLayout_activate_ai = Utils.castView(view, R.id.linearLayout_activate_ai, "field 'linearLayout_activate_ai'", LinearLayout.class);
    activateView = view;
    // Taps go through a debouncing listener, so rapid repeated taps do not call toPay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPay();
      }
    });
    target.textView_aiExpert_name = Utils.findRequiredViewAsType(source, R.id.textView_aiExpert_name, "field 'textView_aiExpert_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_follow, "field 'textView_follow' and method 'follow'");
    target.textView_follow = Utils.castView(view, R.id.textView_follow, "field 'textView_follow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    target.textView_aiExpert_description = Utils.findRequiredViewAsType(source, R.id.textView_aiExpert_description, "field 'textView_aiExpert_description'", TextView.class);
    target.textView_item_profit = Utils.findRequiredViewAsType(source, R.id.textView_item_profit, "field 'textView_item_profit'", TextView.class);
    target.textView_item_rate_profit = Utils.findRequiredViewAsType(source, R.id.textView_item_rate_profit, "field 'textView_item_rate_profit'", TextView.class);
    target.textView_item_profit_rate = Utils.findRequiredViewAsType(source, R.id.textView_item_profit_rate, "field 'textView_item_profit_rate'", TextView.class);
    target.textView_item_fit = Utils.findRequiredViewAsType(source, R.id.textView_item_fit, "field 'textView_item_fit'", TextView.class);
    target.textView_item_rate_fit = Utils.findRequiredViewAsType(source, R.id.textView_item_rate_fit, "field 'textView_item_rate_fit'", TextView.class);
    target.textView_item_fit_rate = Utils.findRequiredViewAsType(source, R.id.textView_item_fit_rate, "field 'textView_item_fit_rate'", TextView.class);
    target.textView_item_max_red = Utils.findRequiredViewAsType(source, R.id.textView_item_max_red, "field 'textView_item_max_red'", TextView.class);
    target.textView_item_max_red_text = Utils.findRequiredViewAsType(source, R.id.textView_item_max_red_text, "field 'textView_item_max_red_text'", TextView.class);
    target.recyclerView_today_calculate = Utils.findRequiredViewAsType(source, R.id.recyclerView_today_calculate, "field 'recyclerView_today_calculate'", RecyclerView.class);
    target.recyclerView_history_calculate = Utils.findRequiredViewAsType(source, R.id.recyclerView_history_calculate, "field 'recyclerView_history_calculate'", RecyclerView.class);
    target.textView_ai_price = Utils.findRequiredViewAsType(source, R.id.textView_ai_price, "field 'textView_ai_price'", TextView.class);
    // Found but not cast, because only the click handler is bound to this id.
    view = Utils.findRequiredView(source, R.id.textView_ai_rule, "method 'showRule'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRule();
      }
    });
  }

  @Override
  public void unbind() {
    AIFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar_ai = null;
    target.refreshLayout_ai = null;
    target.linearLayout_activate_ai = null;
    target.textView_aiExpert_name = null;
    target.textView_follow = null;
    target.textView_aiExpert_description = null;
    target.textView_item_profit = null;
    target.textView_item_rate_profit = null;
    target.textView_item_profit_rate = null;
    target.textView_item_fit = null;
    target.textView_item_rate_fit = null;
    target.textView_item_fit_rate = null;
    target.textView_item_max_red = null;
    target.textView_item_max_red_text = null;
    target.recyclerView_today_calculate = null;
    target.recyclerView_history_calculate = null;
    target.textView_ai_price = null;

    // Listeners call back into the fragment, so they are removed along with the view references.
    activateView.setOnClickListener(null);
    activateView = null;
    followView.setOnClickListener(null);
    followView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
