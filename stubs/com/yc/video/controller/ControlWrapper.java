// Stand-in for the yc video player library (not served): gives a control component both the
// player and the controller.
package com.yc.video.controller;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.yc.video.player.InterVideoPlayer;

public class ControlWrapper implements InterVideoPlayer, InterVideoController {

    private final InterVideoPlayer mVideoPlayer;
    private final InterVideoController mController;

    public ControlWrapper(InterVideoPlayer videoPlayer, InterVideoController controller) {
        mVideoPlayer = videoPlayer;
        mController = controller;
    }

    @Override public void start() { mVideoPlayer.start(); }
    @Override public void pause() { mVideoPlayer.pause(); }
    @Override public long getDuration() { return mVideoPlayer.getDuration(); }
    @Override public long getCurrentPosition() { return mVideoPlayer.getCurrentPosition(); }
    @Override public void seekTo(long pos) { mVideoPlayer.seekTo(pos); }
    @Override public boolean isPlaying() { return mVideoPlayer.isPlaying(); }
    @Override public int getBufferedPercentage() { return mVideoPlayer.getBufferedPercentage(); }
    @Override public void startFullScreen() { mVideoPlayer.startFullScreen(); }
    @Override public void stopFullScreen() { mVideoPlayer.stopFullScreen(); }
    @Override public boolean isFullScreen() { return mVideoPlayer.isFullScreen(); }
    @Override public void replay(boolean resetPosition) { mVideoPlayer.replay(resetPosition); }

    @Override public void startFadeOut() { mController.startFadeOut(); }
    @Override public void stopFadeOut() { mController.stopFadeOut(); }
    @Override public boolean isShowing() { return mController.isShowing(); }
    @Override public void setLocked(boolean locked) { mController.setLocked(locked); }
    @Override public boolean isLocked() { return mController.isLocked(); }
    @Override public void startProgress() { mController.startProgress(); }
    @Override public void stopProgress() { mController.stopProgress(); }
    @Override public void hide() { mController.hide(); }
    @Override public void show() { mController.show(); }
    @Override public boolean hasCutout() { return mController.hasCutout(); }
    @Override public int getCutoutHeight() { return mController.getCutoutHeight(); }

    /** Plays when paused, pauses when playing. */
    public void togglePlay() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    /** Enters or leaves full screen, turning the activity to landscape / portrait. */
    public void toggleFullScreen(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            stopFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            startFullScreen();
        }
    }

    public void toggleShowState() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    public void toggleLockState() {
        setLocked(!isLocked());
    }
}
