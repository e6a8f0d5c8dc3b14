// Stand-in for the Umeng common SDK (not served): keeps the pre-init / init settings in the
// process and sends nothing anywhere. getOaid answers as a device without an OAID provider: null.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean preInitialized;
    private static volatile boolean initialized;
    private static volatile String appKey;
    private static volatile String channel;
    private static volatile int deviceType;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        preInitialized = true;
    }

    public static void init(Context context, String key, String channelName, int type, String pushSecret) {
        appKey = key;
        channel = channelName;
        deviceType = type;
        preInitialized = true;
        initialized = true;
    }

    /** Calls back on the main thread; this device has no OAID, so the answer is null. */
    public static void getOaid(Context context, final OnGetOaidListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetOaid(null);
            }
        });
    }
}
