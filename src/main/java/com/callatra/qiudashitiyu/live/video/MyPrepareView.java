/*
 * Builds, in code, the full-screen cover the player shows before playback: a cropped thumbnail, an
 * optional match line, a play button, a spinner and a corner info label. It joins the player as a
 * control view. attach stores the ControlWrapper that the play button starts, and
 * onPlayStateChanged switches between button and spinner and hides the whole cover once
 * preparation ends. The owner fills it through getThumb, setMatchInfo, setVideoSize and
 * setVideoTime, and calls release when done.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.yc.video.config.ConstantKeys;
import com.yc.video.controller.ControlWrapper;
import com.yc.video.ui.view.InterControlView;

/**
 * 直播准备界面：封面、比赛信息、开始按钮和加载中。
 * Covers the player until playback is prepared; tapping the start button starts the stream.
 */
public class MyPrepareView extends FrameLayout implements InterControlView {

    private ControlWrapper mControlWrapper;
    private final ImageView mThumb;
    private final TextView mTvMatch;
    private final TextView mIvStartPlay;
    private final ProgressBar mPbLoading;
    private final TextView mTvInfo;
    /**
     * videoSize and videoTime start empty and are never set to null, so showInfo can join them
     * without null checks.
     */
    private String videoSize = "";
    private String videoTime = "";

    public MyPrepareView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.BLACK);

        // The thumb fills the whole cover behind the centered column, and CENTER_CROP fills it
        // without distortion by cutting off the edges.
        mThumb = new ImageView(context);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // center stacks the match line, the play button and the spinner vertically in the middle
        // of the cover.
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(center, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mTvMatch = new TextView(context);
        mTvMatch.setTextColor(Color.WHITE);
        mTvMatch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The match line stays hidden until setMatchInfo receives a non-null match.
        mTvMatch.setVisibility(GONE);
        center.addView(mTvMatch);

        mIvStartPlay = new TextView(context);
        mIvStartPlay.setTextColor(Color.WHITE);
        mIvStartPlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mIvStartPlay.setText("▶ 播放");
        mIvStartPlay.setGravity(Gravity.CENTER);
        // padding is 10dp in pixels, for example 30 px at density 3.0; the button gets twice that
        // on its left and right sides.
        int padding = dp(10);
        mIvStartPlay.setPadding(padding * 2, padding, padding * 2, padding);
        // #66000000 is black at 40% opacity, which keeps the button readable over a bright
        // thumbnail.
        mIvStartPlay.setBackgroundColor(Color.parseColor("#66000000"));
        LinearLayout.LayoutParams startParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        startParams.topMargin = padding;
        center.addView(mIvStartPlay, startParams);
        mIvStartPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before attach or after release does nothing, because no wrapper is held
                // then.
                if (mControlWrapper != null) {
                    mControlWrapper.start();
                }
            }
        });

        mPbLoading = new ProgressBar(context);
        // The spinner starts hidden and is shown only while the player is preparing.
        mPbLoading.setVisibility(GONE);
        center.addView(mPbLoading, new LinearLayout.LayoutParams(dp(36), dp(36)));

        mTvInfo = new TextView(context);
        mTvInfo.setTextColor(Color.WHITE);
        mTvInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The info label sits outside the column, pinned to the bottom end corner with 10dp
        // margins on every side.
        LayoutParams infoParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        infoParams.setMargins(padding, padding, padding, padding);
        addView(mTvInfo, infoParams);
    }

    private int dp(float value) {
        // Converts dp to pixels and adds 0.5 before the int cast to round to the nearest pixel;
        // for example, 7dp at density 1.5 gives 10.5, then 11.0, then 11.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()) + 0.5f);
    }

    public ImageView getThumb() {
        return mThumb;
    }

    public void setVideoSize(String size) {
        // A null size is stored as empty text so the label never shows the word null.
        videoSize = size == null ? "" : size;
        showInfo();
    }

    public void setVideoTime(String time) {
        videoTime = time == null ? "" : time;
        showInfo();
    }

    private void showInfo() {
        // Joins the two parts with two spaces only when both are present. For example, size "720P"
        // and time "90:00" give "720P  90:00", time alone gives "90:00", and neither gives empty
        // text.
        String info = videoSize;
        if (!TextUtils.isEmpty(videoTime)) {
            info = TextUtils.isEmpty(info) ? videoTime : info + "  " + videoTime;
        }
        mTvInfo.setText(info);
    }

    /**
     * 封面上显示直播对应的比赛
     */
    public void setMatchInfo(NewMatch match) {
        // A null match hides the line instead of leaving teams from an earlier call on screen.
        if (match == null) {
            mTvMatch.setVisibility(GONE);
            return;
        }
        // Builds text such as "Home  VS  Away" from the match's two team names.
        mTvMatch.setText(match.getHost_team_name() + "  VS  " + match.getGuest_team_name());
        mTvMatch.setVisibility(VISIBLE);
    }

    /**
     * Drops the thumb's picture when the screen goes away.
     */
    public void release() {
        // After the drawable and the wrapper are dropped, the play button does nothing until
        // attach is called again.
        mThumb.setImageDrawable(null);
        mControlWrapper = null;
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
        switch (playState) {
            case ConstantKeys.CurrentState.STATE_PREPARING:
                // The cover comes to the front while preparing, and the spinner replaces the
                // button.
                bringToFront();
                setVisibility(VISIBLE);
                mIvStartPlay.setVisibility(GONE);
                mPbLoading.setVisibility(VISIBLE);
                break;
            // Idle and aborted starts show the button again instead of the spinner, so another tap
            // can start playback.
            case ConstantKeys.CurrentState.STATE_IDLE:
            case ConstantKeys.CurrentState.STATE_START_ABORT:
                setVisibility(VISIBLE);
                bringToFront();
                mIvStartPlay.setVisibility(VISIBLE);
                mPbLoading.setVisibility(GONE);
                break;
            // Every state from prepared onward hides the whole cover, errors and completion
            // included; any state not listed leaves it as it is.
            case ConstantKeys.CurrentState.STATE_PLAYING:
            case ConstantKeys.CurrentState.STATE_PAUSED:
            case ConstantKeys.CurrentState.STATE_ERROR:
            case ConstantKeys.CurrentState.STATE_BUFFERING_PLAYING:
            case ConstantKeys.CurrentState.STATE_COMPLETED:
            case ConstantKeys.CurrentState.STATE_BUFFERING_PAUSED:
            case ConstantKeys.CurrentState.STATE_PREPARED:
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
