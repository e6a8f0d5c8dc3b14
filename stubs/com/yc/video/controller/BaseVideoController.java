// Stand-in for the yc video player library (not served): the controller view laid over the
// player. It holds the control components (InterControlView), passes them the player's play
// state / player mode / visibility / lock / progress, and shows or hides itself on a timeout.
package com.yc.video.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.yc.video.config.ConstantKeys;
import com.yc.video.player.InterVideoPlayer;
import com.yc.video.tool.PlayerUtils;
import com.yc.video.ui.view.InterControlView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout implements InterVideoController {

    protected ControlWrapper mControlWrapper;
    protected Activity mActivity;
    protected boolean mShowing;
    protected boolean mIsLocked;
    protected int mDefaultTimeout = 4000;
    private boolean mEnableOrientation;
    private Boolean mHasCutout;
    private int mCutoutHeight;
    private boolean mIsStartProgress;
    private Animation mShowAnim;
    private Animation mHideAnim;
    /** component -> isDissociate (true: its view lives elsewhere, not inside the controller) */
    protected final LinkedHashMap<InterControlView, Boolean> mControlComponents = new LinkedHashMap<>();

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected abstract int getLayoutId();

    protected void initView(Context context) {
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
        mActivity = PlayerUtils.scanForActivity(context);
        mShowAnim = new AlphaAnimation(0f, 1f);
        mShowAnim.setDuration(300);
        mHideAnim = new AlphaAnimation(1f, 0f);
        mHideAnim.setDuration(300);
    }

    /** Called by the player when this controller is set on it. */
    public void setMediaPlayer(InterVideoPlayer mediaPlayer) {
        mControlWrapper = new ControlWrapper(mediaPlayer, this);
        for (InterControlView component : mControlComponents.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    // ------------------------------------------------------------ components

    public void addControlComponent(InterControlView... components) {
        for (InterControlView component : components) {
            addControlComponent(component, false);
        }
    }

    public void addControlComponent(InterControlView component, boolean isDissociate) {
        mControlComponents.put(component, isDissociate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (view != null && !isDissociate) {
            PlayerUtils.removeViewFormParent(view);
            addView(view, 0);
        }
    }

    public void removeControlComponent(InterControlView component) {
        View view = component.getView();
        if (view != null && view.getParent() == this) {
            removeView(view);
        }
        mControlComponents.remove(component);
    }

    public void removeAllControlComponent() {
        for (InterControlView component : mControlComponents.keySet()) {
            View view = component.getView();
            if (view != null && view.getParent() == this) {
                removeView(view);
            }
        }
        mControlComponents.clear();
    }

    /** Removes the components whose views live outside the controller. */
    public void removeAllDissociateComponents() {
        List<InterControlView> dissociate = new ArrayList<>();
        for (Map.Entry<InterControlView, Boolean> entry : mControlComponents.entrySet()) {
            if (entry.getValue()) {
                dissociate.add(entry.getKey());
            }
        }
        for (InterControlView component : dissociate) {
            mControlComponents.remove(component);
        }
    }

    private List<InterControlView> components() {
        return new ArrayList<>(mControlComponents.keySet());
    }

    // ------------------------------------------------------------ states from the player

    public void setPlayState(int playState) {
        for (InterControlView component : components()) {
            component.onPlayStateChanged(playState);
        }
        onPlayStateChanged(playState);
    }

    public void setPlayerState(int playerState) {
        for (InterControlView component : components()) {
            component.onPlayerStateChanged(playerState);
        }
        onPlayerStateChanged(playerState);
    }

    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case ConstantKeys.CurrentState.STATE_IDLE:
                mIsLocked = false;
                mShowing = false;
                stopFadeOut();
                stopProgress();
                removeAllDissociateComponents();
                break;
            case ConstantKeys.CurrentState.STATE_PLAYING:
                startProgress();
                break;
            case ConstantKeys.CurrentState.STATE_COMPLETED:
                mIsLocked = false;
                mShowing = false;
                stopFadeOut();
                stopProgress();
                break;
            case ConstantKeys.CurrentState.STATE_ERROR:
                mShowing = false;
                stopFadeOut();
                stopProgress();
                break;
            default:
                break;
        }
    }

    protected void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            case ConstantKeys.PlayMode.MODE_NORMAL:
                if (mEnableOrientation && mActivity != null) {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
                break;
            case ConstantKeys.PlayMode.MODE_FULL_SCREEN:
            case ConstantKeys.PlayMode.MODE_TINY_WINDOW:
            default:
                break;
        }
    }

    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    protected void onLockStateChanged(boolean isLocked) {
    }

    protected void setProgress(int duration, int position) {
    }

    private void handleVisibilityChanged(boolean isVisible, Animation anim) {
        if (!mIsLocked) {
            for (InterControlView component : components()) {
                component.onVisibilityChanged(isVisible, anim);
            }
        }
        onVisibilityChanged(isVisible, anim);
    }

    private void handleLockStateChanged(boolean isLocked) {
        for (InterControlView component : components()) {
            component.onLockStateChanged(isLocked);
        }
        onLockStateChanged(isLocked);
    }

    private void handleSetProgress(int duration, int position) {
        for (InterControlView component : components()) {
            component.setProgress(duration, position);
        }
        setProgress(duration, position);
    }

    // ------------------------------------------------------------ InterVideoController

    @Override
    public void show() {
        if (mShowing) {
            return;
        }
        handleVisibilityChanged(true, mShowAnim);
        startFadeOut();
        mShowing = true;
    }

    @Override
    public void hide() {
        if (!mShowing) {
            return;
        }
        stopFadeOut();
        handleVisibilityChanged(false, mHideAnim);
        mShowing = false;
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void startFadeOut() {
        stopFadeOut();
        postDelayed(mFadeOut, mDefaultTimeout);
    }

    @Override
    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    @Override
    public void setLocked(boolean locked) {
        mIsLocked = locked;
        handleLockStateChanged(locked);
    }

    @Override
    public boolean isLocked() {
        return mIsLocked;
    }

    /** Passes the current duration / position to the components once (nothing is decoded, so
     * the position only moves on seekTo). */
    @Override
    public void startProgress() {
        mIsStartProgress = true;
        if (mControlWrapper != null) {
            handleSetProgress((int) mControlWrapper.getDuration(), (int) mControlWrapper.getCurrentPosition());
        }
    }

    @Override
    public void stopProgress() {
        // This only clears the flag, which nothing in this stub reads, because no progress update
        // was ever posted. In the library, stopping progress removes the repeating progress
        // runnable that startProgress posted.
        mIsStartProgress = false;
    }

    @Override
    public boolean hasCutout() {
        if (mHasCutout == null) {
            checkCutout();
        }
        return mHasCutout != null && mHasCutout;
    }

    @Override
    public int getCutoutHeight() {
        return mCutoutHeight;
    }

    private void checkCutout() {
        if (mActivity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            mHasCutout = false;
            return;
        }
        WindowInsets insets = mActivity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            return;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        mHasCutout = cutout != null;
        if (mHasCutout) {
            mCutoutHeight = insets.getStableInsetTop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        checkCutout();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopFadeOut();
    }

    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }

    // ------------------------------------------------------------ full screen / back

    protected boolean stopFullScreen() {
        if (!PlayerUtils.isActivityLiving(mActivity) || mControlWrapper == null) {
            return false;
        }
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mControlWrapper.stopFullScreen();
        return true;
    }

    /** true when the controller handled the back key. */
    public boolean onBackPressed() {
        return false;
    }

    public void destroy() {
        stopFadeOut();
        stopProgress();
    }
}
