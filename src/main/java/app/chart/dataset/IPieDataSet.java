/*
 * Pie data-set contract over PieEntry, built directly on the base contract. It adds six floats,
 * three flags, two p-typed values and one int.
 */
package app.chart.dataset;

import com.github.mikephil.charting.data.PieEntry;

import r3.p;

/**
 * Interface for pie chart data sets.
 */
public interface IPieDataSet extends IDataSet<PieEntry> {
    float Y();

    float X();

    float u0();

    float y0();

    float n0();

    float g();

    boolean L();

    boolean q0();

    boolean k0();

    p a0();

    p i0();

    int S();
}
