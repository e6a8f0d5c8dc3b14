/*
 * Draws a rounded box split into three equal columns: home label and rate on the left, a single
 * handicap value in the middle, away label and rate on the right. initContent stores the texts
 * plus two column indexes and invalidates. onDraw paints in a fixed order: gray frame and
 * dividers, the optional highlighted column, the texts, then the optional corner icon. This order
 * puts the highlight fill over the gray lines but under the text. Column geometry comes from
 * itemWidth, set in onSizeChanged to a third of the width.
 */
package com.callatra.qiudashitiyu.weight

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.callatra.qiudashitiyu.R

/**
 * Three columns showing the home win rate, the handicap and the away win rate.
 * */
class BeiyesiCheckView : View {

    var viewWith = 0
    var viewHeight = 0
    var itemWidth = 0
    var grayPaint: Paint
    var blackPaint: Paint
    var rect: Rect
    var textX = 0f
    var textY = 0f
    var textPaint: Paint
    /**
     * Column that gets the corner icon; only 0 (left) and 2 (right) draw anything.
     */
    var rightIndex = -1
    /**
     * 推荐赔率
     */
    var recommentIndex = -1

    /**
     * Inset in pixels that keeps the dark stroke inside the view and widens the clip slightly past
     * the divider.
     */
    var space = 2F

    // background of the recommended column
    var bgRecommendColor: Int = Color.parseColor("#D9E4F2")

    var homeTeamRate = "0"
    var homeTeamText = "主胜"

    var visitingTeamRate = "0"
    var visitingTeamText = "客胜"

    var adjustRate = "0"
    var textMargin = SizeUtils.dp2px(5f).toFloat() // vertical gap between the label and the rate

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        grayPaint = Paint()
        grayPaint.color = Color.parseColor("#E3E3E3")
        grayPaint.style = Paint.Style.STROKE
        grayPaint.strokeWidth = SizeUtils.dp2px(1f).toFloat()
        grayPaint.isAntiAlias = true

        blackPaint = Paint()
        blackPaint.color = Color.parseColor("#1F3550")
        blackPaint.style = Paint.Style.STROKE
        blackPaint.strokeWidth = SizeUtils.dp2px(1.5f).toFloat()
        blackPaint.isAntiAlias = true

        textPaint = Paint()
        textPaint.color = Color.parseColor("#333333")
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.textSize = SizeUtils.sp2px(13f).toFloat()
        textPaint.isAntiAlias = true

        // These fields are declared further down with value 0. Their initializers run before this
        // constructor body, so the values set here are the ones that stay.
        rightIconWith = SizeUtils.dp2px(14f)
        rightIconMargin = SizeUtils.dp2px(2f)

