// Stand-in for the yc video player library (not served): the centre panel that shows gesture
// feedback (brightness / volume / position). The stand-in controller reads no scroll gestures,
// so it stays hidden; it hides itself whenever playback is not running.
package com.yc.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yc.video.config.ConstantKeys;
import com.yc.video.controller.ControlWrapper;

public class CustomGestureView extends FrameLayout implements InterControlView {

    private ControlWrapper mControlWrapper;
    private final TextView mTvPercent;

    public CustomGestureView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The library's gesture view gets slide callbacks that fill this text and show the panel;
        // this stub has none, so the text stays empty and the panel only ever goes GONE.
        mTvPercent = new TextView(context);
        mTvPercent.setTextColor(Color.WHITE);
        mTvPercent.setGravity(Gravity.CENTER);
        addView(mTvPercent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState != ConstantKeys.CurrentState.STATE_PLAYING
                && playState != ConstantKeys.CurrentState.STATE_PAUSED
                && playState != ConstantKeys.CurrentState.STATE_BUFFERING_PLAYING
                && playState != ConstantKeys.CurrentState.STATE_BUFFERING_PAUSED) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            setVisibility(GONE);
        }
    }
}
