// Stand-in for the yc video player library (not served): the live bottom bar (play / pause,
// refresh, full screen). It follows the controller's show / hide and the play state. Views are
// built in code.
package com.yc.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.video.config.ConstantKeys;
import com.yc.video.controller.ControlWrapper;
import com.yc.video.tool.PlayerUtils;

public class CustomLiveControlView extends FrameLayout implements InterControlView, View.OnClickListener {

    private ControlWrapper mControlWrapper;
    private final LinearLayout mLlBottomContainer;
    private final TextView mIvPlay;
    private final TextView mIvRefresh;
    private final TextView mIvFullScreen;

    public CustomLiveControlView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLlBottomContainer = new LinearLayout(context);
        mLlBottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        mLlBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mLlBottomContainer.setBackgroundColor(Color.parseColor("#66000000"));
        addView(mLlBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT,
                PlayerUtils.dp2px(context, 40), Gravity.BOTTOM));
        // These controls are text labels whose wording changes with state, where the library view
        // uses image buttons whose selected state picks the icon.
        mIvPlay = button(context, "播放");
        mIvRefresh = button(context, "刷新");
        mIvFullScreen = button(context, "全屏");
        setVisibility(GONE);
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int padding = PlayerUtils.dp2px(context, 10);
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(this);
        mLlBottomContainer.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void onClick(View v) {
        if (mControlWrapper == null) {
            return;
        }
        if (v == mIvPlay) {
            mControlWrapper.togglePlay();
        } else if (v == mIvRefresh) {
            mControlWrapper.replay(true);
        } else if (v == mIvFullScreen) {
            mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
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
        if (isVisible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case ConstantKeys.CurrentState.STATE_IDLE:
            case ConstantKeys.CurrentState.STATE_START_ABORT:
            case ConstantKeys.CurrentState.STATE_PREPARING:
            case ConstantKeys.CurrentState.STATE_PREPARED:
            case ConstantKeys.CurrentState.STATE_ERROR:
            case ConstantKeys.CurrentState.STATE_COMPLETED:
                setVisibility(GONE);
                break;
            case ConstantKeys.CurrentState.STATE_PLAYING:
            case ConstantKeys.CurrentState.STATE_BUFFERING_PLAYING:
                mIvPlay.setSelected(true);
                mIvPlay.setText("暂停");
                break;
            case ConstantKeys.CurrentState.STATE_PAUSED:
            case ConstantKeys.CurrentState.STATE_BUFFERING_PAUSED:
                mIvPlay.setSelected(false);
                mIvPlay.setText("播放");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        boolean full = playerState == ConstantKeys.PlayMode.MODE_FULL_SCREEN;
        mIvFullScreen.setSelected(full);
        mIvFullScreen.setText(full ? "退出全屏" : "全屏");
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }
}
