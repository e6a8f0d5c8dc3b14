// Stand-in for the yc video player library (not served): the player view. It keeps the url, the
// play state (-1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, ... 7 completed,
// 8 start abort), the player mode (1001 normal, 1002 full screen), volume, looping,
// the controller and the state listeners. Its kernel comes from VideoViewManager's config and
// decodes nothing (see PlayerFactoryUtils).
package com.yc.video.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yc.kernel.inter.AbstractVideoPlayer;
import com.yc.kernel.inter.VideoPlayerListener;
import com.yc.kernel.utils.VideoLogUtils;
import com.yc.video.config.ConstantKeys;
import com.yc.video.controller.BaseVideoController;
import com.yc.video.tool.PlayerUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayer<P extends AbstractVideoPlayer> extends FrameLayout implements InterVideoPlayer {

    protected P mMediaPlayer;
    protected BaseVideoController mVideoController;
    /** Holds the (empty) picture surface and the controller; moves to the decor in full screen. */
    protected FrameLayout mPlayerContainer;
    private View mRenderView;

    protected String mUrl;
    protected long mCurrentPosition;
    protected int mCurrentPlayState = ConstantKeys.CurrentState.STATE_IDLE;
    protected int mCurrentPlayerState = ConstantKeys.PlayMode.MODE_NORMAL;
    protected boolean mIsFullScreen;
    private boolean mIsLooping;
    private float mLeftVolume = 1f;
    private float mRightVolume = 1f;

    protected List<OnVideoStateListener> mOnStateChangeListeners;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(getContext());
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // ------------------------------------------------------------ setup

    public void setUrl(String url) {
        mUrl = url;
        mCurrentPosition = 0;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setController(BaseVideoController mediaController) {
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = mediaController;
        if (mediaController != null) {
            mediaController.setMediaPlayer(this);
            PlayerUtils.removeViewFormParent(mediaController);
            mPlayerContainer.addView(mediaController, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mediaController.setPlayState(mCurrentPlayState);
            mediaController.setPlayerState(mCurrentPlayerState);
        }
    }

    public void setLooping(boolean looping) {
        mIsLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public void setVolume(float v1, float v2) {
        mLeftVolume = v1;
        mRightVolume = v2;
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(v1, v2);
        }
    }

    // ------------------------------------------------------------ playback

    @Override
    public void start() {
        if (mCurrentPlayState == ConstantKeys.CurrentState.STATE_IDLE
                || mCurrentPlayState == ConstantKeys.CurrentState.STATE_START_ABORT
                || mCurrentPlayState == ConstantKeys.CurrentState.STATE_ERROR
                || mCurrentPlayState == ConstantKeys.CurrentState.STATE_COMPLETED) {
            startPlay();
        } else if (isInPlaybackState()) {
            startInPlaybackState();
        }
    }

    private void startPlay() {
        if (TextUtils.isEmpty(mUrl)) {
            VideoLogUtils.i("start: no url");
            return;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        initPlayer();
        addDisplay();
        mMediaPlayer.setDataSource(mUrl);
        mMediaPlayer.prepareAsync();
        setPlayState(ConstantKeys.CurrentState.STATE_PREPARING);
        setPlayerState(isFullScreen() ? ConstantKeys.PlayMode.MODE_FULL_SCREEN : ConstantKeys.PlayMode.MODE_NORMAL);
    }

    @SuppressWarnings("unchecked")
    protected void initPlayer() {
        mMediaPlayer = (P) VideoViewManager.getConfig().mPlayerFactory.createPlayer(getContext());
        mMediaPlayer.setPlayerEventListener(mKernelListener);
        mMediaPlayer.initPlayer();
        mMediaPlayer.setLooping(mIsLooping);
        mMediaPlayer.setVolume(mLeftVolume, mRightVolume);
    }

    /** The picture surface: stays black, nothing is decoded. */
    private void addDisplay() {
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView);
        }
        mRenderView = new View(getContext());
        mRenderView.setBackgroundColor(Color.BLACK);
        mPlayerContainer.addView(mRenderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void startInPlaybackState() {
        mMediaPlayer.start();
        setPlayState(ConstantKeys.CurrentState.STATE_PLAYING);
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(ConstantKeys.CurrentState.STATE_PAUSED);
        }
    }

    public void resume() {
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            startInPlaybackState();
        }
    }

    public void release() {
        if (mCurrentPlayState == ConstantKeys.CurrentState.STATE_IDLE) {
            return;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView);
            mRenderView = null;
        }
        mCurrentPosition = 0;
        setPlayState(ConstantKeys.CurrentState.STATE_IDLE);
    }

    @Override
    public void replay(boolean resetPosition) {
        if (resetPosition) {
            mCurrentPosition = 0;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        setPlayState(ConstantKeys.CurrentState.STATE_IDLE);
        startPlay();
    }

    protected boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mCurrentPlayState != ConstantKeys.CurrentState.STATE_ERROR
                && mCurrentPlayState != ConstantKeys.CurrentState.STATE_IDLE
                && mCurrentPlayState != ConstantKeys.CurrentState.STATE_PREPARING
                && mCurrentPlayState != ConstantKeys.CurrentState.STATE_START_ABORT
                && mCurrentPlayState != ConstantKeys.CurrentState.STATE_COMPLETED;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
        }
        return mCurrentPosition;
    }

    @Override
    public void seekTo(long pos) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(pos);
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
        }
    }

    @Override
    public int getBufferedPercentage() {
        return mMediaPlayer != null ? mMediaPlayer.getBufferedPercentage() : 0;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    /** The current picture: all black, since nothing is decoded. */
    public Bitmap doScreenShot() {
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        return bitmap;
    }

    // ------------------------------------------------------------ kernel events

    private final VideoPlayerListener mKernelListener = new VideoPlayerListener() {
        @Override
        public void onError(int type, String error) {
            VideoLogUtils.e("player error " + type + " " + error);
            setPlayState(ConstantKeys.CurrentState.STATE_ERROR);
        }

        @Override
        public void onCompletion() {
            mCurrentPosition = 0;
            setPlayState(ConstantKeys.CurrentState.STATE_COMPLETED);
        }

        @Override
        public void onInfo(int what, int extra) {
            // Only the rendering-start event is handled here. The library also turns the kernel's
            // buffering start and end events into the buffering play states (5 and 6), which this
            // stub never reports.
            if (what == AbstractVideoPlayer.MEDIA_INFO_VIDEO_RENDERING_START
                    && mCurrentPlayState == ConstantKeys.CurrentState.STATE_PREPARED) {
                setPlayState(ConstantKeys.CurrentState.STATE_PLAYING);
            }
        }

        @Override
        public void onPrepared() {
            setPlayState(ConstantKeys.CurrentState.STATE_PREPARED);
            if (mCurrentPosition > 0) {
                mMediaPlayer.seekTo(mCurrentPosition);
            }
        }

        // This is empty in this stub. The library resizes its render view to the reported video
        // size.
        @Override
        public void onVideoSizeChanged(int width, int height) {
        }
    };

    // ------------------------------------------------------------ states

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        if (mOnStateChangeListeners != null) {
            for (OnVideoStateListener l : new ArrayList<>(mOnStateChangeListeners)) {
                if (l != null) {
                    l.onPlayStateChanged(playState);
                }
            }
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        if (mOnStateChangeListeners != null) {
            for (OnVideoStateListener l : new ArrayList<>(mOnStateChangeListeners)) {
                if (l != null) {
                    l.onPlayerStateChanged(playerState);
                }
            }
        }
    }

    public void addOnStateChangeListener(OnVideoStateListener listener) {
        if (mOnStateChangeListeners == null) {
            mOnStateChangeListeners = new ArrayList<>();
        }
        mOnStateChangeListeners.add(listener);
    }

    /** Replaces every listener by this one. */
    public void setOnStateChangeListener(OnVideoStateListener listener) {
        if (mOnStateChangeListeners == null) {
            mOnStateChangeListeners = new ArrayList<>();
        } else {
            mOnStateChangeListeners.clear();
        }
        mOnStateChangeListeners.add(listener);
    }

    // ------------------------------------------------------------ screen modes

    @Override
    public void startFullScreen() {
        if (mIsFullScreen) {
            return;
        }
        ViewGroup decorView = getDecorView();
        if (decorView == null) {
            return;
        }
        // This stub only moves the container into the decor view. The library also hides the
        // status and navigation bars on entering full screen and shows them again on leaving.
        mIsFullScreen = true;
        removeView(mPlayerContainer);
        decorView.addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setPlayerState(ConstantKeys.PlayMode.MODE_FULL_SCREEN);
    }

    @Override
    public void stopFullScreen() {
        if (!mIsFullScreen) {
            return;
        }
        ViewGroup decorView = getDecorView();
        if (decorView == null) {
            return;
        }
        mIsFullScreen = false;
        decorView.removeView(mPlayerContainer);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setPlayerState(ConstantKeys.PlayMode.MODE_NORMAL);
    }

    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    private ViewGroup getDecorView() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null && mVideoController != null) {
            activity = PlayerUtils.scanForActivity(mVideoController.getContext());
        }
        if (activity == null) {
            return null;
        }
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /** true when the controller handled the back key (e.g. left full screen). */
    public boolean onBackPressed() {
        return mVideoController != null && mVideoController.onBackPressed();
    }
}
