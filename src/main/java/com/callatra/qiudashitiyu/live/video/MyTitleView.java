/*
 * Builds a translucent horizontal bar pinned to the top of its parent, holding a title that takes
 * the leftover width, a heat label, a 28dp volume icon and a share label, all created in code.
 * Callers fill the title and heat through the setters and reach the volume and share views through
 * the getters to attach their own behaviour. As a controller component it gets the ControlWrapper
 * in attach and then reacts to controller callbacks. Visibility changes toggle it with an optional
 * animation, play state hides it on error or completion and shows it when idle, and lock state
 * hides it while locked. The progress and player-state callbacks do nothing.
 */
package com.callatra.qiudashitiyu.live.video;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.video.config.ConstantKeys;
import com.yc.video.controller.ControlWrapper;
import com.yc.video.ui.view.InterControlView;

/**
 * 直播播放器标题栏：标题、热度、音量开关和分享。
 * It follows the controller: shown and hidden with the other controls, and hidden while the
 * error or complete view covers the player.
 */
public class MyTitleView extends LinearLayout implements InterControlView {

    private ControlWrapper mControlWrapper;
    private final TextView mTvTitle;
    private final TextView mTvHot;
    private final ImageView mTvVolume;
    private final TextView mIvShare;

    public MyTitleView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The colour is ARGB with alpha 0x66, about 40% opaque black, so the video stays visible
        // behind the bar.
        setBackgroundColor(Color.parseColor("#66000000"));
        int padding = dp(10);
        setPadding(padding, dp(6), padding, dp(6));
        // These are FrameLayout params with TOP gravity, so the bar only pins to the top when its
        // parent is a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        setLayoutParams(params);

        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvTitle.setSingleLine(true);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 gives the title whatever the three fixed-size items leave over,
        // and ellipsizing at the end trims a long title instead of pushing the others off the bar.
        addView(mTvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mTvHot = new TextView(context);
        mTvHot.setTextColor(Color.WHITE);
        mTvHot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LayoutParams hotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hotParams.leftMargin = padding;
        addView(mTvHot, hotParams);

        mTvVolume = new ImageView(context);
        LayoutParams volumeParams = new LayoutParams(dp(28), dp(28));
        volumeParams.leftMargin = padding;
        addView(mTvVolume, volumeParams);

        mIvShare = new TextView(context);
        mIvShare.setTextColor(Color.WHITE);
        mIvShare.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mIvShare.setText("分享");
        LayoutParams shareParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        shareParams.leftMargin = padding;
        addView(mIvShare, shareParams);
    }

    /**
     * Converts dp to pixels with the display density, then adds 0.5 before truncating to round to
     * the nearest pixel: at density 2.75, dp(10) is 27.5 + 0.5, which gives 28 px.
     */
    private int dp(float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()) + 0.5f);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * 热度
     */
    public void setHotCount(String hotCount) {
        // The label prefix is added here, so callers pass only the value: "1200" shows as "热度
        // 1200".
        mTvHot.setText("热度 " + hotCount);
    }

    public ImageView getmTvVolume() {
        return mTvVolume;
    }

    public View getIv_share() {
        return mIvShare;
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
        // Each branch acts only when the state really flips, so the animation is not replayed on a
        // view that is already shown or already gone.
        if (isVisible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States not listed leave the visibility as it is, so during playback the bar follows
        // onVisibilityChanged.
        switch (playState) {
            case ConstantKeys.CurrentState.STATE_ERROR:
            case ConstantKeys.CurrentState.STATE_COMPLETED:
                setVisibility(GONE);
                break;
            case ConstantKeys.CurrentState.STATE_IDLE:
                // Before playing (and after release) the bar stays up so volume and share can be
                // reached over the prepare view; MyVideoController brings it to the front.
                setVisibility(VISIBLE);
                break;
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
        // A locked player hides the bar; unlocking shows it with the other controls.
        setVisibility(isLocked ? GONE : VISIBLE);
    }
}
