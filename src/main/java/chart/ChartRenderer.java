/*
 * Configures a LineChart and fills it from a DataModel list in one setData call, which sets touch
 * and axis options, builds one entry per model, attaches the marker and then redraws. The x-axis
 * label formatter and the entries both read the same list, so the list must not change while the
 * chart shows it. Each Entry carries its DataModel as data, and the point-label formatter reads it
 * back from there.
 */
package chart;

import android.content.Context;
import android.graphics.Color;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.MyMarkerView3;
import com.callatra.qiudashitiyu.utils.chart.DataModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a month-by-month net-win line on a LineChart: one point per DataModel at its index, the
 * month as x label, the point's value text above it, and a marker with the month's net wins on
 * tap.
 */
public class ChartRenderer {

    private final LineChart lineChart;
    private final Context context;

    public ChartRenderer(LineChart lineChart, Context context) {
        this.lineChart = lineChart;
        this.context = context;
    }

    /**
     * Can be called again with a new list: each call replaces the formatters, the data set and the
     * marker. For three months with indexes 0, 1 and 2, the points sit at x 0, 1 and 2.
     */
    public void setData(final List<DataModel> list) {
        // Taps select points for the marker; dragging and zooming stay off.
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps axis labels on whole x values. The label count matches the
        // number of points, but it is not forced, so the library may draw fewer labels.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(list.size(), false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Axis values are floats, so they are rounded: x 2.0001 gives index 2 and
                // list.get(2).month. Anything outside 0..size-1 gets an empty label. Labels use
                // list positions while points use model.index, so they line up only when each
                // model's index equals its position in the list.
                int index = Math.round(value);
                return index >= 0 && index < list.size() ? list.get(index).month : "";
            }
        });

        List<Entry> entries = new ArrayList<>();
        for (DataModel model : list) {
            // x is the model's index and y is race. The model itself is attached so the formatters
            // can reach it.
            entries.add(new Entry(model.index, model.race, model));
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        int lineColor = Color.parseColor("#F1321D");
        dataSet.setColor(lineColor);
        dataSet.setCircleColor(lineColor);
        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawValues(true);
        dataSet.setValueTextSize(10f);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getPointLabel(Entry entry) {
                // Every entry is built above with a DataModel as data, so this cast holds. The
                // label shows the model's value text instead of the y number.
                return ((DataModel) entry.getData()).value;
            }
        });

        MyMarkerView3 markerView = new MyMarkerView3(context, R.layout.custom_marker_view);
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);

        lineChart.setData(new LineData(dataSet));
        lineChart.invalidate();
    }
}
