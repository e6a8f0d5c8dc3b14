package app.chart;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.helper.MyMarkerView;
import com.callatra.qiudashitiyu.recommend.bean.ExpertBetRecordChartResult;

import app.formation.PercentFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared MPAndroidChart setup for line charts.
 */
public class ChartHelper {
    /**
     * 线形图表，通用样式设置
     * @param context
     * @param mMpLineChart
     */
    public static void setupLineChart(Context context, LineChart mMpLineChart) {
        // 只保留点击，禁止拖拽和缩放
        mMpLineChart.setTouchEnabled(true);
        // Dragging and every kind of zoom are off, but the highlight calls below keep taps and
        // drags selecting points for the marker.
        mMpLineChart.setDragEnabled(false);
        mMpLineChart.setScaleEnabled(false);
        mMpLineChart.setScaleXEnabled(false);
        mMpLineChart.setScaleYEnabled(false);
        mMpLineChart.setPinchZoom(false);
        mMpLineChart.setDoubleTapToZoomEnabled(false);//禁止双击缩放
        mMpLineChart.setHighlightPerDragEnabled(true);
        mMpLineChart.setHighlightPerTapEnabled(true);
        mMpLineChart.setNoDataText("");  //没有数据时显示的文字
        mMpLineChart.setDragDecelerationEnabled(false);  //拖动减速
        mMpLineChart.setDragDecelerationFrictionCoef(0f); //拖动减速的摩擦系数

        //-----------------------------------X轴相关------------------------
        q3.h_2 xAxis = mMpLineChart.getXAxis();
        xAxis.I(true);
        xAxis.V(q3.h_2.a_2.BOTTOM);
        xAxis.J(true);
        xAxis.I(true);
        xAxis.K(true);
        xAxis.h(context.getResources().getColor(R.color.black_txt_color));
        xAxis.i(12f);
        xAxis.M(context.getResources().getColor(R.color.tv_xuhuang));
        xAxis.E(context.getResources().getColor(R.color.border_color));
        xAxis.F(1f);

        //----------------------左轴 相关--------------------
        q3.i_2 axisLeft = mMpLineChart.getAxisLeft();
        //------------------设置右轴-----------------------
        q3.i_2 axisRight = mMpLineChart.getAxisRight();
        axisRight.g(false);
        //-------------------------------------
        axisLeft.h(BaseApplication.getContext().getResources().getColor(R.color.black_txt_color));
        axisLeft.M(BaseApplication.getContext().getResources().getColor(R.color.tv_xuhuang));
        axisLeft.E(context.getResources().getColor(R.color.border_color));
        axisLeft.h0(false);
        axisLeft.F(1f);

        axisLeft.i(12f);
        axisLeft.H(0f);
        axisLeft.G(100f);

        //-----------------------Y轴内容------
        axisLeft.O(5, true);
        axisLeft.R(new PercentFormatter());

        mMpLineChart.setDrawBorders(true);  //绘制边框
        mMpLineChart.setBorderColor(context.getResources().getColor(R.color.border_color));  //图表的边框颜色
        mMpLineChart.setBorderWidth(1f);  //图表的边框宽度

        // ----------------------图例样式--------------------------------
        q3.e_2 mLegend = mMpLineChart.getLegend();
        mLegend.I(q3.e_2.c_2.LINE);
        mLegend.i(12f);
        mLegend.L(q3.e_2.f_2.BOTTOM);
        mLegend.J(q3.e_2.d_2.LEFT);
        mLegend.K(q3.e_2.e_3.HORIZONTAL);
        mLegend.G(true);
        mLegend.g(false);

        // 点击某个点时展示MarkerView
        MarkerView mv = new MyMarkerView(context, R.layout.marker_view_item);
        mv.setChartView(mMpLineChart);
        mMpLineChart.setMarker(mv);
        mMpLineChart.setDrawMarkers(true);

        q3.c_2 description = new q3.c_2();
        description.m("");
        mMpLineChart.setDescription(null); // Hide the description

        // Extra offsets are in dp and leave room around the plot for the marker and labels.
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
    public static void styleLineDataSet(Context context, r3.l_2 dataSet, int lineColor, r3.l_2.a_2 line) {

        //配置曲线的颜色
        dataSet.U0(lineColor);
        dataSet.o1(1f);
        dataSet.q1(lineColor);
        dataSet.n1(context.getResources().getDrawable(R.drawable.line_chart_shade));
        dataSet.u1(true);
        dataSet.Z0(8f);
        dataSet.Y0(BaseApplication.getContext().getResources().getColor(R.color.black_txt_color));
        dataSet.X0(true);
        dataSet.k1(false);
        dataSet.j1(false);
        dataSet.m1(true);
        dataSet.V0(1f);
        dataSet.W0(15f);
        //设置格式化显示值
        dataSet.V(new PercentFormatter());
        // set mode, 默认为曲线
        if (line == null)
            dataSet.w1(r3.l_2.a_2.CUBIC_BEZIER);
        else {
            dataSet.w1(line);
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
        final List<Entry> entries = new ArrayList<>();

        for (int i = 0; i < betRecords.size(); i++) {
            ExpertBetRecordChartResult.ExpertBetRecord betRecord = betRecords.get(i);
            // The x value is the list index (0..n-1). The record is stored as entry data so the
            // axis formatter can read it back.
            entries.add(new Entry(i, betRecord.getWinning(), betRecord));
        }

        q3.a_2 xAxis = lineChart.getXAxis();
        // Asks for one label per entry so that each point gets its own label.
        xAxis.O(entries.size(), true);
        xAxis.R(new s3.e_2() {
            @Override
            public String f(float value) {
                Logger2.logInfo("getFormattedValue=" + value + ";");
                DecimalFormat df = new DecimalFormat("###");
                String stringFormat = "近"
                        + ((ExpertBetRecordChartResult.ExpertBetRecord) ((Entry) (entries.get((int) value))).a()).getRound()
                        + "场";
                return stringFormat;
            }
        });

        r3.l_2 dataSet = new r3.l_2(entries, chartLabel);
        // This chart always passes LINEAR, so the cubic default never applies here.
        styleLineDataSet(context, dataSet, colorId, r3.l_2.a_2.LINEAR);

        r3.k_2 lineData = new r3.k_2(dataSet);
        lineChart.setData(lineData);
        // Forces a redraw with the new data.
        lineChart.invalidate();
    }
}
