/*
 * Finds the list and the text view in ComposeFragment's inflated layout and assigns them to its
 * public fields. unbind sets them back to null. If a view is missing, findRequiredViewAsType
 * fails, and the description string names the field in that failure.
 */
package com.callatra.qiudashitiyu.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class ComposeFragment_ViewBinding implements Unbinder {
    private ComposeFragment target;

    public ComposeFragment_ViewBinding(ComposeFragment target, View source) {
        this.target = target;

        target.recyclerView_compose = Utils.findRequiredViewAsType(source, R.id.recyclerView_compose, "field 'recyclerView_compose'", RecyclerView.class);
        target.textView_compose_textContent = Utils.findRequiredViewAsType(source, R.id.textView_compose_textContent, "field 'textView_compose_textContent'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local first. Nulling this.target marks the binding as cleared, so a second
        // unbind call throws instead of running again.
        ComposeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_compose = null;
        target.textView_compose_textContent = null;
    }
}
