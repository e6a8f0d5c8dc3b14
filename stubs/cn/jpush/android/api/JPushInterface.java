// Stand-in for the JPush SDK (not served): push switch and registration id. It keeps its state in
// the process and in the app's own preferences (initialised, stopped / resumed, registration id)
// and never reaches a push server: the registration id is made on the device at the first init
// and stays empty until then.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import cn.jiguang.api.utils.JCollectionAuth;

import java.security.SecureRandom;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_STOPPED = "push_stopped";

    private static boolean debugMode;
    private static volatile boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Starts the push service: gives the device its registration id (kept across starts). */
    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!JCollectionAuth.getAuth(app)) {
            log("init skipped: collection not authorised");
            return;
        }
        SharedPreferences prefs = prefs(app);
        if (prefs.getString(KEY_REGISTRATION_ID, "").isEmpty()) {
            // The id is 16 lowercase hex characters made from 8 random bytes, whereas the real SDK
            // receives its registration id from the JPush server.
            byte[] bytes = new byte[8];
            new SecureRandom().nextBytes(bytes);
            StringBuilder id = new StringBuilder();
            for (byte b : bytes) {
                id.append(String.format("%02x", b & 0xff));
            }
            prefs.edit().putString(KEY_REGISTRATION_ID, id.toString()).apply();
        }
        initialized = true;
        log("init, registration id " + getRegistrationID(app));
    }

    /** Empty until init has run in this process. */
    public static String getRegistrationID(Context context) {
        if (!initialized) {
            return "";
        }
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void stopPush(Context context) {
        // This stub stores only the stopped flag, whereas the real SDK's stopPush also stops its
        // push service, which does not exist here.
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    /** 1 when the app's notifications are enabled, 0 when not. */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    /** Opens the system notification settings of this app. */
    public static void goToAppNotificationSettings(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(android.net.Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            log("no settings screen: " + e);
        }
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}
