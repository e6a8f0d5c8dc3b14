// Stand-in for the ConsecutiveScroller library (not served): a vertical layout whose children are
// stacked. The app only casts a view to it, so the stand-in keeps no scrolling of its own.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stacks children vertically only; the library's layout also scrolls them.
 */
public class ConsecutiveScrollerLayout extends LinearLayout {

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
