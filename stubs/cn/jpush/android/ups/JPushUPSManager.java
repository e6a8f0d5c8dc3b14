// Stand-in for the JPush SDK (not served): turns the push service on or off (resumed / stopped
// state kept by JPushInterface) and answers with the registration id; no server is contacted.
package cn.jpush.android.ups;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPushUPSManager {

    public static final int ACTION_TURN_ON = 0;
    public static final int ACTION_TURN_OFF = 1;

    public static void turnOnPush(Context context, UPSTurnCallBack callBack) {
        JPushInterface.resumePush(context);
        if (callBack != null) {
            callBack.onResult(new TokenResult(JPushInterface.getRegistrationID(context), ACTION_TURN_ON, 0));
        }
    }

    public static void turnOffPush(Context context, UPSTurnCallBack callBack) {
        JPushInterface.stopPush(context);
        if (callBack != null) {
            callBack.onResult(new TokenResult(JPushInterface.getRegistrationID(context), ACTION_TURN_OFF, 0));
        }
    }
}
