/*
 * Gates both touch hooks of ViewPager on one flag. While the flag is false, the pager neither
 * steals touches from its pages nor reacts to them.
 */
package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages change only through setCurrentItem (the tab bar), not by a swipe, unless
 * setScroll(true) allows swiping.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean scroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The check short-circuits: with scroll false the superclass never sees the event, so no
        // drag state builds up and the page children get the touches.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }
}
