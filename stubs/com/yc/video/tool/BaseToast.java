// Stand-in for the yc video player library (not served): the player's short toast. It uses the
// context given to VideoPlayerConfig, and shows nothing without one.
package com.yc.video.tool;

import android.content.Context;
import android.widget.Toast;

import com.yc.video.player.VideoViewManager;

public final class BaseToast {

    private BaseToast() {
    }

    public static void showRoundRectToast(CharSequence msg) {
        Context context = VideoViewManager.getConfig().mContext;
        if (context == null || msg == null || msg.length() == 0) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
