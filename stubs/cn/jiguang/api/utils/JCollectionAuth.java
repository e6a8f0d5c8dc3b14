// Stand-in for the JCore SDK (not served): whether the push SDK may collect device data in this
// process (on unless set off); JPushInterface.init does nothing while it is off.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static volatile boolean auth = true;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
