/*
 * Contract for candle-chart data sets that holds CandleEntry values and extends the highlight-line
 * contract. Two of its accessors return a Paint.Style.
 */
package app.chart.dataset;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;

/**
 * Interface for candle chart data sets.
 */
public interface ICandleDataSet extends IHighlightLineDataSet<CandleEntry> {

    float n();

    float M();

    boolean j0();

    Paint.Style I();

    int b();

    int v0();

    Paint.Style b0();

    boolean H0();

    int R0();

    int C0();
}
