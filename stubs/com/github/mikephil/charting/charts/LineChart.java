// Stand-in for the MPAndroidChart library (not served): a line chart view. It draws each
// ILineDataSet as a line (linear, stepped or smoothed) with optional fill, circles and value
// texts, plus the highlight lines of the selected value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;

public class LineChart extends BarLineChartBase<LineData> {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter mDefaultValueFormatter = new ValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

        @Override
        public String getFormattedValue(float value) {
            return format.format(value);
        }
    };

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
    }

    private Path linePath(ILineDataSet set) {
        Path path = new Path();
        Entry first = set.getEntryForIndex(0);
        float prevX = pixelX(first.getX());
        // Every set is placed against the left axis here, whatever its axis dependency; the
        // library transforms each set with the axis it depends on.
        float prevY = pixelY(first.getY(), YAxis.AxisDependency.LEFT);
        path.moveTo(prevX, prevY);
        for (int i = 1; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = pixelX(e.getX());
            float y = pixelY(e.getY(), YAxis.AxisDependency.LEFT);
            LineDataSet.Mode mode = set.getMode();
            if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, prevY);
                path.lineTo(x, y);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER || mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (prevX + x) / 2f;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        return path;
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        Path path = linePath(set);
        if (set.isDrawFilledEnabled()) {
            Entry first = set.getEntryForIndex(0);
            Entry last = set.getEntryForIndex(set.getEntryCount() - 1);
            Path fill = new Path(path);
            // The fill always runs down to the content bottom here; the library closes it at the y
            // given by the set's fill formatter.
            fill.lineTo(pixelX(last.getX()), mContentBottom);
            fill.lineTo(pixelX(first.getX()), mContentBottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            int save = canvas.save();
            canvas.clipPath(fill);
            if (drawable != null) {
                drawable.setBounds((int) mContentLeft, (int) mContentTop, (int) mContentRight, (int) mContentBottom);
                drawable.draw(canvas);
            } else {
                Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The fill takes the line colour and a fixed alpha of 85 here; the library uses
                // the set's own fill colour and fill alpha.
                fillPaint.setColor(set.getColor());
                fillPaint.setAlpha(85);
                canvas.drawRect(mContentLeft, mContentTop, mContentRight, mContentBottom, fillPaint);
            }
            canvas.restoreToCount(save);
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, mLinePaint);
        if (set.isDrawCirclesEnabled()) {
            float radius = dp(set.getCircleRadius());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = pixelX(e.getX());
                float y = pixelY(e.getY(), YAxis.AxisDependency.LEFT);
                mCirclePaint.setStyle(Paint.Style.FILL);
                mCirclePaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, radius, mCirclePaint);
                if (set.isDrawCircleHoleEnabled() && radius > dp(1.5f)) {
                    mCirclePaint.setColor(android.graphics.Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, mCirclePaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            ValueFormatter formatter = set.getValueFormatter() == null ? mDefaultValueFormatter : set.getValueFormatter();
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            float lift = dp(set.getCircleRadius()) + dp(2f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                String text = formatter.getPointLabel(e);
                if (text == null) {
                    continue;
                }
                canvas.drawText(text, pixelX(e.getX()), pixelY(e.getY(), YAxis.AxisDependency.LEFT) - lift, mValuePaint);
            }
        }
    }

    @Override
    protected void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            float x = pixelX(h.getX());
            float y = pixelY(h.getY(), YAxis.AxisDependency.LEFT);
            mHighlightPaint.setColor(android.graphics.Color.rgb(255, 187, 115));
            mHighlightPaint.setStrokeWidth(dp(0.5f));
            if (set.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(x, mContentTop, x, mContentBottom, mHighlightPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(mContentLeft, y, mContentRight, y, mHighlightPaint);
            }
        }
    }
}
