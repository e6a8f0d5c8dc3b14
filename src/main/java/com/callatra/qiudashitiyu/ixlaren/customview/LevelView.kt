/*
 * Shows a level number as a band icon plus lit and gray star images inside the inflated
 * view_level_score layout. setLevel clamps negative levels to 0 and clears ll_star. It then picks
 * one of five level bands, sets that band's image on iv_icon and builds star rows through
 * createStarRow. Walking the stars in order, the first (level minus the band's offset) get the lit
 * image and the rest get the gray one. Levels above 18 instead show a single star followed by a
 * text count.
 */
package com.callatra.qiudashitiyu.ixlaren.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.callatra.qiudashitiyu.R

/**
 * 专家等级自定义View
 */
class LevelView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, def: Int = 0) : RelativeLayout(context, attributeSet, def) {

    var iv_icon: ImageView
    var ll_star: LinearLayout
    /**
     * Gap in pixels, converted from 2dp, placed left of every star except the first in a row and
     * above a second row.
     */
    var star_margin = SizeUtils.dp2px(2f)

    init {
        // Inflating with attachToRoot true makes the layout's children part of this view, so the
        // lookups below find them.
        val view = LayoutInflater.from(context).inflate(R.layout.view_level_score, this, true)
        iv_icon = view.findViewById(R.id.iv_icon)
        ll_star = view.findViewById(R.id.ll_star)
    }

    /**
     * Only layout parameters are set here; the caller assigns the lit or gray image afterwards.
     */
    private fun createStarIcon(hasLeft: Boolean): ImageView {
        val imageView = ImageView(context)
        val layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        if (hasLeft) {
            layoutParams.leftMargin = star_margin
        }
        imageView.layoutParams = layoutParams
        return imageView
    }

    /**
     * Appends num new icons to views, then adds every entry of views to the new row, so views must
     * be empty on entry. Each caller passes a fresh list and reads it back afterwards to color the
     * stars.
     */
    private fun createStarRow(views: MutableList<ImageView>, num: Int): LinearLayout {
        val llStar = LinearLayout(context)
        llStar.orientation = LinearLayout.HORIZONTAL
        for (i in 0 until num) {
            if (i == 0)
                views.add(createStarIcon(false))
            else
                views.add(createStarIcon(true))
        }

        for (view in views) llStar.addView(view)

        llStar.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        return llStar
    }

    fun setLevel(level: Int) {
        var num = level
        if (num < 0) num = 0
        // Clearing first keeps repeated calls from stacking extra rows of stars.
        ll_star.removeAllViews()
        //1--3
        if (num <= 3) {
            iv_icon.setImageResource(R.mipmap.icon_level_professional)
            val lineViews = mutableListOf<ImageView>()
            val llStar = createStarRow(lineViews, 3)
            ll_star.addView(llStar)

            var index = 0
            for (imageView in lineViews) {
                index++
                if (index + 0 <= num) {
                    imageView.setImageResource(R.mipmap.icon_level_star)
                } else {
                    imageView.setImageResource(R.mipmap.icon_level_star_gray)
                }
            }
        }
        // 4--7
        else if (num <= 7) {
            iv_icon.setImageResource(R.mipmap.icon_level_masters)

            val lineViews = mutableListOf<ImageView>()
            val llStar = createStarRow(lineViews, 4)
            ll_star.addView(llStar)

            var index = 0
            for (imageView in lineViews) {
                index++
                if (index + 3 <= num) {
                    imageView.setImageResource(R.mipmap.icon_level_star)
                } else {
                    imageView.setImageResource(R.mipmap.icon_level_star_gray)
                }
            }
        }
        //8--12
        else if (num <= 12) {
            iv_icon.setImageResource(R.mipmap.icon_level_senior_expert)

            val lineViews1 = mutableListOf<ImageView>()
            val llStar1 = createStarRow(lineViews1, 3)

            val lineViews2 = mutableListOf<ImageView>()
            val llStar2 = createStarRow(lineViews2, 2)
            // The cast holds because createStarRow gives each row LinearLayout.LayoutParams; the
            // top margin spaces this row below the first.
            llStar2.layoutParams.let {
                (it as LinearLayout.LayoutParams).topMargin = star_margin
            }

            ll_star.addView(llStar1)
            ll_star.addView(llStar2)

            var index = 0
            for (imageView in lineViews1 + lineViews2) {
                index++
                if (index + 3 + 4 <= num) {
                    imageView.setImageResource(R.mipmap.icon_level_star)
                } else {
                    imageView.setImageResource(R.mipmap.icon_level_star_gray)
                }
            }
        }
        //13-18
        else if (num <= 18) {
            iv_icon.setImageResource(R.mipmap.icon_level_great_master)

            val lineViews1 = mutableListOf<ImageView>()
            val llStar1 = createStarRow(lineViews1, 3)

            val lineViews2 = mutableListOf<ImageView>()
            val llStar2 = createStarRow(lineViews2, 3)
            llStar2.layoutParams.let {
                (it as LinearLayout.LayoutParams).topMargin = star_margin
            }

            ll_star.addView(llStar1)
            ll_star.addView(llStar2)

            var index = 0
            for (imageView in lineViews1 + lineViews2) {
                index++
                if (index + 3 + 4 + 5 <= num) {
                    imageView.setImageResource(R.mipmap.icon_level_star)
                } else {
                    imageView.setImageResource(R.mipmap.icon_level_star_gray)
                }
            }
        }
        //19+
        else if (num > 18) {
            iv_icon.setImageResource(R.mipmap.icon_level_wizard)

            val llStar = LinearLayout(context)
            llStar.orientation = LinearLayout.HORIZONTAL

            llStar.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            llStar.gravity = Gravity.CENTER_VERTICAL

            val imageView = createStarIcon(false)
            imageView.setImageResource(R.mipmap.icon_level_star)

            val textView = TextView(context)
            textView.textSize = 14f
            textView.setTextColor(context.resources.getColor(R.color.color_3f3f3f))
            // This uses the raw level, which equals num here because the branch only runs above
            // 18; level 25 shows one star and " X 25".
            textView.text = " X $level"

            llStar.addView(imageView)
            llStar.addView(textView)
            ll_star.addView(llStar)
        }
    }
}
