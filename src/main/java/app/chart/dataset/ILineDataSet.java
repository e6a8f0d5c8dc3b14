/*
 * Line data-set contract fixed to plain Entry values. It adds float, flag and int accessors, one
 * indexed int lookup and a DashPathEffect.
 */
package app.chart.dataset;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

import r3.l_2;

/**
 * 可以在图表中绘制折线的数据集的接口.
 */
public interface ILineDataSet extends ILineBaseDataSet<Entry> {

    l_2.a_2 U();

    boolean v();

    float E();

    float Q();

    boolean S0();

    int y();

    int d();

    int E0(int index);

    boolean L0();

    float O0();

    DashPathEffect G();

    s3.d_2 l();

}
