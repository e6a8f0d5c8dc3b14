/*
 * Copies entries into contentList and splits the height between the paddings evenly among them.
 * onDraw centres each entry in its band and paints the selected one red. onTouchEvent maps each
 * down and move to a band through select, which reports only changes of index. Up or cancel clears
 * the highlight and reports onUp.
 */
package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index bar of letters (or short titles) beside a list. Touching or dragging along it
 * reports the entry under the finger; the touched entry is highlighted.
 */
public class CustomLetterNavigationView extends View {

    public interface OnNavigationScrollerListener {
        /**
         * The finger went down on the bar.
         */
        void onDown();

        /**
         * The finger moved onto entry content, at index position of the list.
         */
        void onScroll(String content, int position);

        /**
         * The finger left the bar.
         */
        void onUp();
    }

    private final List<String> contentList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnNavigationScrollerListener listener;
    /**
     * -1 means no highlight; select sets it while a finger is down, and it resets on up, cancel or
     * a new list.
     */
    private int selected = -1;

    public CustomLetterNavigationView(Context context) {
        this(context, null);
    }

    public CustomLetterNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLetterNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The list is copied, so later edits to the caller's list show only after another call; null
     * empties the bar.
     */
    public void setNavigationContentList(List<String> list) {
        contentList.clear();
        if (list != null) {
            contentList.addAll(list);
        }
        selected = -1;
        invalidate();
    }

    public void setOnNavigationScrollerListener(OnNavigationScrollerListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // For example a height of 520 with 10 px top and bottom padding and 20 entries gives 25 px
        // each; an empty list gives 0, which callers treat as nothing to do.
        return contentList.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / contentList.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < contentList.size(); i++) {
            paint.setColor(i == selected ? Color.parseColor("#FFF44336") : Color.parseColor("#FF666666"));
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            // Subtracting half of ascent plus descent puts the text's visual middle on centerY;
            // ascent is negative, so this lowers the baseline.
            canvas.drawText(contentList.get(i), x, centerY - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (contentList.isEmpty()) {
            // With no entries, touches go to the default View handling and the listener hears
            // nothing.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onDown();
                }
                select(event.getY());
                // Returning true on down claims the gesture, so the later move and up events
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                select(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                if (listener != null) {
                    listener.onUp();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(float y) {
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        // With 25 px entries and 10 px top padding, y 62 gives 52 / 25 = 2.08, so index 2; touches
        // above or below the bar clamp to the first or last entry.
        int index = (int) ((y - getPaddingTop()) / itemHeight);
        index = Math.max(0, Math.min(contentList.size() - 1, index));
        // Dragging within one entry reports onScroll only once.
        if (index != selected) {
            selected = index;
            invalidate();
            if (listener != null) {
                listener.onScroll(contentList.get(index), index);
            }
        }
    }
}
