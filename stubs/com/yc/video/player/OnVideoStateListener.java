// Stand-in for the yc video player library (not served): player mode (1001 normal, 1002 full
// screen, 1003 tiny) and play state (-1 error ... 8 start abort) callbacks.
package com.yc.video.player;

public interface OnVideoStateListener {
    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
