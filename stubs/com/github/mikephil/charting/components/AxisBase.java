// Stand-in for the MPAndroidChart library (not served): an axis: its range, labels (count, formatter), grid and axis line.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {

    protected ValueFormatter mAxisValueFormatter;
    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = 1f;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = 1f;
    protected int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    protected float mSpaceMin = 0f;
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    public float mAxisRange = 0f;
    /** The label positions computed for the current range. */
    public float[] mEntries = new float[]{};
    public int mEntryCount;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    /** count is kept within 2 .. 25; force = labels exactly at even steps from min to max. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setValueFormatter(ValueFormatter f) {
        mAxisValueFormatter = f;
    }

    /**
     * The library's default axis formatter uses a number of decimals worked out from the label
     * interval; this stub always formats with at most two.
     */
    public ValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) {
            mAxisValueFormatter = new ValueFormatter() {
                private final DecimalFormat format = new DecimalFormat("###,###,##0.##");

                @Override
                public String getFormattedValue(float value) {
                    return format.format(value);
                }
            };
        }
        return mAxisValueFormatter;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    public void setSpaceMin(float spaceMin) {
        mSpaceMin = spaceMin;
    }

    /** Sets the range from the data (unless fixed by setAxisMinimum / setAxisMaximum). */
    public void calculate(float dataMin, float dataMax) {
        // No space is added above the maximum here; the library adds its space-max setting, which
        // this stub lacks.
        float min = mCustomAxisMin ? mAxisMinimum : (dataMin - mSpaceMin);
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
        computeEntries();
    }

    /** Label positions: forced = evenly from min to max, else rounded steps within the range. */
    protected void computeEntries() {
        int labelCount = mLabelCount;
        double range = Math.abs(mAxisMaximum - mAxisMinimum);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mEntries = new float[]{mAxisMinimum};
            mEntryCount = 1;
            return;
        }
        if (mForceLabels) {
            float step = (float) range / (labelCount - 1);
            mEntries = new float[labelCount];
            float v = mAxisMinimum;
            for (int i = 0; i < labelCount; i++) {
                mEntries[i] = v;
                v += step;
            }
            mEntryCount = labelCount;
            return;
        }
        double rawInterval = range / labelCount;
        double interval = roundToNextSignificant(rawInterval);
        if (mGranularityEnabled && interval < mGranularity) {
            interval = mGranularity;
        }
        double magnitude = Math.pow(10, (int) Math.log10(interval));
        if (interval / magnitude > 5) {
            interval = Math.floor(10 * magnitude);
        }
        double first = Math.ceil(mAxisMinimum / interval) * interval;
        double last = Math.floor(mAxisMaximum / interval) * interval;
        int n = 0;
        if (interval != 0) {
            for (double f = first; f <= last + interval * 1e-6; f += interval) {
                n++;
            }
        }
        mEntries = new float[n];
        double f = first;
        for (int i = 0; i < n; i++, f += interval) {
            mEntries[i] = (float) (f == 0.0 ? 0.0 : f);
        }
        mEntryCount = n;
    }

    private static double roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        final double d = Math.ceil(Math.log10(number < 0 ? -number : number));
        final int pw = 1 - (int) d;
        final double magnitude = Math.pow(10, pw);
        final long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) {
            return "";
        }
        return getValueFormatter().getAxisLabel(mEntries[index], this);
    }
}
