// Stand-in for the yc video player library (not served): what the controller offers its components.
package com.yc.video.controller;

public interface InterVideoController {
    void startFadeOut();

    void stopFadeOut();

    boolean isShowing();

    void setLocked(boolean locked);

    boolean isLocked();

    void startProgress();

    void stopProgress();

    void hide();

    void show();

    boolean hasCutout();

    int getCutoutHeight();
}
