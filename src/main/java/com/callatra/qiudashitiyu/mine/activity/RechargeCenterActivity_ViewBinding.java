/*
 * Connects RechargeCenterActivity to its layout. The constructor looks up seven views into the
 * activity's fields and wires three click targets to toPay, selectAliPay and selectWechatPay,
 * keeping each clicked view so unbind can detach its listener. unbind reverses this and can run
 * only once.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RechargeCenterActivity_ViewBinding implements Unbinder {
  private RechargeCenterActivity target;

  private View toPayView;

  private View selectAliPayView;

  private View selectWechatPayView;

  public RechargeCenterActivity_ViewBinding(final RechargeCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type, so the
    // layout and the field types must stay in step.
    target.textView_account_balance = Utils.findRequiredViewAsType(source, R.id.textView_account_balance, "field 'textView_account_balance'", TextView.class);
    target.recyclerView_recharge = Utils.findRequiredViewAsType(source, R.id.recyclerView_recharge, "field 'recyclerView_recharge'", RecyclerView.class);
    target.radioButton_pay_wechat = Utils.findRequiredViewAsType(source, R.id.radioButton_pay_wechat, "field 'radioButton_pay_wechat'", RadioButton.class);
    target.radioButton_pay_ali = Utils.findRequiredViewAsType(source, R.id.radioButton_pay_ali, "field 'radioButton_pay_ali'", RadioButton.class);
    target.checkbox_vouchercenter_agreement = Utils.findRequiredViewAsType(source, R.id.checkbox_vouchercenter_agreement, "field 'checkbox_vouchercenter_agreement'", CheckBox.class);
    target.textView_pay_explain = Utils.findRequiredViewAsType(source, R.id.textView_pay_explain, "field 'textView_pay_explain'", TextView.class);
    target.textView_vouchercenter_agreement = Utils.findRequiredViewAsType(source, R.id.textView_vouchercenter_agreement, "field 'textView_vouchercenter_agreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toPay, "method 'toPay'");
    toPayView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier bound click is still
    // in the same main-loop turn, which limits accidental double recharge requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectAliPay, "method 'selectAliPay'");
    selectAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAliPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectWechatPay, "method 'selectWechatPay'");
    selectWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectWechatPay();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeCenterActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so the activity must not touch them once
    // unbound.
    target.textView_account_balance = null;
    target.recyclerView_recharge = null;
    target.radioButton_pay_wechat = null;
    target.radioButton_pay_ali = null;
    target.checkbox_vouchercenter_agreement = null;
    target.textView_pay_explain = null;
    target.textView_vouchercenter_agreement = null;

    // Listeners are removed before the views are released, so a late click can no longer reach the
    // cleared target.
    toPayView.setOnClickListener(null);
    toPayView = null;
    selectAliPayView.setOnClickListener(null);
    selectAliPayView = null;
    selectWechatPayView.setOnClickListener(null);
    selectWechatPayView = null;
  }
}
