/*
 * Styles an MPAndroidChart line chart and fills it with three odd series built from a list of
 * index items. styleChart sets a fixed, non-interactive look: a legend, an empty description, a 0
 * to 15 left axis and no right axis. drawOddChart then builds one line per odd value, configures
 * the bottom X axis and assigns the data. Each item's list position becomes its X value.
 * XAxisLabelFormatter labels the X axis by reading each item back from the left series' entries
 * and showing its day.
 */
package app.chart

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend.LegendForm
import com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment
import com.github.mikephil.charting.components.Legend.LegendOrientation
import com.github.mikephil.charting.components.Legend.LegendVerticalAlignment
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineDataSet.Mode
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.callatra.qiudashitiyu.R
import com.callatra.qiudashitiyu.ai.bean.AiOddBean

/**
 * Holds no state; both entry points live in the companion object and act only on the chart passed
 * in.
 */
class OddChartBuilder {

    companion object {

        /**
         * Applies only appearance and interaction settings and sets no data; it touches the
         * legend, description and Y axes, none of which drawOddChart changes.
         */
        fun styleChart(context: Context, lineChart: LineChart) {
            //禁止同时不同方向放大
            lineChart.setDoubleTapToZoomEnabled(false)
            lineChart.setScaleXEnabled(false)
            lineChart.setScaleYEnabled(false)
            // With touch turned off the chart ignores all gestures, so the zoom flags above only
            // matter if touch is turned back on.
            lineChart.setTouchEnabled(false)

            //设置底部文本
            val l = lineChart.legend
            l.setHorizontalAlignment(LegendHorizontalAlignment.LEFT)
            l.setVerticalAlignment(LegendVerticalAlignment.BOTTOM)
            l.setDrawInside(false)
            // Form NONE draws no colour swatch beside each legend entry.
            l.setForm(LegendForm.NONE)
            l.setOrientation(LegendOrientation.HORIZONTAL)

            //设置Description描述内容
            val description = lineChart.description
            description.setText("")
            description.setTextAlign(Paint.Align.LEFT)

            //左侧刻度
            val leftAxis = lineChart.axisLeft
            leftAxis.setDrawGridLines(true)
            leftAxis.setDrawAxisLine(false)
            leftAxis.setAxisMinimum(0f)
            // The range is fixed at 0 to 15 whatever the data holds, so every chart shares the
            // same vertical scale.
            leftAxis.setAxisMaximum(15f)
            leftAxis.setSpaceMin(2f)
            leftAxis.setTextSize(12f)
            // Forcing 15 labels over the range 0 to 15 spaces them evenly by 15 / 14, about 1.07,
            // so the label steps are not whole numbers.
            leftAxis.setLabelCount(15, true)
            leftAxis.setTextColor(context.resources.getColor(R.color.c_d5d5d5))
            leftAxis.setGridColor(context.resources.getColor(R.color.c_1E1E1E))
            leftAxis.setAxisLineColor(context.resources.getColor(R.color.c_1E1E1E))
            // Only the left axis carries labels; the right axis is hidden entirely.
            lineChart.axisRight.setEnabled(false)
        }

        /**
         * Builds three parallel series from the list in list order and replaces whatever data the
         * chart held; n items give n points per line at X = 0 to n-1.
         */
        fun drawOddChart(context: Context, lineChart: LineChart, list: List<AiOddBean.DataDTO.IndexListDTO>) {
            val typeLeftOdd: MutableList<Entry> = ArrayList() //主胜
            val typeCenterOdd: MutableList<Entry> = ArrayList() //和
            val typeRightOdd: MutableList<Entry> = ArrayList() //客胜

            list.forEachIndexed { index, item ->
                Log.e("dbg", "index:$index")
                // Only the left series stores the item as entry data. XAxisLabelFormatter reads
                // the day back from it, so these entries must be the ones passed to the formatter.
                typeLeftOdd.add(Entry(index.toFloat(), item.leftIndex.toFloat(), item))
                typeCenterOdd.add(Entry(index.toFloat(), item.centerIndex.toFloat()))
                typeRightOdd.add(Entry(index.toFloat(), item.rightIndex.toFloat()))
            }

            // Empty labels leave the series unnamed in the legend.
            val setLeftOdd = LineDataSet(typeLeftOdd, "") //集合1
            val setCenterOdd = LineDataSet(typeCenterOdd, "")
            val setRightOdd = LineDataSet(typeRightOdd, "")

            // All three sets get the same calls and differ only in colour, which is passed to both
            // setColor and setCircleColor.
            setLeftOdd.setDrawCircles(true)
            setLeftOdd.setDrawHorizontalHighlightIndicator(true)
            setLeftOdd.setColor(Color.parseColor("#F1321D"))
            setLeftOdd.setLineWidth(2f)
            setLeftOdd.setCircleColor(Color.parseColor("#F1321D"))
            setLeftOdd.setCircleRadius(3f)
            setLeftOdd.setDrawCircleHole(true)
            setLeftOdd.setMode(Mode.LINEAR)

            setCenterOdd.setDrawCircles(true)
            setCenterOdd.setDrawHorizontalHighlightIndicator(true)
            setCenterOdd.setColor(Color.parseColor("#3471CE"))
            setCenterOdd.setLineWidth(2f)
            setCenterOdd.setCircleColor(Color.parseColor("#3471CE"))
            setCenterOdd.setCircleRadius(3f)
            setCenterOdd.setDrawCircleHole(true)
            setCenterOdd.setMode(Mode.LINEAR)

            setRightOdd.setDrawCircles(true)
            setRightOdd.setDrawHorizontalHighlightIndicator(true)
            setRightOdd.setColor(Color.parseColor("#29983B"))
            setRightOdd.setLineWidth(2f)
            setRightOdd.setCircleColor(Color.parseColor("#29983B"))
            setRightOdd.setCircleRadius(3f)
            setRightOdd.setDrawCircleHole(true)
            setRightOdd.setMode(Mode.LINEAR)
            //设置X轴
            val x = lineChart.xAxis
            x.setDrawGridLines(false)
            x.setTextSize(12f)
            x.setTextColor(context.resources.getColor(R.color.c_d5d5d5))
            x.setAxisLineColor(context.resources.getColor(R.color.c_1E1E1E))
            x.setPosition(XAxis.XAxisPosition.BOTTOM)//位置
            // Requests one label fewer than the point count and forces exact spacing only for two
            // or fewer points. For example, 6 items ask for 5 labels without forcing, so the
            // library may place them on its own rounded steps.
            lineChart.xAxis.setLabelCount(typeLeftOdd.size - 1, typeLeftOdd.size <= 2)
            // The formatter gets the same entries and list that built the lines, so each label
            // position maps back to an item by index.
            lineChart.xAxis.setValueFormatter(XAxisLabelFormatter(typeLeftOdd, list))

            //add data
            val dataSets = arrayOf<ILineDataSet>(setLeftOdd, setCenterOdd, setRightOdd)

            //create a data object with the data sets
            val data = LineData(*dataSets)

            lineChart.data = data       //set data
            // Value text is switched off on the assigned data object, so it applies to all three
            // sets. This runs before invalidate, so the first redraw already omits the values.
            data.setDrawValues(false)
            // Forces a redraw with the new data.
            lineChart.invalidate()
        }

        /**
         * Maps an X-axis position back to its item and labels it with the day taken from that
         * item.
         */
        private class XAxisLabelFormatter(private val entries: List<Entry>, private val indexList: List<AiOddBean.DataDTO.IndexListDTO>) : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Truncation toward zero means a position such as 2.7 reads item 2.
                val index = value.toInt() //强转成int类型
                Log.e("dbg", "value:$value")
                // With a single item, every requested position resolves to item 0, so no lookup
                // goes past the only entry.
                val i = if (indexList.size == 1) 0 else index
                // The cast holds because drawOddChart gives the left series entries their item as
                // data.
                val item = entries[i].data as AiOddBean.DataDTO.IndexListDTO
                var date = item.day
                // Keeps the last two characters of day and appends the suffix, so a day ending in
                // 07 becomes 07号; day must have at least two characters.
                date = date.substring(date.length - 2, date.length) + "号"
                return if (index > -1) date else " " //-1的时候显示为空
            }
        }
    }
}
