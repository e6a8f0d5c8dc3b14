/*
 * Shows one toast at a time. A static Toast field keeps the last toast, and each new request
 * cancels it before showing its own. Every overload goes through show(context, message, duration),
 * which drops empty messages, picks the application context and does the work on the main thread:
 * at once when already there, through a main-looper Handler otherwise. The field is read and
 * written only inside that main-thread task, so calls never race on it.
 */
package app.chart;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.callatra.qiudashitiyu.base.BaseApplication;

/**
 * Toasts shown through the application context, so they outlive the screen that asked for them.
 * Calls from other threads are posted to the main thread. Empty messages are not shown.
 */
public class ToastUtil {

    /**
     * Bound to the main looper when the class loads, so posted tasks run on the UI thread whatever
     * thread called show.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Last toast shown; it holds only an application context.
     */
    private static Toast toast;

    private ToastUtil() {
    }

    public static void show(Context context, String message, int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // A non-null context is swapped for its application context, and null falls back to
        // BaseApplication.getInstance().
        final Context app = context != null ? context.getApplicationContext() : BaseApplication.getInstance();
        if (app == null) {
            return;
        }
        // Any duration other than LENGTH_LONG, such as a millisecond count like 3000, is treated
        // as LENGTH_SHORT.
        final int length = duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // A new message replaces the one on screen.
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(app, message, length);
                toast.show();
            }
        };
        // On the main thread the task runs inline; from other threads it is posted, so Toast
        // creation always happens on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void show(String message) {
        show(null, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message, int duration) {
        show(context, message, duration);
    }

    public static void showToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(String message) {
        show(null, message, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showShort(String message) {
        show(null, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        show(null, message, Toast.LENGTH_LONG);
    }

    public static void showText(String message) {
        show(null, message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(String message) {
        show(null, message, Toast.LENGTH_SHORT);
    }

    public static void showGlobal(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showWarning(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showError(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showErrorToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }
}
