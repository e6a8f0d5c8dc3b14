/*
 * Adds a float, two flags and a DashPathEffect to the highlightable data-set contract.
 */
package app.chart.dataset;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

/**
 * 带高亮线设置的数据集接口.
 */
public interface IHighlightLineDataSet<T extends Entry> extends IHighlightDataSet<T> {
    float B();

    boolean N0();

    boolean Q0();

    DashPathEffect h0();
}
