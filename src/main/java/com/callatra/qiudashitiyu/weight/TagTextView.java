/*
 * Turns a list of tags and a content string into one spannable text. Each non-empty tag gets its
 * own TagSpan, which replaces those characters with an outlined label, and a space follows each
 * label. TagSpan measures and paints with a copy of the line's paint at 80% size, so the
 * TextView's own paint never changes.
 */
package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * TextView whose text can start with small tags ("推荐", "置顶"): each tag is drawn as a red
 * rounded label in front of the content.
 */
public class TagTextView extends AppCompatTextView {

    private static final int TAG_COLOR = Color.parseColor("#FFF44336");

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows content after the tags; null or empty tags show the content alone.
     */
    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                // Null and empty tags are skipped, so they leave no empty label and no extra
                // space.
                if (tag == null || tag.length() == 0) {
                    continue;
                }
                // start records where this tag begins, so the span covers only its characters and
                // not the earlier labels or spaces.
                int start = builder.length();
                builder.append(tag);
                builder.setSpan(new TagSpan(TAG_COLOR, getResources().getDisplayMetrics().density),
                        start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(' ');
            }
        }
        builder.append(content == null ? "" : content);
        setText(builder);
    }

    /**
     * Draws its text in a rounded outline of one colour, slightly smaller than the line's text.
     */
    static class TagSpan extends ReplacementSpan {
        private final int color;
        private final float density;

        TagSpan(int color, float density) {
            this.color = color;
            this.density = density;
        }

        /**
         * Copying keeps the size and colour changes away from the paint the TextView uses for the
         * rest of the line.
         */
        private Paint tagPaint(Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(paint.getTextSize() * 0.8f);
            return p;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint p = tagPaint(paint);
            // The reserved width is the smaller text plus 8dp, which is 2dp more than the outline
            // drawn, so a gap follows the label. For example, a 30px tag at density 2 reserves
            // 46px and outlines 42px.
            return (int) (p.measureText(text, start, end) + 8 * density);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            Paint p = tagPaint(paint);
            float width = p.measureText(text, start, end) + 6 * density;
            Paint.FontMetrics metrics = p.getFontMetrics();
            float textHeight = metrics.descent - metrics.ascent;
            // The label is centred between the line's top and bottom, not on its baseline. The
            // outline reaches one density unit above and below the text height.
            float centerY = (top + bottom) / 2f;
            RectF rect = new RectF(x, centerY - textHeight / 2 - density, x + width, centerY + textHeight / 2 + density);
            Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
            outline.setStyle(Paint.Style.STROKE);
            outline.setStrokeWidth(density);
            outline.setColor(color);
            canvas.drawRoundRect(rect, 2 * density, 2 * density, outline);
            p.setColor(color);
            // Subtracting the mean of ascent (negative) and descent puts the text's vertical
            // centre on centerY. The 3dp x offset centres the text in the 6dp of extra outline
            // width.
            float baseline = centerY - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(text, start, end, x + 3 * density, baseline, p);
        }
    }
}
