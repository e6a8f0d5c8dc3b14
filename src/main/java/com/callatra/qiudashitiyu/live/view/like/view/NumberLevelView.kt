/*
 * Draws a number of up to three digits as digit bitmaps from a BitmapProvider, plus a level badge
 * bitmap, all laid out relative to a fixed anchorX. setNumber clamps the value, picks the badge
 * index and invalidates. onDraw then recomputes startX from the digit count, places the badge
 * after the digits, and places each digit relative to startX. Nothing is drawn without a provider
 * or a badge for the current index.
 */
package com.callatra.qiudashitiyu.live.view.like.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.callatra.qiudashitiyu.live.view.like.BitmapProvider
import app.util.DensityUtils

class NumberLevelView : View {
    private val bitmapProvider: BitmapProvider?
    private var number = 0

    private var levelBitmap: Bitmap? = null
    private var levelIndex = 0

    private var drawnWidth = 0

    private val paint = Paint()


    private var startX: Int = 0
    private var anchorX = 0

    private var digitWidth = 0
    private var spacing = 0

    constructor(context: Context, bitmapProvider: BitmapProvider?, anchorX: Int, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        this.bitmapProvider = bitmapProvider
        this.anchorX = anchorX
        init()
    }

    private fun init() {
        paint.isAntiAlias = true
        startX = anchorX - DensityUtils.dp2px(context, 120f)
        // The badge offsets in onDraw assume every digit is as wide as the bitmap for 1; this is 0
        // if there is no provider or no such bitmap.
        digitWidth = bitmapProvider?.getDigitBitmap(1)?.width ?: 0
        spacing = DensityUtils.dp2px(context, 10f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (bitmapProvider == null) return
        // 下标不同显示不同的 xxxx级 的图片
        val levelBitmap = bitmapProvider.getLevelBitmap(levelIndex) ?: return
        val width = levelBitmap.width

        val levelDstRect = Rect()
        // With one digit, the badge ends exactly at anchorX and the digit sits just left of it.
        // With two or three digits, startX moves to 100dp or 120dp left of anchorX, and the badge
        // starts one or two digit widths plus spacing after it. Negative numbers take the last
        // branch.
        if (number in 0..9) {
            startX = anchorX - width
            levelDstRect.left = startX
            levelDstRect.right = startX + width
        } else if (number in 10..99) {
            startX = anchorX - DensityUtils.dp2px(context, 100f)
            levelDstRect.left = startX + digitWidth + spacing
            levelDstRect.right = startX + digitWidth + spacing + width
        } else {
            startX = anchorX - DensityUtils.dp2px(context, 120f)
            levelDstRect.left = startX + 2 * digitWidth + spacing
            levelDstRect.right = startX + 2 * digitWidth + spacing + width
        }
        levelDstRect.top = 0
        levelDstRect.bottom = levelBitmap.height

        canvas.drawBitmap(levelBitmap, null, levelDstRect, paint)

        // Digits come out least significant first, and the size of what is left picks the slot.
        // For example, 123 draws 3 at startX plus its width, then 2 at startX, then 1 ending at
        // startX. A number of 0 draws only the badge.
        var remaining = number
        while (remaining > 0) {
            val index = remaining % 10
            val bitmap = bitmapProvider.getDigitBitmap(index)
            if (bitmap == null) {
                // A digit without a picture is skipped; remaining still moves on to the next one.
                remaining /= 10
                continue
            }
            drawnWidth += bitmap.width

            val dstRect = Rect()
            dstRect.top = 0
            if (remaining / 10 < 1) { // first digit
                dstRect.left = startX - bitmap.width
                dstRect.right = startX
            } else if (remaining / 10 in 1..9) { // second digit
                dstRect.left = startX
                dstRect.right = startX + bitmap.width
            } else { // third digit
                dstRect.left = startX + bitmap.width
                dstRect.right = startX + bitmap.width * 2
            }
            dstRect.bottom = bitmap.height
            canvas.drawBitmap(bitmap, null, dstRect, paint)
            remaining /= 10
        }
    }

    fun setNumber(number: Int) {
        this.number = number
        if (this.number > 999) {
            this.number = 999
        }
        // For example, 15 gives index 1, while 0 and anything from 21 to 999 give 2.
        levelIndex = if (this.number in 1..10) 0 else if (this.number in 11..20) 1 else 2
        levelBitmap = bitmapProvider?.getLevelBitmap(levelIndex)
        invalidate()
    }
}
