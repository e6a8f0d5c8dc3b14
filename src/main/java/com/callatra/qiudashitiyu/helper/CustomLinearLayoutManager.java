/*
 * Extends LinearLayoutManager with two changes: onLayoutChildren swallows an
 * IndexOutOfBoundsException from the normal layout and prints its stack trace, and predictive item
 * animations are switched off. The three constructors pass straight through, so orientation,
 * reverse layout and XML attributes behave as in the parent.
 */
package com.callatra.qiudashitiyu.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager for lists whose data is replaced while a layout pass is pending (setNewData
 * during a scroll): the RecyclerView "inconsistency detected" IndexOutOfBoundsException of such a
 * pass is caught and the list is laid out again on the next pass.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // When the exception is caught, this pass ends without completing and nothing here
            // requests another layout, so the list is set right only by the next pass RecyclerView
            // runs.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView skip the pre-layout pass for predictive animations,
        // so that pass cannot use positions from before a data swap.
        return false;
    }
}
