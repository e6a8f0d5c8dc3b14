package app.chart.dataset;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Interface that defines the data representation for a BarChart.
 */
public interface IBarDataSet extends IHighlightDataSet<BarEntry> {

    /**
     * Bar sets take BarEntry entries and get highlight support through IHighlightDataSet.
     */
    boolean z0();

    int r();

    int m0();

    float z();

    int d0();

    int r0();

    String[] B0();
}
