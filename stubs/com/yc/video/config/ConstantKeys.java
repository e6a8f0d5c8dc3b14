// Stand-in for the yc video player library (not served): play states and player (screen) modes.
package com.yc.video.config;

public final class ConstantKeys {

    private ConstantKeys() {
    }

    /** Play states reported by onPlayStateChanged. */
    public static final class CurrentState {
        public static final int STATE_ERROR = -1;
        public static final int STATE_IDLE = 0;
        public static final int STATE_PREPARING = 1;
        public static final int STATE_PREPARED = 2;
        public static final int STATE_PLAYING = 3;
        public static final int STATE_PAUSED = 4;
        public static final int STATE_BUFFERING_PLAYING = 5;
        public static final int STATE_BUFFERING_PAUSED = 6;
        public static final int STATE_COMPLETED = 7;
        public static final int STATE_START_ABORT = 8;
    }

    /** Player modes reported by onPlayerStateChanged. */
    public static final class PlayMode {
        public static final int MODE_NORMAL = 1001;
        public static final int MODE_FULL_SCREEN = 1002;
        public static final int MODE_TINY_WINDOW = 1003;
    }
}
