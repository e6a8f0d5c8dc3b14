/*
 * Connects OrderActivity's annotated fields and click methods to views under a root view. The
 * constructor finds each required view, casts it to the field's type and assigns it into the
 * target, then attaches debouncing click listeners on three views that call toPay, selectAliPay
 * and selectWechatPay. unbind undoes all of this by nulling the fields and detaching the
 * listeners; it may run only once.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where null marks the bindings as cleared.
   */
  private OrderActivity target;

  /**
   * The click-bound views are kept only so unbind can detach their listeners.
   */
  private View viewToPay;

  private View viewSelectWechatPay;

  private View viewSelectAliPay;

  /**
   * Utils.findRequiredViewAsType throws when a view with the id is missing or of another type; the
   * description string names the field or method in that error.
   */
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.textView_total_price = Utils.findRequiredViewAsType(source, R.id.textView_total_price, "field 'textView_total_price'", TextView.class);
    target.textView_order_resource = Utils.findRequiredViewAsType(source, R.id.textView_order_resource, "field 'textView_order_resource'", TextView.class);
    target.textView_order_price = Utils.findRequiredViewAsType(source, R.id.textView_order_price, "field 'textView_order_price'", TextView.class);
    target.textView_order_discount = Utils.findRequiredViewAsType(source, R.id.textView_order_discount, "field 'textView_order_discount'", TextView.class);
    target.textView_account_balance = Utils.findRequiredViewAsType(source, R.id.textView_account_balance, "field 'textView_account_balance'", TextView.class);
    target.linearLayout_balance_insufficient = Utils.findRequiredViewAsType(source, R.id.linearLayout_balance_insufficient, "field 'linearLayout_balance_insufficient'", LinearLayout.class);
    target.textView_insufficient_balance = Utils.findRequiredViewAsType(source, R.id.textView_insufficient_balance, "field 'textView_insufficient_balance'", TextView.class);
    target.recyclerView_recharge = Utils.findRequiredViewAsType(source, R.id.recyclerView_recharge, "field 'recyclerView_recharge'", RecyclerView.class);
    target.radioButton_pay_wechat = Utils.findRequiredViewAsType(source, R.id.radioButton_pay_wechat, "field 'radioButton_pay_wechat'", RadioButton.class);
    target.radioButton_pay_ali = Utils.findRequiredViewAsType(source, R.id.radioButton_pay_ali, "field 'radioButton_pay_ali'", RadioButton.class);
    target.checkbox_order_agreement = Utils.findRequiredViewAsType(source, R.id.checkbox_order_agreement, "field 'checkbox_order_agreement'", CheckBox.class);
    target.textView_pay_explain = Utils.findRequiredViewAsType(source, R.id.textView_pay_explain, "field 'textView_pay_explain'", TextView.class);
    target.textView_order_agreement = Utils.findRequiredViewAsType(source, R.id.textView_order_agreement, "field 'textView_order_agreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_confirm_order, "method 'toPay'");
    viewToPay = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on the confirm
    // view does not run toPay twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_ali_pay, "method 'selectAliPay'");
    viewSelectAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAliPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_wechat_pay, "method 'selectWechatPay'");
    viewSelectWechatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectWechatPay();
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // The target is cleared first, so a second unbind fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_total_price = null;
    target.textView_order_resource = null;
    target.textView_order_price = null;
    target.textView_order_discount = null;
    target.textView_account_balance = null;
    target.linearLayout_balance_insufficient = null;
    target.textView_insufficient_balance = null;
    target.recyclerView_recharge = null;
    target.radioButton_pay_wechat = null;
    target.radioButton_pay_ali = null;
    target.checkbox_order_agreement = null;
    target.textView_pay_explain = null;
    target.textView_order_agreement = null;

    // Detaching the listeners stops the views from keeping the activity reachable through their
    // anonymous listeners.
    viewToPay.setOnClickListener(null);
    viewToPay = null;
    viewSelectAliPay.setOnClickListener(null);
    viewSelectAliPay = null;
    viewSelectWechatPay.setOnClickListener(null);
    viewSelectWechatPay = null;
  }
}
