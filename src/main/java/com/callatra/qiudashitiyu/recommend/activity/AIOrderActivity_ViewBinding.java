/*
 * Connects AIOrderActivity's layout to its fields and click methods. The constructor looks up
 * seven views by id and assigns them, then routes three clickable views to toPay, selectAliPay and
 * selectWechatPay. unbind undoes this once by clearing the fields and listeners; a second call
 * throws IllegalStateException because target is already null.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AIOrderActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private AIOrderActivity target;

    /**
     * Kept so that unbind can detach the listeners later.
     */
    private View toPayView;
    private View aliPayView;
    private View wechatPayView;

    public AIOrderActivity_ViewBinding(AIOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type; the
        // quoted text names the field in that error.
        target.textView_ai_total_price = Utils.findRequiredViewAsType(source, R.id.textView_ai_total_price, "field 'textView_ai_total_price'", TextView.class);
        target.textView_ai_order_resource = Utils.findRequiredViewAsType(source, R.id.textView_ai_order_resource, "field 'textView_ai_order_resource'", TextView.class);
        target.textView_ai_order_price = Utils.findRequiredViewAsType(source, R.id.textView_ai_order_price, "field 'textView_ai_order_price'", TextView.class);
        target.radioButton_ai_pay_wechat = Utils.findRequiredViewAsType(source, R.id.radioButton_ai_pay_wechat, "field 'radioButton_ai_pay_wechat'", RadioButton.class);
        target.radioButton_ai_pay_ali = Utils.findRequiredViewAsType(source, R.id.radioButton_ai_pay_ali, "field 'radioButton_ai_pay_ali'", RadioButton.class);
        target.checkbox_ai_agreement = Utils.findRequiredViewAsType(source, R.id.checkbox_ai_agreement, "field 'checkbox_ai_agreement'", CheckBox.class);
        target.textView_ai_agreement = Utils.findRequiredViewAsType(source, R.id.textView_ai_agreement, "field 'textView_ai_agreement'", TextView.class);

        toPayView = Utils.findRequiredView(source, R.id.buttonToPay, "method 'toPay'");
        // All three click targets go through DebouncingOnClickListener rather than a plain
        // OnClickListener. toPay is the one that creates an order on the server.
        toPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target here is the constructor parameter, not the field, so clearing the field
                // in unbind does not affect this call; removing the listener is what stops it.
                target.toPay();
            }
        });

        aliPayView = Utils.findRequiredView(source, R.id.alipayLayout, "method 'selectAliPay'");
        aliPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectAliPay();
            }
        });

        wechatPayView = Utils.findRequiredView(source, R.id.wechatPayLayout, "method 'selectWechatPay'");
        wechatPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectWechatPay();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local because this.target is nulled before the fields are cleared.
        AIOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_ai_total_price = null;
        target.textView_ai_order_resource = null;
        target.textView_ai_order_price = null;
        target.radioButton_ai_pay_wechat = null;
        target.radioButton_ai_pay_ali = null;
        target.checkbox_ai_agreement = null;
        target.textView_ai_agreement = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        toPayView.setOnClickListener(null);
        toPayView = null;
        aliPayView.setOnClickListener(null);
        aliPayView = null;
        wechatPayView.setOnClickListener(null);
        wechatPayView = null;
    }
}
