// Stand-in for the yc video player library (not served): events from a player kernel to the view.
package com.yc.kernel.inter;

public interface VideoPlayerListener {
    void onError(int type, String error);

    void onCompletion();

    void onInfo(int what, int extra);

    void onPrepared();

    void onVideoSizeChanged(int width, int height);
}
