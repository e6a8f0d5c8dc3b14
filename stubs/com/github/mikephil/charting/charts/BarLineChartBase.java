// Stand-in for the MPAndroidChart library (not served): a chart with an x axis and two y axes.
// It works out the plot area and the value -> pixel mapping, draws the grid, axis lines, labels
// (from the axis formatters) and border, and selects the entry nearest to a tap or drag.
// Zoom and drag switches are kept; the stand-in never zooms or scrolls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDrawBorders = false;
    protected final Paint mBorderPaint = new Paint();
    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The plot area, in pixels. */
    protected float mContentLeft;
    protected float mContentTop;
    protected float mContentRight;
    protected float mContentBottom;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAxes();
    }

    private void setupAxes() {
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(dp(1f));
        mAxisPaint.setStyle(Paint.Style.STROKE);
    }

    // ------------------------------------------------------------ settings

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    /** Width in dp. */
    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(dp(width));
    }

    // ------------------------------------------------------------ data

    @Override
    public void notifyDataSetChanged() {
        if (mData != null && mData.getEntryCount() > 0) {
            mXAxis.calculate(mData.getXMin(), mData.getXMax());
            // Both y axes get the min and max of all data sets, unlike the library, which scales
            // each axis from the sets that depend on it.
            mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
            mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        } else {
            mXAxis.calculate(0f, 0f);
            mAxisLeft.calculate(0f, 0f);
            mAxisRight.calculate(0f, 0f);
        }
        requestLayout();
        invalidate();
    }

    // ------------------------------------------------------------ mapping

    protected void calculateOffsets() {
        mLabelPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float left = dp(5f);
        float right = mExtraRightOffset + dp(5f);
        float top = mExtraTopOffset + dp(5f);
        float bottom = mExtraBottomOffset + dp(5f);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += maxLabelWidth(mAxisLeft) + dp(mAxisLeft.getXOffset());
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            mLabelPaint.setTextSize(dp(mAxisRight.getTextSize()));
            right += maxLabelWidth(mAxisRight) + dp(mAxisRight.getXOffset());
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
            float labelHeight = mLabelPaint.getFontSpacing() + dp(mXAxis.getYOffset());
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += labelHeight;
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                top += labelHeight;
            }
        }
        mContentLeft = left;
        mContentTop = top;
        mContentRight = Math.max(left + 1, getWidth() - right);
        mContentBottom = Math.max(top + 1, getHeight() - bottom);
    }

    private float maxLabelWidth(YAxis axis) {
        float max = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            max = Math.max(max, mLabelPaint.measureText(axis.getFormattedLabel(i)));
        }
        return max;
    }

    protected float pixelX(float x) {
        float range = mXAxis.mAxisRange == 0 ? 1 : mXAxis.mAxisRange;
        return mContentLeft + (x - mXAxis.mAxisMinimum) / range * (mContentRight - mContentLeft);
    }

    protected float pixelY(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        float range = axis.mAxisRange == 0 ? 1 : axis.mAxisRange;
        return mContentBottom - (y - axis.mAxisMinimum) / range * (mContentBottom - mContentTop);
    }

    // ------------------------------------------------------------ drawing

    @Override
    protected void drawChart(Canvas canvas) {
        calculateOffsets();
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        int save = canvas.save();
        canvas.clipRect(mContentLeft - dp(6f), mContentTop - dp(6f), mContentRight + dp(6f), mContentBottom + dp(6f));
        drawData(canvas);
        drawHighlights(canvas);
        canvas.restoreToCount(save);
        drawValues(canvas);
        if (mDrawBorders) {
            canvas.drawRect(mContentLeft, mContentTop, mContentRight, mContentBottom, mBorderPaint);
        }
        drawLegend(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawGridLinesEnabled()) {
            mAxisPaint.setColor(axis.getGridColor());
            mAxisPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
            for (int i = 0; i < axis.mEntryCount; i++) {
                float y = pixelY(axis.mEntries[i], axis.getAxisDependency());
                canvas.drawLine(mContentLeft, y, mContentRight, y, mAxisPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum <= 0 && axis.mAxisMaximum >= 0) {
            mAxisPaint.setColor(axis.getZeroLineColor());
            float y = pixelY(0f, axis.getAxisDependency());
            canvas.drawLine(mContentLeft, y, mContentRight, y, mAxisPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(axis.getAxisLineColor());
            mAxisPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            float x = left ? mContentLeft : mContentRight;
            canvas.drawLine(x, mContentTop, x, mContentBottom, mAxisPaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            mLabelPaint.setTypeface(axis.getTypeface());
            mLabelPaint.setTextSize(dp(axis.getTextSize()));
            mLabelPaint.setColor(axis.getTextColor());
            mLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? mContentLeft - dp(axis.getXOffset()) : mContentRight + dp(axis.getXOffset());
            float half = (mLabelPaint.descent() + mLabelPaint.ascent()) / 2f;
            for (int i = 0; i < axis.mEntryCount; i++) {
                float y = pixelY(axis.mEntries[i], axis.getAxisDependency());
                canvas.drawText(axis.getFormattedLabel(i), x, y - half, mLabelPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        if (mXAxis.isDrawGridLinesEnabled()) {
            mAxisPaint.setColor(mXAxis.getGridColor());
            mAxisPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float x = pixelX(mXAxis.mEntries[i]);
                canvas.drawLine(x, mContentTop, x, mContentBottom, mAxisPaint);
            }
        }
        XAxis.XAxisPosition position = mXAxis.getPosition();
        // BOTTOM_INSIDE and TOP_INSIDE labels are drawn outside the plot, like BOTTOM and TOP, and
        // calculateOffsets reserves no room for them; the library draws them inside the plot area.
        boolean bottom = position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED
                || position == XAxis.XAxisPosition.BOTTOM_INSIDE;
        boolean top = position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED
                || position == XAxis.XAxisPosition.TOP_INSIDE;
        if (mXAxis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mXAxis.getAxisLineColor());
            mAxisPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            if (bottom) {
                canvas.drawLine(mContentLeft, mContentBottom, mContentRight, mContentBottom, mAxisPaint);
            }
            if (top) {
                canvas.drawLine(mContentLeft, mContentTop, mContentRight, mContentTop, mAxisPaint);
            }
        }
        if (mXAxis.isDrawLabelsEnabled()) {
            mLabelPaint.setTypeface(mXAxis.getTypeface());
            mLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
            mLabelPaint.setColor(mXAxis.getTextColor());
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            float offset = dp(mXAxis.getYOffset());
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float x = pixelX(mXAxis.mEntries[i]);
                String label = mXAxis.getFormattedLabel(i);
                if (bottom) {
                    canvas.drawText(label, x, mContentBottom + offset - mLabelPaint.ascent(), mLabelPaint);
                }
                if (top) {
                    canvas.drawText(label, x, mContentTop - offset - mLabelPaint.descent(), mLabelPaint);
                }
            }
        }
    }

    /**
     * Draws one unwrapped row of square forms from the plot's left edge. The library honours the
     * form shape, the horizontal alignment and wrapping, and its EMPTY form keeps the space that
     * this one leaves out.
     */
    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mData == null) {
            return;
        }
        mLabelPaint.setTypeface(mLegend.getTypeface());
        mLabelPaint.setTextSize(dp(mLegend.getTextSize()));
        mLabelPaint.setColor(mLegend.getTextColor());
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float formSize = dp(mLegend.getFormSize());
        float x = mContentLeft;
        float y = mLegend.getVerticalAlignment() == com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.TOP
                ? dp(2f) - mLabelPaint.ascent() : getHeight() - mLabelPaint.descent() - dp(2f);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            String label = set.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            if (mLegend.getForm() != com.github.mikephil.charting.components.Legend.LegendForm.NONE
                    && mLegend.getForm() != com.github.mikephil.charting.components.Legend.LegendForm.EMPTY) {
                formPaint.setColor(set.getColor());
                canvas.drawRect(x, y - formSize, x + formSize, y, formPaint);
                x += formSize + dp(4f);
            }
            canvas.drawText(label, x, y, mLabelPaint);
            x += mLabelPaint.measureText(label) + dp(8f);
        }
    }

    /** Draws the data sets inside the plot area. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the value texts of the data sets. */
    protected abstract void drawValues(Canvas canvas);

    /**
     * Draws nothing here, while the library's renderers draw highlight lines for the selected
     * value; subclasses may override it.
     */
    protected void drawHighlights(Canvas canvas) {
    }

    // ------------------------------------------------------------ selection

    @Override
    protected Entry getEntryForHighlight(Highlight high) {
        if (mData == null || high == null) {
            return null;
        }
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == high.getX() && e.getY() == high.getY()) {
                return e;
            }
        }
        return null;
    }

    /**
     * Always maps y through the left axis, unlike the library, which uses the axis that the
     * highlighted set depends on.
     */
    @Override
    protected float[] getMarkerPosition(Highlight high) {
        return new float[]{pixelX(high.getX()), pixelY(high.getY(), YAxis.AxisDependency.LEFT)};
    }

    /** The highlight of the entry nearest to the touch point, or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        calculateOffsets();
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(d);
            if (!set.isHighlightEnabled() || !set.isVisible()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = pixelX(e.getX()) - x;
                float dy = pixelY(e.getY(), YAxis.AxisDependency.LEFT) - y;
                // Every visible, highlightable entry is scored by dx² + dy²/16, with no distance
                // limit. The library's highlighter first picks the nearest x value and ignores
                // touches beyond a maximum highlight distance.
                float distance = dx * dx + dy * dy / 16f;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), d);
                }
            }
        }
        return best;
    }

    /**
     * Touch only selects here: a drag re-highlights the nearest entry and a tap toggles it. There
     * is no scrolling, zooming or fling as in the library's touch listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mHighlightPerDragEnabled) {
                    highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mHighLightPerTapEnabled) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h == null || (valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]))) {
                        highlightValue(null);
                    } else {
                        highlightValue(h);
                    }
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
