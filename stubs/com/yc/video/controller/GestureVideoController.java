// Stand-in for the yc video player library (not served): a controller that reacts to taps
// (single tap: show / hide the controls, double tap: play / pause) when gestures are enabled.
package com.yc.video.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class GestureVideoController extends BaseVideoController {

    private GestureDetector mGestureDetector;
    private boolean mIsGestureEnabled = true;
    private boolean mCanChangePosition = true;
    private boolean mEnableInNormal;

    public GestureVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mControlWrapper != null) {
                    mControlWrapper.toggleShowState();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!isLocked() && gesturesAllowed() && mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
                return true;
            }
        });
        // Only taps reach this detector. The library's gesture controller also handles swipes to
        // seek, change brightness and change volume, and this stub has none of that.
        setOnTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));
    }

    private boolean gesturesAllowed() {
        if (!mIsGestureEnabled) {
            return false;
        }
        return mEnableInNormal || (mControlWrapper != null && mControlWrapper.isFullScreen());
    }

    /**
     * The value is stored but never read in this stub. In the library it decides whether a
     * horizontal swipe may seek.
     */
    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }

    public void setEnableInNormal(boolean enableInNormal) {
        mEnableInNormal = enableInNormal;
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        mIsGestureEnabled = gestureEnabled;
    }
}
