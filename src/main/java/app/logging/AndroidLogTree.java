/*
 * Writes each message to Android's Log.println at its priority, using "NO_TAG" when the tag is
 * null.
 */
package app.logging;

import android.util.Log;

public class AndroidLogTree implements LogPrinter {

	@Override
	public void log(int priority, String tag, String message) {
		LogUtils.checkNotNull(message);
		if(tag==null){
			tag = "NO_TAG";
		}
		Log.println(priority,tag,message);
	}
}
