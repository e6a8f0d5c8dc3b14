/*
 * Declares three extra accessors for bubble-chart data sets, on top of the highlightable data-set
 * contract.
 */
package app.chart.dataset;

import com.github.mikephil.charting.data.BubbleEntry;

/**
 * Interface for bubble data.
 */
public interface IBubbleDataSet extends IHighlightDataSet<BubbleEntry> {

    float Z();

    boolean c();

    float x0();
}
