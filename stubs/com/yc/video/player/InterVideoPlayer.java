// Stand-in for the yc video player library (not served): what a controller may ask of the player.
package com.yc.video.player;

public interface InterVideoPlayer {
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

    void replay(boolean resetPosition);
}
