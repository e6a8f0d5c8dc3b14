/*
 * Finds the offer list and the balance text view in ExchangeFragment's inflated layout and assigns
 * them to its public fields. unbind nulls them again. If a view is missing, findRequiredViewAsType
 * fails, and the description string names the field.
 */
package com.callatra.qiudashitiyu.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class ExchangeFragment_ViewBinding implements Unbinder {
    private ExchangeFragment target;

    public ExchangeFragment_ViewBinding(ExchangeFragment target, View source) {
        this.target = target;

        target.recyclerView_exchange = Utils.findRequiredViewAsType(source, R.id.recyclerView_exchange, "field 'recyclerView_exchange'", RecyclerView.class);
        target.textView_exchange_jinbi = Utils.findRequiredViewAsType(source, R.id.textView_exchange_jinbi, "field 'textView_exchange_jinbi'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local first. Nulling this.target marks the binding as cleared, so a second
        // unbind throws.
        ExchangeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_exchange = null;
        target.textView_exchange_jinbi = null;
    }
}
