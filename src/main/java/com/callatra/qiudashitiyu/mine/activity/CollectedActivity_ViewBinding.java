/*
 * Binds the collected-list RecyclerView into CollectedActivity from the source view and nulls it
 * on unbind. The target is cleared on the first unbind, so a second unbind throws
 * IllegalStateException.
 */
package com.callatra.qiudashitiyu.mine.activity;

import com.callatra.qiudashitiyu.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CollectedActivity_ViewBinding implements Unbinder {
    private CollectedActivity target;

    public CollectedActivity_ViewBinding(CollectedActivity target, View source) {
        this.target = target;

        // Binding fails, naming this field, if the id is absent or the view is not a RecyclerView.
        target.recyclerView_collected = Utils.findRequiredViewAsType(source, R.id.recyclerView_collected,
                "field 'recyclerView_collected'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CollectedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_collected = null;
    }
}
