/*
 * Forwards to PushUtils: initSdk opens the notification settings, and isSdkEnabled reports whether
 * notifications are enabled.
 */
package app.chart;

import android.content.Context;

import app.device.PushUtils;

public class SdkHelper {
	
	public static void initSdk(Context context) {
	    	PushUtils.openNotificationSettings();
    	}

	public static boolean isSdkEnabled(Context context) {
		return PushUtils.isNotificationEnabled();
	}

}
