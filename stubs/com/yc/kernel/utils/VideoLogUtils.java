// Stand-in for the yc video player library (not served): the player's log switch and logger.
package com.yc.kernel.utils;

import android.util.Log;

public final class VideoLogUtils {

    private static final String TAG = "YCVideoPlayer";
    private static boolean isLog = false;

    private VideoLogUtils() {
    }

    public static void setIsLog(boolean log) {
        isLog = log;
    }

    public static void i(String message) {
        if (isLog) {
            Log.i(TAG, message);
        }
    }

    public static void e(String message) {
        if (isLog) {
            Log.e(TAG, message);
        }
    }
}
