/*
 * Sets up a TextView once in its constructor for an endless single-line marquee. setMarqueeText
 * both sets the text and selects the view, which starts the scroll.
 */
package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line text that scrolls sideways without end (the live room notice). It counts as focused,
 * so the marquee runs without the view taking the focus.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        // Horizontal scrolling lets the single line run wider than the view, which the marquee
        // needs to have something to scroll.
        setHorizontallyScrolling(true);
    }

    public void setMarqueeText(String text) {
        setText(text);
        // A marquee moves only while the view is selected or focused, so each new text is selected
        // here to start it.
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
