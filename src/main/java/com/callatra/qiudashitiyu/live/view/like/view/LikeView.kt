/*
 * A FrameLayout that shows one icon and turns touches into callbacks on one
 * OnFingerDowningListener. A press shorter than 250 ms ends with onClick, and a longer one ends
 * with onUp. While the finger is down, a self-reposting runnable calls onLongPress every 250 ms if
 * likeEnabled is set. The touch handler and the window-visibility handler share pressed and
 * downTime, so a gesture cut off by the window hiding still gets ended.
 */
package com.callatra.qiudashitiyu.live.view.like.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.callatra.qiudashitiyu.R
import com.callatra.qiudashitiyu.live.view.like.OnFingerDowningListener

class LikeView : FrameLayout {
    private lateinit var ivLike: ImageView
    private var listener: OnFingerDowningListener? = null
    /**
     * Time of the last ACTION_DOWN in milliseconds; the end handlers compare it against 250.
     */
    private var downTime = 0L
    /**
     * Set from down until up or cancel. It lets onWindowVisibilityChanged end a press whose UP
     * never arrives.
     */
    private var pressed = false
    private var longPressFired = false
    private var likeEnabled = true
    private var showAnimation = true
    private var clickable = true
    /**
     * Only one runnable instance exists, so removeCallbacks cancels exactly what was posted.
     */
    private val longPressTask = LongPressRunnable()
    private var iconRes = 0//自定义点赞图标

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        //初始化自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LikeView, defStyleAttr, 0)
        // Styled attributes are read by index. A resource id of 0 means no custom icon.
        likeEnabled = typedArray.getBoolean(1, true)
        iconRes = typedArray.getResourceId(0, 0)
        typedArray.recycle()
        // Runs after iconRes is read, so a custom icon replaces the inflated one.
        initView()
    }

    private fun initView() {
        View.inflate(context, 2131427731, this)
        ivLike = findViewById<ImageView>(R.id.iv_like)!!
        if (iconRes != 0) {
            ivLike.setImageResource(iconRes)
        }
    }

    /**
     * 在你的viewpager或者list的child中加入这个方法可以解决滑动事件的冲突
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Runs for every event, including down, so ancestors cannot take over the gesture.
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        return when (action) {
            MotionEvent.ACTION_DOWN -> {
                longPressFired = false
                pressed = true
                downTime = System.currentTimeMillis()
                // The first onLongPress fires after 250 ms unless up or cancel removes it first.
                postDelayed(longPressTask, 250)
                true
            }
            MotionEvent.ACTION_UP -> {
                pressed = false
                // Down at 1000 and up at 1200 gives 200, so onClick fires. Up at 1300 gives onUp,
                // and onLongPress has already fired once.
                if (System.currentTimeMillis() - downTime < 250) {
                    listener?.onClick(this)
                } else {
                    listener?.onUp()
                }
                removeCallbacks(longPressTask)
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                pressed = false
                removeCallbacks(longPressTask)
                // Cancel reports neither onClick nor onUp.
                false
            }
            else -> false
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Without this, a press interrupted by hiding would never end, and the runnable would keep
        // reposting.
        if (visibility != View.VISIBLE && pressed) {
            pressed = false
            if (System.currentTimeMillis() - downTime < 250) {
                listener?.onClick(this)
            } else {
                listener?.onUp()
            }
            removeCallbacks(longPressTask)
        }
    }

    fun setLikeStatus(isLike: Boolean) {
        // Replaces any custom iconRes with one of two fixed drawables.
        ivLike.setImageResource(if (isLike) 2131165536 else 2131165538)
    }

    fun setOnFingerDowningListener(onFingerDowningListener: OnFingerDowningListener) {
        listener = onFingerDowningListener
    }

    private inner class LongPressRunnable : Runnable {
        override fun run() {
            // Holding for 800 ms fires this at 250, 500 and 750 ms; then the up removes the
            // repost.
            listener?.onLongPress(this@LikeView)
            if (likeEnabled) {
                postDelayed(longPressTask, 250)
            } else {
                removeCallbacks(longPressTask)
            }
        }
    }

    companion object
}
