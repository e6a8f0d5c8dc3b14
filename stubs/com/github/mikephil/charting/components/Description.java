// Stand-in for the MPAndroidChart library (not served): the description text drawn in a corner of the chart.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

public class Description extends ComponentBase {

    private String text = "Description Label";
    private Paint.Align mTextAlign = Paint.Align.RIGHT;

    public Description() {
        mTextSize = 8f;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextAlign(Paint.Align align) {
        mTextAlign = align;
    }

    public Paint.Align getTextAlign() {
        return mTextAlign;
    }
}
