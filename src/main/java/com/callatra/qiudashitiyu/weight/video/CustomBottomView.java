/*
 * Builds the whole bar in code as a FrameLayout holding the control row and a 2dp progress line.
 * It plugs into the player as an InterControlView: attach stores the ControlWrapper, the player
 * calls onPlayStateChanged, onVisibilityChanged and setProgress, and clicks and seeks go back
 * through the wrapper. The seek bar and the progress line share one scale, the seek bar's max. A
 * dragging flag set by the seek listener makes setProgress skip updates so the thumb is not pulled
 * back mid-drag. Everything that needs the wrapper checks it for null, so before attach the
 * controls do nothing.
 */
package com.callatra.qiudashitiyu.weight.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.yc.video.config.ConstantKeys;
import com.yc.video.controller.ControlWrapper;
import com.yc.video.tool.PlayerUtils;
import com.yc.video.ui.view.InterControlView;

import java.util.Locale;

/**
 * Bottom control bar of on-demand playback: play/pause, elapsed time, seek bar, duration and the
 * full-screen button. While the bar is hidden, a thin progress line can stay at the bottom
 * (showBottomProgress).
 */
public class CustomBottomView extends FrameLayout implements InterControlView, View.OnClickListener {

    private ControlWrapper mControlWrapper;
    private final LinearLayout mLlBottomContainer;
    private final ImageView mIvPlay;
    private final TextView mTvCurrTime;
    private final SeekBar mSeekBar;
    private final TextView mTvTotalTime;
    private final ImageView mIvFullscreen;
    private final ProgressBar mPbBottomProgress;
    /**
     * True from the start to the end of a seek-bar touch; setProgress returns early while it is
     * set.
     */
    private boolean mIsDragging;
    /**
     * Read only when the bar hides or playback starts; showBottomProgress just stores it and does
     * not change a line already shown.
     */
    private boolean mIsShowBottomProgress = true;

    public CustomBottomView(Context context) {
        this(context, null);
    }

