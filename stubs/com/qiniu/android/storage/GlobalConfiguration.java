// Stand-in for the Qiniu Android SDK (not served): process-wide settings.
package com.qiniu.android.storage;

public class GlobalConfiguration {

    private static final GlobalConfiguration INSTANCE = new GlobalConfiguration();

    /** Whether the SDK resolves upload hosts through its own DNS (unused by the stand-in). */
    public boolean isDnsOpen = true;

    public static GlobalConfiguration getInstance() {
        return INSTANCE;
    }
}
