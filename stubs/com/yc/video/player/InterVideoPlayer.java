// Stand-in for the yc video player library (not served): what a controller may ask of the player.
package com.yc.video.player;

import android.graphics.Bitmap;

public interface InterVideoPlayer {
    void setUrl(String url);

    String getUrl();

    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferedPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    void setMute(boolean isMute);

    boolean isMute();

    void setSpeed(float speed);

    float getSpeed();

    long getTcpSpeed();

    void replay(boolean resetPosition);

    void startTinyScreen();

    void stopTinyScreen();

    boolean isTinyScreen();

    Bitmap doScreenShot();
}