    public CustomBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The whole bar starts hidden and is shown by onPlayStateChanged when playback starts.
        setVisibility(GONE);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));

        mLlBottomContainer = new LinearLayout(context);
        mLlBottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        mLlBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLlBottomContainer.setBackgroundColor(Color.parseColor("#66000000"));
        mLlBottomContainer.setPadding(dp(8), dp(4), dp(8), dp(4));
        mLlBottomContainer.setVisibility(GONE);
        addView(mLlBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mIvPlay = new ImageView(context);
        mIvPlay.setImageResource(android.R.drawable.ic_media_play);
        mLlBottomContainer.addView(mIvPlay, new LinearLayout.LayoutParams(dp(32), dp(32)));

        mTvCurrTime = timeText(context);
        mLlBottomContainer.addView(mTvCurrTime);

        mSeekBar = new SeekBar(context);
        mLlBottomContainer.addView(mSeekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        mTvTotalTime = timeText(context);
        mLlBottomContainer.addView(mTvTotalTime);

        mIvFullscreen = new ImageView(context);
        mIvFullscreen.setImageResource(android.R.drawable.ic_menu_crop);
        mLlBottomContainer.addView(mIvFullscreen, new LinearLayout.LayoutParams(dp(32), dp(32)));

        mPbBottomProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mPbBottomProgress.setVisibility(GONE);
        addView(mPbBottomProgress, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2), Gravity.BOTTOM));

        mIvPlay.setOnClickListener(this);
        mIvFullscreen.setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only finger drags update the elapsed text; programmatic setProgress calls also
                // fire this listener and are ignored.
                if (!fromUser || mControlWrapper == null) {
                    return;
                }
                long duration = mControlWrapper.getDuration();
                // Scales progress by duration over max, dividing by at least 1. For example,
                // progress 30 of 100 on a 200000 ms video gives 60000 ms, shown as 01:00.
                long newPosition = duration * progress / Math.max(1, seekBar.getMax());
                mTvCurrTime.setText(stringForTime((int) newPosition));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsDragging = true;
                if (mControlWrapper != null) {
                    // Stopping progress updates and auto-hide keeps the player from moving the
                    // thumb or hiding the bar during the drag.
                    mControlWrapper.stopProgress();
                    mControlWrapper.stopFadeOut();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mControlWrapper != null) {
                    long duration = mControlWrapper.getDuration();
                    // The seek happens only on release, using the same mapping as the preview
                    // text; then progress updates and auto-hide restart.
                    long newPosition = duration * seekBar.getProgress() / Math.max(1, seekBar.getMax());
                    mControlWrapper.seekTo(newPosition);
                    mControlWrapper.startProgress();
                    mControlWrapper.startFadeOut();
                }
                // Cleared last, so setProgress resumes only after the new position has been
                // requested.
                mIsDragging = false;
            }
        });
    }

    private TextView timeText(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setText(stringForTime(0));
        view.setPadding(dp(4), 0, dp(4), 0);
        return view;
    }

    private int dp(float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()) + 0.5f);
    }

    private static String stringForTime(int timeMs) {
        // Negative times clamp to 0. For example, 3725000 ms is 3725 s, shown as 1:02:05, and
        // 65000 ms shows as 01:05.
        int totalSeconds = Math.max(0, timeMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            // Hours appear only when non-zero and are not zero-padded, while minutes wrap at 60.
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    public ImageView getmIvFullscreen() {
        return mIvFullscreen;
    }

    /**
     * Whether the thin progress line shows while the bar is hidden.
     */
    public void showBottomProgress(boolean isShow) {
        mIsShowBottomProgress = isShow;
    }

    @Override
    public void onClick(View v) {
        if (mControlWrapper == null) {
            return;
        }
        if (v == mIvFullscreen) {
            // Toggling full screen needs the host Activity, found from this view's context.
            Activity activity = PlayerUtils.scanForActivity(getContext());
            mControlWrapper.toggleFullScreen(activity);
        } else if (v == mIvPlay) {
            mControlWrapper.togglePlay();
        }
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
        // The full bar and the thin line are exclusive: showing the bar hides the line, and hiding
        // the bar shows the line only if it is enabled.
        if (isVisible) {
            mLlBottomContainer.setVisibility(VISIBLE);
            if (anim != null) {
                mLlBottomContainer.startAnimation(anim);
            }
            mPbBottomProgress.setVisibility(GONE);
        } else {
            mLlBottomContainer.setVisibility(GONE);
            // The same animation argument is applied on both show and hide, so the caller chooses
            // the entry or exit effect.
            if (anim != null) {
                mLlBottomContainer.startAnimation(anim);
            }
            if (mIsShowBottomProgress) {
                mPbBottomProgress.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case ConstantKeys.CurrentState.STATE_IDLE:
            case ConstantKeys.CurrentState.STATE_COMPLETED:
                // Idle and completed also reset both bars to 0, so the next playback starts from
                // an empty track.
                setVisibility(GONE);
                mPbBottomProgress.setProgress(0);
                mSeekBar.setProgress(0);
                mSeekBar.setSecondaryProgress(0);
                break;
            case ConstantKeys.CurrentState.STATE_START_ABORT:
            case ConstantKeys.CurrentState.STATE_PREPARING:
            case ConstantKeys.CurrentState.STATE_PREPARED:
            case ConstantKeys.CurrentState.STATE_ERROR:
                // These states hide the bar but keep its progress.
                setVisibility(GONE);
                break;
            case ConstantKeys.CurrentState.STATE_PLAYING:
                mIvPlay.setImageResource(android.R.drawable.ic_media_pause);
                setVisibility(VISIBLE);
                // The line appears only while the controls are hidden, matching
                // onVisibilityChanged.
                if (mIsShowBottomProgress && mControlWrapper != null && !mControlWrapper.isShowing()) {
                    mPbBottomProgress.setVisibility(VISIBLE);
                }
                if (mControlWrapper != null) {
                    mControlWrapper.startProgress();
                }
                break;
            case ConstantKeys.CurrentState.STATE_PAUSED:
                mIvPlay.setImageResource(android.R.drawable.ic_media_play);
                break;
            case ConstantKeys.CurrentState.STATE_BUFFERING_PLAYING:
            case ConstantKeys.CurrentState.STATE_BUFFERING_PAUSED:
                if (mControlWrapper != null) {
                    // During buffering, the icon follows the wrapper's actual playing state rather
                    // than the state code.
                    mIvPlay.setImageResource(mControlWrapper.isPlaying()
                            ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Selection marks full-screen mode on the button and is cleared in every other mode.
        mIvFullscreen.setSelected(playerState == ConstantKeys.PlayMode.MODE_FULL_SCREEN);
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }
        if (duration > 0) {
            mSeekBar.setEnabled(true);
            // Position is mapped to the seek bar's max in floating point, and the line reuses that
            // value, so both bars must keep the same max. For example, 50000 of 200000 ms with max
            // 100 gives 25.
            int pos = (int) (position * 1.0 / duration * mSeekBar.getMax());
            mSeekBar.setProgress(pos);
            mPbBottomProgress.setProgress(pos);
        } else {
            // A zero or negative duration disables seeking, but the time texts below are still
            // updated.
            mSeekBar.setEnabled(false);
        }
        if (mControlWrapper != null) {
            int percent = mControlWrapper.getBufferedPercentage();
            // Buffering at 95% or more counts as fully buffered; for example, 40% of max 100 gives
            // 40.
            int secondary = percent >= 95 ? mSeekBar.getMax() : percent * mSeekBar.getMax() / 100;
            mSeekBar.setSecondaryProgress(secondary);
            mPbBottomProgress.setSecondaryProgress(secondary);
        }
        mTvTotalTime.setText(stringForTime(duration));
        mTvCurrTime.setText(stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar as if the controls were hidden, so the thin line may show, and
        // unlocking shows it; neither uses an animation.
        onVisibilityChanged(!isLocked, null);
    }
}
