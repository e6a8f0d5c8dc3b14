/*
 * Builds a dimmed full-screen overlay in code and plugs it into the player's controller as a
 * control view. The controller hands it a ControlWrapper through attach and then reports play
 * states. The overlay appears, and moves to the front, only on STATE_COMPLETED, and a tap on it
 * asks the wrapper to replay.
 */
package com.callatra.qiudashitiyu.live.video;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yc.video.config.ConstantKeys;
import com.yc.video.controller.ControlWrapper;
import com.yc.video.ui.view.InterControlView;

/**
 * 直播结束界面：播放完成时盖住画面，点击重新播放。
 */
public class MyCompleteView extends FrameLayout implements InterControlView {

    private ControlWrapper mControlWrapper;

    public MyCompleteView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // #CC000000 is black at about 80% opacity, so the last frame shows dimly through.
        setBackgroundColor(Color.parseColor("#CC000000"));
        // Being clickable makes the overlay consume touches instead of passing them to the views
        // beneath it.
        setClickable(true);
        TextView message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setGravity(Gravity.CENTER);
        message.setText("直播已结束\n点击重新播放");
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a tap before attach has supplied the wrapper.
                if (mControlWrapper != null) {
                    mControlWrapper.replay(true);
                }
            }
        });
        // It starts hidden, and only a play-state change can show it.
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
        if (playState == ConstantKeys.CurrentState.STATE_COMPLETED) {
            setVisibility(VISIBLE);
            // bringToFront keeps the overlay above any control view added after it.
            bringToFront();
        } else {
            // Every other state, including the preparing state a replay enters, hides it again.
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
    }
}
