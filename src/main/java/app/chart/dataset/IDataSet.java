/*
 * Generic contract for chart data sets over an Entry subtype. It declares many float and flag
 * accessors. Entries can be looked up by index, by an x value (which gives a list) or by an x/y
 * pair, with one overload taking an extra argument. It also exposes an Integer list with indexed
 * int lookups, a Typeface, a DashPathEffect and a visibility flag.
 */
package app.chart.dataset;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * 图表数据集的基础接口.
 */
public interface IDataSet<T extends Entry> {
    float k();

    float T();

    int o(T entry);

    float C();

    String A();

    T P(float x, float y, r3.j_2.a_2 rounding);

    List<T> p0(float x);

    void V(s3.e_2 formatter);

    List<y3.a_2> s0();

    int I0();

    float m();

    float N();

    float J();

    float w0();

    boolean M0();

    T t(float x, float y);

    y3.a_2 F();

    boolean A0();

    List<Integer> l0();

    int W(int index);

    int g0(int color);

    y3.a_2 P0(int index);

    b4.e_2 J0();

    void G0(boolean toSet);

    s3.e_2 K();

    Typeface c0();

    int K0();

    boolean w();

    void o0(float min, float max);

    T O(int index);

    q3.i_2.a_2 F0();

    DashPathEffect s();

    boolean isVisible();

    boolean e0();

    q3.e_2.c_2 x();
}
