/*
 * Adds nothing to View: no drawing, measuring or state, so it sizes like any plain view.
 */
package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Chart area of the match detail layout (MatchDetailBinding). Nothing in the app draws into it
 * yet, so it is a plain view of the layout's size.
 */
public class LineChartView extends View {

    public LineChartView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor; without it the view could not be
     * declared in XML.
     */
    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
