// Stand-in for the yc video player library (not served): an empty OnVideoStateListener.
package com.yc.video.player;

public class SimpleStateListener implements OnVideoStateListener {
    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }
}
