// Stand-in for the Umeng push SDK (not served): counts app starts in this process; no server.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;
    private int appStarts;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public synchronized void onAppStart() {
        appStarts++;
    }
}
