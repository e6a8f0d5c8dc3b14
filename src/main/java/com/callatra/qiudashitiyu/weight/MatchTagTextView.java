/*
 * Builds a spannable string in which the optional tag is drawn as TagTextView's outlined label
 * span, followed by a space and the content. It shares TagSpan with TagTextView, so both draw the
 * same label. Each call replaces the whole text.
 */
package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView of a resource title or match type: plain text, or a red tag label followed by its
 * content.
 */
public class MatchTagTextView extends AppCompatTextView {

    private static final int TAG_COLOR = Color.parseColor("#FFF44336");

    public MatchTagTextView(Context context) {
        super(context);
    }

    public MatchTagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchTagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows tag as a label in front of content; an empty tag shows the content alone.
     */
    public void setContentAndTag(String content, String tag) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(tag)) {
            builder.append(tag);
            // The span covers only the tag characters, from 0 to the tag's length.
            // EXCLUSIVE_EXCLUSIVE keeps text appended later out of it, and the density lets the
            // span scale its padding to the screen.
            builder.setSpan(new TagTextView.TagSpan(TAG_COLOR, getResources().getDisplayMetrics().density),
                    0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(' ');
        }
        // A null content becomes an empty string, so a tag alone still shows.
        builder.append(content == null ? "" : content);
        setText(builder);
    }
}
