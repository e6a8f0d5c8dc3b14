/*
 * Extends the base data-set contract with a single int-returning accessor.
 */
package app.chart.dataset;

import com.github.mikephil.charting.data.Entry;

/**
 * 可高亮的数据集接口.
 */
public interface IHighlightDataSet<T extends Entry> extends IDataSet<T> {
    int D0();
}
