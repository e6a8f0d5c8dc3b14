package com.callatra.qiudashitiyu.recommend.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import binding.DebouncingClickListener;
import binding.ViewFinder;

/**
 * Assigns the annotated view fields and routes clicks on the pay button and the two layout rows to
 * the activity's methods. The activity's views stay null until this constructor runs.
 */
public class AIOrderActivity_ViewBinding implements Unbinder {

    private AIOrderActivity target;

    private View toPayView;
    private View aliPayView;
    private View wechatPayView;

    public AIOrderActivity_ViewBinding(AIOrderActivity target, View source) {
        this.target = target;

        target.textView_ai_total_price = ViewFinder.findViewAsType(source, R.id.textView_ai_total_price, "field 'textView_ai_total_price'", TextView.class);
        target.textView_ai_order_resource = ViewFinder.findViewAsType(source, R.id.textView_ai_order_resource, "field 'textView_ai_order_resource'", TextView.class);
        target.textView_ai_order_price = ViewFinder.findViewAsType(source, R.id.textView_ai_order_price, "field 'textView_ai_order_price'", TextView.class);
        target.radioButton_ai_pay_wechat = ViewFinder.findViewAsType(source, R.id.radioButton_ai_pay_wechat, "field 'radioButton_ai_pay_wechat'", RadioButton.class);
        target.radioButton_ai_pay_ali = ViewFinder.findViewAsType(source, R.id.radioButton_ai_pay_ali, "field 'radioButton_ai_pay_ali'", RadioButton.class);
        target.checkbox_ai_agreement = ViewFinder.findViewAsType(source, R.id.checkbox_ai_agreement, "field 'checkbox_ai_agreement'", CheckBox.class);
        target.textView_ai_agreement = ViewFinder.findViewAsType(source, R.id.textView_ai_agreement, "field 'textView_ai_agreement'", TextView.class);

        toPayView = ViewFinder.findView(source, R.id.buttonToPay, "method 'toPay'");
        // All three click targets go through DebouncingClickListener rather than a plain
        // OnClickListener. toPay is the one that creates an order on the server.
        toPayView.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View view) {
                target.toPay();
            }
        });

        aliPayView = ViewFinder.findView(source, R.id.alipayLayout, "method 'selectAliPay'");
        aliPayView.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View view) {
                target.selectAliPay();
            }
        });

        wechatPayView = ViewFinder.findView(source, R.id.wechatPayLayout, "method 'selectWechatPay'");
        wechatPayView.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View view) {
                target.selectWechatPay();
            }
        });
    }

    @Override
    public void unbind() {
        AIOrderActivity target = this.target;
        // Unbinding twice is an error, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are reset so the activity no longer holds views, and the click listeners are
        // removed so the views no longer hold the activity through the anonymous listeners.
        target.textView_ai_total_price = null;
        target.textView_ai_order_resource = null;
        target.textView_ai_order_price = null;
        target.radioButton_ai_pay_wechat = null;
        target.radioButton_ai_pay_ali = null;
        target.checkbox_ai_agreement = null;
        target.textView_ai_agreement = null;

        toPayView.setOnClickListener(null);
        toPayView = null;
        aliPayView.setOnClickListener(null);
        aliPayView = null;
        wechatPayView.setOnClickListener(null);
        wechatPayView = null;
    }
}
