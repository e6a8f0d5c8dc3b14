// Stand-in for the yc video player library (not served): holds the global VideoPlayerConfig.
package com.yc.video.player;

import com.yc.video.config.VideoPlayerConfig;

public final class VideoViewManager {

    private static VideoPlayerConfig sConfig;

    private VideoViewManager() {
    }

    public static void setConfig(VideoPlayerConfig config) {
        if (sConfig == null) {
            synchronized (VideoPlayerConfig.class) {
                if (sConfig == null) {
                    sConfig = config == null ? VideoPlayerConfig.newBuilder().build() : config;
                }
            }
        }
    }

    public static VideoPlayerConfig getConfig() {
        setConfig(null);
        return sConfig;
    }
}
