/*
 * Styles a TextView entirely in code: white 10sp fake-bold text, 4dp side padding and a red
 * rounded drawable. A local helper converts the dp values with rounding.
 */
package com.callatra.qiudashitiyu.weight.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Small count badge: white bold text centred on a red pill (a circle for one character).
 */
public class BadgeViewPro extends AppCompatTextView {

    public BadgeViewPro(Context context) {
        this(context, null);
    }

    public BadgeViewPro(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeViewPro(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        getPaint().setFakeBoldText(true);
        setIncludeFontPadding(false);
        int padding = dp(4);
        setPadding(padding, dp(1), padding, dp(1));
        setMinWidth(dp(16));
        // The 8dp corner radius is half the 16dp minimum height, so the ends are fully round and a
        // single character at minimum width shows as a circle.
        setMinHeight(dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FFF44336"));
        background.setCornerRadius(dp(8));
        setBackground(background);
    }

    private int dp(float value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 1dp at density
        // 1.5 gives 2px instead of 1.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
