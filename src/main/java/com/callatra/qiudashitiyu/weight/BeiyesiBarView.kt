/*
 * Shows three percentage bars, each a label plus a view whose height follows the percentage.
 * onSizeChanged derives the tallest possible bar from the view height, and setBarData depends on
 * it, so data set before the first size change is dropped rather than kept.
 */
package com.callatra.qiudashitiyu.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.callatra.qiudashitiyu.R

class BeiyesiBarView : RelativeLayout {

    var viewWith = 0
    var viewHeight = 0
    var barMaxHeight = 0

    var tv_left_percent: TextView
    var v_left_percent: View
    var tv_center_percent: TextView
    var v_center_percent: View
    var tv_right_percent: TextView
    var v_right_percent: View

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.beiyesi_bar_layout, this, true)
        tv_left_percent = findViewById(R.id.tv_left_percent)
        v_left_percent = findViewById(R.id.v_left_percent)
        tv_center_percent = findViewById(R.id.tv_center_percent)
        v_center_percent = findViewById(R.id.v_center_percent)
        tv_right_percent = findViewById(R.id.tv_right_percent)
        v_right_percent = findViewById(R.id.v_right_percent)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWith = w
        viewHeight = h
        // Subtracting 40dp and the label's current height leaves room for the label above a full
        // bar.
        barMaxHeight = viewHeight - SizeUtils.dp2px(40f) - tv_left_percent.height
    }

    fun setBarData(left: Int, center: Int, right: Int) {
        // Zero means no size has been reported yet; the call leaves text and bars untouched, so it
        // must be repeated after layout.
        if (barMaxHeight == 0) {
            return
        }

        tv_left_percent.text = "$left%"
        // Integer pixels, floored at 10 so a tiny share stays visible. With barMaxHeight 200, 3%
        // gives 6 and is raised to 10, while 45% gives 90. Values above 100 are not capped.
        val leftHeight = barMaxHeight * left / 100
        val leftViewHeight = if (leftHeight <= 10) 10 else leftHeight
        val layoutParamsLeft = v_left_percent.layoutParams
        layoutParamsLeft.height = leftViewHeight
        // Assigning the params back is what makes the bar lay out with its new height.
        v_left_percent.layoutParams = layoutParamsLeft

        tv_center_percent.text = "$center%"
        val centerHeight = barMaxHeight * center / 100
        val centerViewHeight = if (centerHeight <= 10) 10 else centerHeight
        val layoutParamsCenter = v_center_percent.layoutParams
        layoutParamsCenter.height = centerViewHeight
        v_center_percent.layoutParams = layoutParamsCenter

        tv_right_percent.text = "$right%"
        val rightHeight = barMaxHeight * right / 100
        val rightViewHeight = if (rightHeight <= 10) 10 else rightHeight
        val layoutParamsRight = v_right_percent.layoutParams
        layoutParamsRight.height = rightViewHeight
        v_right_percent.layoutParams = layoutParamsRight

    }
}
