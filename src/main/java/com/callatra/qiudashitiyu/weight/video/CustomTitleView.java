/*
 * Builds in code a semi-transparent bar for the top of the player with a back icon, a one-line
 * title and a volume icon. After attach, the controller drives it through four callbacks:
 * onVisibilityChanged shows or hides it with the other controls, onPlayStateChanged hides it in
 * the idle, aborted, preparing, prepared, error and completed states, onPlayerStateChanged shows
 * the back icon only in full screen, and onLockStateChanged hides it while locked. The volume icon
 * gets no image or listener here; the screen sets both through getmTvVolume.
 */
package com.callatra.qiudashitiyu.weight.video;

import android.app.Activity;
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

import com.callatra.qiudashitiyu.R;
import com.yc.video.config.ConstantKeys;
import com.yc.video.controller.ControlWrapper;
import com.yc.video.tool.PlayerUtils;
import com.yc.video.ui.view.InterControlView;

/**
 * Top bar of on-demand playback (fl_controller_top_container): back (iv_back, in full screen),
 * title and the volume switch, whose click the screen handles.
 */
public class CustomTitleView extends LinearLayout implements InterControlView {

    private ControlWrapper mControlWrapper;
    private final ImageView mIvBack;
    private final TextView mTvTitle;
    private final ImageView mTvVolume;

    public CustomTitleView(Context context) {
        super(context);
        setId(R.id.fl_controller_top_container);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#66000000"));
        int padding = dp(10);
        setPadding(padding, dp(6), padding, dp(6));
        // FrameLayout params with TOP gravity pin the bar, at full width, to the top edge of a
        // FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        setLayoutParams(params);

        mIvBack = new ImageView(context);
        mIvBack.setId(R.id.iv_back);
        mIvBack.setImageResource(android.R.drawable.ic_menu_revert);
        mIvBack.setVisibility(GONE);
        addView(mIvBack, new LayoutParams(dp(28), dp(28)));
        // The click only leaves full screen: it is ignored when not in full screen or before
        // attach.
        mIvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
                    mControlWrapper.toggleFullScreen(activity);
                }
            }
        });

        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvTitle.setSingleLine(true);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 lets the title take whatever space the two 28 dp icons and
        // their margins leave, ellipsized at the end when longer.
        LayoutParams titleParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        titleParams.leftMargin = padding;
        addView(mTvTitle, titleParams);

        mTvVolume = new ImageView(context);
        LayoutParams volumeParams = new LayoutParams(dp(28), dp(28));
        volumeParams.leftMargin = padding;
        addView(mTvVolume, volumeParams);
    }

    /**
     * Same rounding as in the prepare view: at density 2, 28 dp gives 56 plus 0.5, cut to 56.
     */
    private int dp(float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()) + 0.5f);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public ImageView getmTvVolume() {
        return mTvVolume;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Acts only on a real change, so a repeated show or hide neither flips visibility nor replays
     * the animation.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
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
        // The listed states hide the bar; any other state leaves it as onVisibilityChanged last
        // set it.
        switch (playState) {
            case ConstantKeys.CurrentState.STATE_IDLE:
            case ConstantKeys.CurrentState.STATE_START_ABORT:
            case ConstantKeys.CurrentState.STATE_PREPARING:
            case ConstantKeys.CurrentState.STATE_PREPARED:
            case ConstantKeys.CurrentState.STATE_ERROR:
            case ConstantKeys.CurrentState.STATE_COMPLETED:
                setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Called with the play mode; every mode other than full screen hides the back icon.
        mIvBack.setVisibility(playerState == ConstantKeys.PlayMode.MODE_FULL_SCREEN ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Unlocking shows the bar whatever the play state, and locking hides it.
        setVisibility(isLocked ? GONE : VISIBLE);
    }
}
