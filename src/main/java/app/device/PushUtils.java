/*
 * Wraps the JPush SDK calls the app uses: start-up, switching push on or off, reading the
 * registration ID, opening the system notification settings, checking notification permission and
 * setting data-collection consent. The class holds no state. init, getRegistrationId and
 * setCollectionAuth take a context from the caller. The other three methods use the application
 * context from AppHolder.
 */
package app.device;

import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSTurnCallBack;

import com.blankj.utilcode.util.LogUtils;

import app.chart.AppHolder;

/**
 * 极光推送工具类
 */
public class PushUtils {

    /**
     * 初始化极光SDK
     *
     * @param context Context
     */
    public static void init(Context context) {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
    }

    /**
     * 设置推送是否开启
     *
     * @param pushEnabled 是否开启
     */
    public static void setPushEnabled(boolean pushEnabled) {

        // Both branches only log the TokenResult the SDK returns. Nothing is stored, so the
        // outcome of the switch is not kept anywhere in this class.
        if (pushEnabled) {

            JPushUPSManager.turnOnPush(AppHolder.getContext().getApplicationContext(), new UPSTurnCallBack() {
                @Override
                public void onResult(TokenResult tokenResult) {
                    LogUtils.i(tokenResult);
                }
            });
        } else {

            JPushUPSManager.turnOffPush(AppHolder.getContext().getApplicationContext(), new UPSTurnCallBack() {
                @Override
                public void onResult(TokenResult tokenResult) {
                    LogUtils.i(tokenResult);
                }
            });
        }
    }

    /**
     * 获取平台RegistrationID
     *
     * @param context context
     * @return RegistrationID
     */
    public static String getRegistrationId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    /**
     * 跳转到系统通知设置
     */
    public static void openNotificationSettings() {
        JPushInterface.goToAppNotificationSettings(AppHolder.getContext().getApplicationContext());
    }

    /**
     * 判断系统通知权限是否开启
     */
    public static boolean isNotificationEnabled() {

        int isOpen = JPushInterface.isNotificationEnabled(AppHolder.getContext().getApplicationContext());
        // The SDK reports permission as an int, and only 1 counts as enabled. A result of 0 or any
        // other value returns false.
        return isOpen == 1;
    }

    /**
     * 设置是否授权极光SDK采集数据
     */
    public static void setCollectionAuth(Context context, boolean auth) {
        JCollectionAuth.setAuth(context, auth);
    }


}
