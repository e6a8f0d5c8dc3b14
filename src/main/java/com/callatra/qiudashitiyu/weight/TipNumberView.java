/*
 * Styles a TextView as a centred white 9sp number on an oval drawable that the view keeps and
 * reuses. Colour changes repaint that oval instead of replacing the background.
 */
package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Small round number tip (a player's shirt number on the formation): white text on a circle whose
 * colour setBackgroundColor sets. An empty number hides the tip.
 */
public class TipNumberView extends AppCompatTextView {

    private final GradientDrawable circle = new GradientDrawable();

    public TipNumberView(Context context) {
        this(context, null);
    }

    public TipNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        setIncludeFontPadding(false);
        // Equal 16dp minimums in both directions keep a short number on a round background rather
        // than one stretched to the text.
        int min = (int) (16 * getResources().getDisplayMetrics().density);
        setMinWidth(min);
        setMinHeight(min);
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#FFF44336"));
        setBackground(circle);
    }

    public void setNotifiText(String text) {
        setText(text);
        // INVISIBLE rather than GONE keeps the tip's space, so the surrounding layout does not
        // shift when a number is missing.
        setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Recolours the kept oval instead of letting View put in a plain colour drawable, so the
        // tip stays round.
        circle.setColor(color);
        setBackground(circle);
    }
}
