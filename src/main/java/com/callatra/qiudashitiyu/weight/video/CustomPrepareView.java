/*
 * Builds, in code, the cover shown over a video before and while it prepares: a center-cropped
 * thumb filling the view, a centered play button, a loading spinner in the same spot, and optional
 * size and duration labels in the bottom corners. The controller calls attach once and then
 * onPlayStateChanged on every state change, and that method alone decides whether the cover shows
 * and whether the button or the spinner is visible. The play button starts playback only through
 * the attached wrapper, and callers can swap its click listener through getmIvStartPlay.
 */
package com.callatra.qiudashitiyu.weight.video;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.yc.video.config.ConstantKeys;
import com.yc.video.controller.ControlWrapper;
import com.yc.video.ui.view.InterControlView;

/**
 * Cover of a video before it plays: the thumb, a start button, the file size and the duration.
 * In lists the start button's click goes to the list (its id is iv_start_play); attached to a
 * controller, it starts the player itself.
 */
public class CustomPrepareView extends FrameLayout implements InterControlView {

    /**
     * Null until attach is called; while it is null the play button's own click does nothing.
     */
    private ControlWrapper mControlWrapper;
    private ImageView mThumb;
    private ImageView mIvStartPlay;
    private ProgressBar mPbLoading;
    private TextView mTvSize;
    private TextView mTvTime;

    public CustomPrepareView(Context context) {
        super(context);
        init(context);
    }

    public CustomPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomPrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Children are added in drawing order, so the thumb lies underneath and the button, spinner
     * and labels are drawn over it.
     */
    private void init(Context context) {
        setBackgroundColor(Color.BLACK);

        mThumb = new ImageView(context);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIvStartPlay = new ImageView(context);
        mIvStartPlay.setId(R.id.iv_start_play);
        mIvStartPlay.setImageResource(android.R.drawable.ic_media_play);
        addView(mIvStartPlay, new LayoutParams(dp(48), dp(48), Gravity.CENTER));
        // Setting another listener through getmIvStartPlay replaces this one, since a View keeps a
        // single click listener.
        mIvStartPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.start();
                }
            }
        });

        mPbLoading = new ProgressBar(context);
        // Hidden until the preparing state, where it takes the play button's place.
        mPbLoading.setVisibility(GONE);
        addView(mPbLoading, new LayoutParams(dp(36), dp(36), Gravity.CENTER));

        mTvSize = infoText(context);
        LayoutParams sizeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START);
        sizeParams.setMargins(dp(10), dp(10), dp(10), dp(10));
        addView(mTvSize, sizeParams);

        mTvTime = infoText(context);
        LayoutParams timeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        timeParams.setMargins(dp(10), dp(10), dp(10), dp(10));
        addView(mTvTime, timeParams);
    }

    /**
     * Both labels start hidden and appear only once setVideoSize or setVideoTime gets non-empty
     * text.
     */
    private TextView infoText(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setVisibility(GONE);
        return view;
    }

    /**
     * Converts dp to pixels for this display and rounds to nearest: at density 2.625, 10 dp is
     * 26.25 px, plus 0.5 gives 26.75, cut to 26.
     */
    private int dp(float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()) + 0.5f);
    }

    public ImageView getThumb() {
        return mThumb;
    }

    public ImageView getmIvStartPlay() {
        return mIvStartPlay;
    }

    /**
     * A null or empty size hides the label rather than leaving an empty box; setVideoTime follows
     * the same rule.
     */
    public void setVideoSize(String size) {
        mTvSize.setText(size);
        mTvSize.setVisibility(TextUtils.isEmpty(size) ? GONE : VISIBLE);
    }

    public void setVideoTime(String time) {
        mTvTime.setText(time);
        mTvTime.setVisibility(TextUtils.isEmpty(time) ? GONE : VISIBLE);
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
        // bringToFront raises the cover above its siblings so it hides what is behind it.
        // Preparing swaps the button for the spinner; idle and aborted start show the button
        // again; every other state, playing included, hides the whole cover.
        switch (playState) {
            case ConstantKeys.CurrentState.STATE_PREPARING:
                bringToFront();
                setVisibility(VISIBLE);
                mIvStartPlay.setVisibility(GONE);
                mPbLoading.setVisibility(VISIBLE);
                break;
            case ConstantKeys.CurrentState.STATE_IDLE:
            case ConstantKeys.CurrentState.STATE_START_ABORT:
                setVisibility(VISIBLE);
                bringToFront();
                mIvStartPlay.setVisibility(VISIBLE);
                mPbLoading.setVisibility(GONE);
                break;
            default:
                setVisibility(GONE);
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
    }
}
