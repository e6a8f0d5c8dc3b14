/*
 * Holds one shared instance, created on first request, whose per-screen attach hook has an empty
 * body.
 */
package helper;

import android.app.Activity;

/**
 * Called by every screen as it is created (BaseActivity.onCreate). The activities themselves are
 * tracked by ActivityStackManager through the application's lifecycle callbacks, so there is
 * nothing more to record here.
 */
public class ActivityHelper {

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile ActivityHelper instance;

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two racing threads from both creating one.
        if (instance == null) {
            synchronized (ActivityHelper.class) {
                if (instance == null) {
                    instance = new ActivityHelper();
                }
            }
        }
        return instance;
    }

    public void attach(Activity activity) {
    }
}
