package app.chart.dataset;

import com.github.mikephil.charting.data.Entry;

/**
 * Interface for the data object the ScatterChart uses.
 */
public interface IScatterDataSet extends IHighlightLineDataSet<Entry> {
    /**
     * Scatter sets get the highlight-line accessors through IHighlightLineDataSet.
     */
    a4.a_2 t0();

    float f0();

}
