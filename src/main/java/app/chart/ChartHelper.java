/*
 * Sets up MPAndroidChart line charts for showing bet-record percentages. setupLineChart applies
 * the shared chart, axis, border, legend and marker styling. styleLineDataSet styles a single data
 * set. showExpertBetChart turns a list of bet records into entries, labels the X axis from the
 * record behind each entry, styles the set and hands the data to the chart. The left axis is fixed
 * to 0–100, and both axis labels and point values go through PercentValueFormatter, so the winning
 * values are plotted on that scale. showExpertBetChart sets only the data, the X-axis label count
 * and the X formatter, so the rest of the look comes from setupLineChart and styleLineDataSet.
 */
package app.chart;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.helper.MyMarkerView;
import com.callatra.qiudashitiyu.recommend.bean.ExpertBetRecordChartResult;

import app.formation.PercentValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChartHelper {
    /**
     * 线形图表，通用样式设置
     * @param context
     * @param mMpLineChart
     */
    public static void setupLineChart(Context context, LineChart mMpLineChart) {
        // 只保留点击，禁止拖拽和缩放
        mMpLineChart.setTouchEnabled(true);
        // Drag and every kind of zoom are off, but touch stays on. A tap, or a drag with
        // highlight-per-drag, still highlights a point and shows the marker.
        mMpLineChart.setDragEnabled(false);
        mMpLineChart.setScaleEnabled(false);
        mMpLineChart.setScaleXEnabled(false);
        mMpLineChart.setScaleYEnabled(false);
        mMpLineChart.setPinchZoom(false);
        mMpLineChart.setDoubleTapToZoomEnabled(false);//禁止双击缩放
        mMpLineChart.setHighlightPerDragEnabled(true);
        mMpLineChart.setHighlightPerTapEnabled(true);
        // With an empty no-data text, a chart without data draws nothing instead of the library's
        // default message.
        mMpLineChart.setNoDataText("");  //没有数据时显示的文字
        mMpLineChart.setDragDecelerationEnabled(false);  //拖动减速
        mMpLineChart.setDragDecelerationFrictionCoef(0f); //拖动减速的摩擦系数

        //-----------------------------------X轴相关------------------------
        XAxis xAxis = mMpLineChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(context.getResources().getColor(R.color.black_txt_color));
        xAxis.setTextSize(12f);
        xAxis.setGridColor(context.getResources().getColor(R.color.tv_xuhuang));
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.border_color));
        xAxis.setAxisLineWidth(1f);

        //----------------------左轴 相关--------------------
        YAxis axisLeft = mMpLineChart.getAxisLeft();
        //------------------设置右轴-----------------------
        YAxis axisRight = mMpLineChart.getAxisRight();
        // Only the left axis carries labels, so the plot is bounded by the left axis line and the
        // drawn border.
        axisRight.setEnabled(false);
        //-------------------------------------
        axisLeft.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.black_txt_color));
        axisLeft.setGridColor(BaseApplication.getContext().getResources().getColor(R.color.tv_xuhuang));
        axisLeft.setAxisLineColor(context.getResources().getColor(R.color.border_color));
        axisLeft.setDrawZeroLine(false);
        axisLeft.setAxisLineWidth(1f);

        axisLeft.setTextSize(12f);
        // The range is fixed at 0–100, and setLabelCount(5, true) below forces five evenly spaced
        // labels: 0, 25, 50, 75 and 100.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(100f);

        //-----------------------Y轴内容------
        axisLeft.setLabelCount(5, true);
        axisLeft.setValueFormatter(new PercentValueFormatter());

        mMpLineChart.setDrawBorders(true);  //绘制边框
        mMpLineChart.setBorderColor(context.getResources().getColor(R.color.border_color));  //图表的边框颜色
        mMpLineChart.setBorderWidth(1f);  //图表的边框宽度

        // ----------------------图例样式--------------------------------
        Legend mLegend = mMpLineChart.getLegend();
        mLegend.setForm(Legend.LegendForm.LINE);
        mLegend.setTextSize(12f);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(true);
        mLegend.setEnabled(false);

        // 点击某个点时展示MarkerView
        MarkerView mv = new MyMarkerView(context, R.layout.marker_view_item);
        // Linking the marker to this chart lets it draw at the highlighted entry when a point is
        // tapped.
        mv.setChartView(mMpLineChart);
        mMpLineChart.setMarker(mv);
        mMpLineChart.setDrawMarkers(true);

        Description description = new Description();
        description.setText("");
        mMpLineChart.setDescription(null); // Hide the description

        // Extra padding in dp around the plot area at the top, bottom and right.
        mMpLineChart.setExtraTopOffset(25);
        mMpLineChart.setExtraBottomOffset(5);
        mMpLineChart.setExtraRightOffset(25);
    }

    /**
     * 线表格dataSet,样式
     * @param context
     * @param dataSet
     * @param lineColor
     * @param line
     */
    public static void styleLineDataSet(Context context, LineDataSet dataSet, int lineColor, LineDataSet.Mode line) {

        //配置曲线的颜色
        dataSet.setColor(lineColor);
        dataSet.setLineWidth(1f);
        dataSet.setCircleColor(lineColor);
        // The shade drawable only shows because setDrawFilled(true) is set further down.
        dataSet.setFillDrawable(context.getResources().getDrawable(R.drawable.line_chart_shade));
        dataSet.setDrawCircleHole(true);
        dataSet.setValueTextSize(8f);
        dataSet.setValueTextColor(BaseApplication.getContext().getResources().getColor(R.color.black_txt_color));
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawVerticalHighlightIndicator(false);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawFilled(true);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(15f);
        //设置格式化显示值
        dataSet.setValueFormatter(new PercentValueFormatter());
        // set mode, 默认为曲线
        if (line == null)
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        else {
            // A null mode falls back to CUBIC_BEZIER. showExpertBetChart passes LINEAR, so its
            // points are joined by straight segments.
            dataSet.setMode(line);
        }
    }

    /**
     * 显示专家投注图表
     * @param context
     * @param lineChart
     * @param betRecords
     * @param chartLabel
     * @param colorId
     */
    public static void showExpertBetChart(Context context, LineChart lineChart, List<ExpertBetRecordChartResult.ExpertBetRecord> betRecords,
                                          String chartLabel, int colorId) {
        // Each record becomes one entry: its X is the list index, its Y is the winning value, and
        // the record itself is attached as the entry's data so the X formatter can read it back.
        // An empty list gives an empty data set.
        final List<Entry> entries = new ArrayList<>();

        for (int i = 0; i < betRecords.size(); i++) {
            ExpertBetRecordChartResult.ExpertBetRecord betRecord = betRecords.get(i);
            entries.add(new Entry(i, betRecord.getWinning(), betRecord));
        }

        AxisBase xAxis = lineChart.getXAxis();
        // The label count is forced to one per entry. With 5 records the X range is 0–4, and the
        // labels fall on 0, 1, 2, 3 and 4.
        xAxis.setLabelCount(entries.size(), true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                Logger2.logInfo("getFormattedValue=" + value + ";");
                // Label positions arrive as floats, and truncating one gives the entry index. With
                // three records, 2.0 maps to the third record, while 3.0 or a negative value gets
                // a blank label.
                int index = (int) value;
                if (index < 0 || index >= entries.size()) {
                    return "";
                }
                // The label wraps the record's round value in fixed text, so it shows how many
                // recent matches the point covers.
                return "近"
                        + ((ExpertBetRecordChartResult.ExpertBetRecord) entries.get(index).getData()).getRound()
                        + "场";
            }
        });

        LineDataSet dataSet = new LineDataSet(entries, chartLabel);
        styleLineDataSet(context, dataSet, colorId, LineDataSet.Mode.LINEAR);

        LineData lineData = new LineData(dataSet);
        lineChart.setData(lineData);
        // invalidate makes the chart redraw with the newly set data.
        lineChart.invalidate();
    }
}
