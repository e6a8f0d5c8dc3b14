/*
 * Decides when to show a notification prompt and calls SdkHelper.initSdk if the user accepts.
 * Every prompt is skipped while SdkHelper reports the SDK enabled. Past that check, the expert and
 * follow prompts appear only when the stored day differs from today. The match prompt appears only
 * after more than seven days since its last showing, with both timestamps kept in the
 * sp_other_info preferences.
 */
package app.formation;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.chart.SdkHelper;
import ui.dialog.ExpertNotificationDialog;
import ui.dialog.NotificationDialog;

public class FollowHelper {

    public static void showNotificationDialog(final Context context) {

        // isSdkEnabled is checked first, so when it is true the due check never runs and the
        // stored timestamp is left unchanged.
        if (SdkHelper.isSdkEnabled(context) != true && isExpertNotificationDue())
        {
            ExpertNotificationDialog.getInstance().show(context, new ExpertNotificationDialog.ExpertNotificationListener() {
                @Override
                public void onOpen() {
                    SdkHelper.initSdk(context);
                }

                @Override
                public void cancel() {

                }

            });
        }

    }

    /**
     * Compares only DAY_OF_YEAR of the stored time against today's, so several calls on the same
     * day yield true at most once.
     */
    private static boolean isExpertNotificationDue() {

        final Calendar calendar = Calendar.getInstance();

        // Current day
        final int currentDate = calendar.get(Calendar.DAY_OF_YEAR);
        final long currentMillis = calendar.getTimeInMillis();

        // Compare with the time last stored in shared preferences
        calendar.setTimeInMillis(SPUtils.getInstance("sp_other_info").getLong("expert_notification"));
        final int dueDate = calendar.get(Calendar.DAY_OF_YEAR);

        // The current time is written on every call, whether or not a dialog follows, so the next
        // call on the same day returns false.
        SPUtils.getInstance("sp_other_info").put("expert_notification", currentMillis);

        return dueDate != currentDate;
    }

    public static void showExpertNotification(final Context context) {
        if (SdkHelper.isSdkEnabled(context) != true && isExpertNotificationDue())
        {
            NotificationDialog.getInstance().show(context, new NotificationDialog.PermissionListener() {
                @Override
                public void onStart() {
                    SdkHelper.initSdk(context);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    public static void showMatchNotification(final Context context) {

        if (SdkHelper.isSdkEnabled(context) != true && isMatchNotificationDue())
        {
            NotificationDialog.getInstance().show(context, new NotificationDialog.PermissionListener() {
                @Override
                public void onStart() {
                    SdkHelper.initSdk(context);
                }

                @Override
                public void cancel() {

                }
            });
        }

    }

    private static boolean isMatchNotificationDue() {

        final Calendar calendar = Calendar.getInstance();

        // Current day
        final long currentMillis = calendar.getTimeInMillis();

        // Compare with the time last stored in shared preferences
        final long dueMillis = SPUtils.getInstance("sp_other_info").getLong("match_notification");

        boolean isDue = false;

        // Due once more than 7 days have passed since the stored time (also across a new year).
        if (TimeUnit.MILLISECONDS.toDays(currentMillis - dueMillis) > 7) {
            // The timestamp moves only when the prompt is due, so the window counts from the last
            // showing, not the last check. Example: toDays truncates, so 7 days 23 hours gives 7,
            // which is not above 7, and the prompt appears from day 8.
            SPUtils.getInstance("sp_other_info").put("match_notification", currentMillis);

            isDue = true;
        }

        return isDue;
    }

    // The name VideoLivingActivity calls after following an anchor; it asks like
    // showExpertNotification.
    public static void follow(Context context) {
        showExpertNotification(context);
    }
}