        rect = Rect()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWith = w
        viewHeight = h
        itemWidth = viewWith / 3
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawGrayLine(canvas)
        drawBlackLine(canvas)
        drawText(canvas)
        drawRightIcon(canvas)
    }

    private fun drawBlackLine(canvas: Canvas) {
        when (recommentIndex) {
            0 -> {//左
                canvas.save()
                // The round rect spans the full width, but the clip shows only the left column
                // plus space, so only its rounded left corners appear. The vertical line at
                // itemWidth closes the box on the right. The right branch mirrors this.
                canvas.clipRect(RectF(0f, 0f, viewWith / 3f + space, viewHeight.toFloat()))
                canvas.drawColor(bgRecommendColor)
                val mainRect = RectF(space, space, viewWith.toFloat(), viewHeight - space)
                canvas.drawRoundRect(mainRect, SizeUtils.dp2px(4f).toFloat(), SizeUtils.dp2px(4f).toFloat(), blackPaint)
                canvas.drawLine(itemWidth.toFloat(), 0f, itemWidth.toFloat(), viewHeight.toFloat(), blackPaint)
                canvas.restore()
            }
            2 -> {//右
                canvas.save()
                canvas.clipRect(RectF(itemWidth * 2f - space, 0f, viewWith.toFloat(), viewHeight.toFloat()))
                canvas.drawColor(bgRecommendColor)
                val guestRect = RectF(0f, space, viewWith - space, viewHeight - space)
                canvas.drawRoundRect(guestRect, SizeUtils.dp2px(4f).toFloat(), SizeUtils.dp2px(4f).toFloat(), blackPaint)
                canvas.drawLine(itemWidth * 2f, 0f, itemWidth * 2f, viewHeight.toFloat(), blackPaint)
                canvas.restore()
            }
        }
    }

    private fun drawGrayLine(canvas: Canvas) {
        val bgRect = RectF(0f, 0f, viewWith.toFloat(), viewHeight.toFloat())
        canvas.drawRoundRect(
            bgRect, SizeUtils.dp2px(4f).toFloat(), SizeUtils.dp2px(4f).toFloat(), grayPaint
        )
        canvas.drawLine(itemWidth.toFloat(), 0f, itemWidth.toFloat(), viewHeight.toFloat(), grayPaint)
        canvas.drawLine(
            itemWidth * 2f, 0f, itemWidth * 2f, viewHeight.toFloat(), grayPaint
        )
    }

    var rightIconWith = 0
    var rightIconMargin = 0
    private fun drawRightIcon(canvas: Canvas) {
        if (rightIndex != 0 && rightIndex != 2) {
            return
        }

        canvas.save()
        if (rightIndex == 2) {//右
            // Shifting the canvas by two column widths lets the same corner rectangle below serve
            // the right column.
            canvas.translate(itemWidth * 2f, 0f)
        }
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_right_icon)
        val srcRect = Rect()
        srcRect.set(0, 0, bitmap.width, bitmap.height)
        val dstRect = Rect()
        // Places a 14dp square in the column's bottom-right corner, 2dp from both edges.
        dstRect.set(
            itemWidth - rightIconWith - rightIconMargin,
            viewHeight - rightIconWith - rightIconMargin,
            itemWidth - rightIconMargin,
            viewHeight - rightIconMargin
        )

        canvas.drawBitmap(bitmap, srcRect, dstRect, textPaint)
        canvas.restore()
    }

    private fun drawText(canvas: Canvas) {
        //left
        textPaint.getTextBounds(homeTeamText, 0, homeTeamText.length, rect)
        // Integer division centers the text in the column: with itemWidth 120 and a 50px wide
        // label, x is 60 - 25 = 35.
        textX = (itemWidth / 2 - rect.width() / 2).toFloat()
        // The label baseline sits half a textMargin above the middle. The rate adds its own
        // height, so its top sits roughly half a textMargin below the middle.
        textY = viewHeight / 2 - textMargin / 2
        canvas.drawText(homeTeamText, textX, textY, textPaint)

        textPaint.getTextBounds(homeTeamRate, 0, homeTeamRate.length, rect)
        textX = (itemWidth / 2 - rect.width() / 2).toFloat()
        textY = viewHeight / 2 + textMargin / 2 + rect.height()
        canvas.drawText(homeTeamRate, textX, textY, textPaint)

        //center
        textPaint.getTextBounds(adjustRate, 0, adjustRate.length, rect)
        textX = (viewWith / 2 - rect.width() / 2).toFloat()
        // The handicap value is centered on the whole view width and vertically on the middle
        // line.
        textY = (viewHeight / 2 + rect.height() / 2).toFloat()
        canvas.drawText(adjustRate, textX, textY, textPaint)

        //right
        textPaint.getTextBounds(visitingTeamText, 0, visitingTeamText.length, rect)
        textX = (itemWidth * 2 + itemWidth / 2 - rect.width() / 2).toFloat()
        textY = viewHeight / 2 - textMargin / 2
        canvas.drawText(visitingTeamText, textX, textY, textPaint)

        textPaint.getTextBounds(visitingTeamRate, 0, visitingTeamRate.length, rect)
        textX = (itemWidth * 2 + itemWidth / 2 - rect.width() / 2).toFloat()
        textY = viewHeight / 2 + textMargin / 2 + rect.height()
        canvas.drawText(visitingTeamRate, textX, textY, textPaint)
    }

    /**
     * Values show on the next draw; indexes other than 0 and 2 hide the icon or the highlight.
     */
    fun initContent(recommentIndex: Int, homeTeamRate: String, visitingTeamRate: String, adjustRate: String, rightIndex: Int) {
        this.recommentIndex = recommentIndex
        this.homeTeamRate = homeTeamRate
        this.visitingTeamRate = visitingTeamRate
        this.adjustRate = adjustRate
        this.rightIndex = rightIndex
        invalidate()
    }
}
