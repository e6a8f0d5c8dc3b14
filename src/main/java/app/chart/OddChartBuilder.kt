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
import app.chart.dataset.ILineDataSet
import com.callatra.qiudashitiyu.R
import com.callatra.qiudashitiyu.ai.bean.AiOddBean

/**
 * Only companion functions, so nothing keeps per-chart state between calls.
 */
class OddChartBuilder {

    companion object {

        /**
         * Styles the legend, description and y axes. The x axis is set in drawOddChart because its
         * label count depends on the data.
         */
        fun styleChart(context: Context, lineChart: LineChart) {
            //禁止同时不同方向放大
            lineChart.setDoubleTapToZoomEnabled(false)
            lineChart.setScaleXEnabled(false)
            lineChart.setScaleYEnabled(false)
            lineChart.setTouchEnabled(false)

            //设置底部文本
            val l = lineChart.legend
            l.setHorizontalAlignment(LegendHorizontalAlignment.LEFT)
            l.setVerticalAlignment(LegendVerticalAlignment.BOTTOM)
            l.G(false)
            // No form marker is drawn beside legend entries.
            l.setForm(LegendForm.NONE)
            l.setOrientation(LegendOrientation.HORIZONTAL)

            //设置Description描述内容
            val description = lineChart.description
            description.setText("")
            description.setTextAlign(Paint.Align.LEFT)

            //左侧刻度
            val leftAxis = lineChart.axisLeft
            leftAxis.J(true)
            leftAxis.I(false)
            leftAxis.H(0f)
            leftAxis.G(15f)
            leftAxis.Q(2f)
            leftAxis.i(12f)
            // Forces exactly 15 labels on the left axis.
            leftAxis.setLabelCount(15, true)
            leftAxis.h(context.resources.getColor(R.color.c_d5d5d5))
            leftAxis.M(context.resources.getColor(R.color.c_1E1E1E))
            leftAxis.E(context.resources.getColor(R.color.c_1E1E1E))
            lineChart.axisRight.g(false)
        }

        /**
         * An empty list yields three empty data sets.
         */
        fun drawOddChart(context: Context, lineChart: LineChart, list: List<AiOddBean.DataDTO.IndexListDTO>) {
            val typeLeftOdd: MutableList<Entry> = ArrayList() //主胜
            val typeCenterOdd: MutableList<Entry> = ArrayList() //和
            val typeRightOdd: MutableList<Entry> = ArrayList() //客胜

            // The x value of an entry is its list index, so points sit at 0 to size-1, and the
            // formatter turns the value back into an index.
            list.forEachIndexed { index, item ->
                Log.e("dbg", "index:$index")
                // Only the home-win entries carry the item. This list is the one given to the
                // label formatter.
                typeLeftOdd.add(Entry(index.toFloat(), item.leftIndex.toFloat(), item))
                typeCenterOdd.add(Entry(index.toFloat(), item.centerIndex.toFloat()))
                typeRightOdd.add(Entry(index.toFloat(), item.rightIndex.toFloat()))
            }

            val setLeftOdd = LineDataSet(typeLeftOdd, "") //集合1
            val setCenterOdd = LineDataSet(typeCenterOdd, "")
            val setRightOdd = LineDataSet(typeRightOdd, "")

            // All three sets get the same calls and differ only in colour, which is passed to both
            // U0 and q1.
            setLeftOdd.v1(true)
            setLeftOdd.j1(true)
            setLeftOdd.U0(Color.parseColor("#F1321D"))
            setLeftOdd.o1(2f)
            setLeftOdd.q1(Color.parseColor("#F1321D"))
            setLeftOdd.t1(3f)
            setLeftOdd.u1(true)
            setLeftOdd.setMode(Mode.LINEAR)

            setCenterOdd.v1(true)
            setCenterOdd.j1(true)
            setCenterOdd.U0(Color.parseColor("#3471CE"))
            setCenterOdd.o1(2f)
            setCenterOdd.q1(Color.parseColor("#3471CE"))
            setCenterOdd.t1(3f)
            setCenterOdd.u1(true)
            setCenterOdd.setMode(Mode.LINEAR)

            setRightOdd.v1(true)
            setRightOdd.j1(true)
            setRightOdd.U0(Color.parseColor("#29983B"))
            setRightOdd.o1(2f)
            setRightOdd.q1(Color.parseColor("#29983B"))
            setRightOdd.t1(3f)
            setRightOdd.u1(true)
            setRightOdd.setMode(Mode.LINEAR)
            //设置X轴
            val x = lineChart.xAxis
            x.J(false)
            x.i(12f)
            x.h(context.resources.getColor(R.color.c_d5d5d5))
            x.E(context.resources.getColor(R.color.c_1E1E1E))
            x.setPosition(XAxis.XAxisPosition.BOTTOM)//位置
            // One label fewer than points, forced only when there are at most two points. For
            // example, five points give four labels that are not forced, and two points give one
            // forced label.
            lineChart.xAxis.setLabelCount(typeLeftOdd.size - 1, typeLeftOdd.size <= 2)
            lineChart.xAxis.setValueFormatter(XAxisLabelFormatter(typeLeftOdd, list))

            //add data
            val dataSets = arrayOf<ILineDataSet>(setLeftOdd, setCenterOdd, setRightOdd)

            //create a data object with the data sets
            val data = LineData(*dataSets)

            lineChart.data = data       //set data
            data.u(false)
            // Redraws the chart with the data just set.
            lineChart.invalidate()
        }

        private class XAxisLabelFormatter(private val entries: List<Entry>, private val indexList: List<AiOddBean.DataDTO.IndexListDTO>) : ValueFormatter() {
            override fun a(value: Float, axis: AxisBase?): String {
                val index = value.toInt() //强转成int类型
                Log.e("dbg", "value:$value")
                // With one point, every axis value reads entry 0.
                val i = if (indexList.size == 1) 0 else index
                val item = entries[i].a() as AiOddBean.DataDTO.IndexListDTO
                var date = item.day
                // Keeps the last two characters of day plus 号, so a day ending in "08" shows
                // "08号". A day shorter than two characters throws.
                date = date.substring(date.length - 2, date.length) + "号"
                return if (index > -1) date else " " //-1的时候显示为空
            }
        }
    }
}
