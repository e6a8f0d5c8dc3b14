/*
 * App-wide constants: SDK keys, a channel name and an app info string read through AppUtil from
 * the running BaseApplication, a mutable API base URL, and groups of runtime permissions. The
 * static final values are computed once, when the class is first initialized, so they reflect
 * whatever BaseApplication.getInstance() returns at that moment and never change afterwards.
 */
package app.build;

import android.Manifest;

import com.callatra.qiudashitiyu.base.BaseApplication;

import app.chart.AppUtil;

/**
 * 应用常量配置
 */

public class AppConfig {

    /**
     * 小米推送,appId和appKey
     */
    public static final String xiaomiPushAppId = AppUtil.getMetaData(BaseApplication.getInstance(), "XIAOMI_PUSH_APPID");
    public static final String xiaomiPushKey = AppUtil.getMetaData(BaseApplication.getInstance(), "XIAOMI_PUSH_XIAOMIKEY");

    /**
     * oppo推送, appKey和appSecret
     */
    public static final String oppoPushAppKey = AppUtil.getMetaData(BaseApplication.getInstance(), "OPPO_PUSH_APPKEY");
    public static final String oppoPushAppSecret = AppUtil.getMetaData(BaseApplication.getInstance(), "OPPO_PUSH_APPSECRET");

    /**
     * 闪验 appId
     */
    public static final String shanyanAppId = AppUtil.getMetaData(BaseApplication.getInstance(), "SHANYAN_APPID");

    /**
     * 微信 appId
     */
    public static final String wechatAppId = AppUtil.getMetaData(BaseApplication.getInstance(), "WECHAT_APPID");

    /**
     * 网络请求域名. Every API client reads it once, when it is first built; the update check reads
     * it on each check.
     */
    public static String baseUrl = "https://api.example";


    /**
     * 友盟渠道
     */
    public static final String umengChannel = AppUtil.getMetaData(BaseApplication.getInstance(), "UMENG_CHANNEL");

    /**
     * 应用信息
     */
    public static final String appInfo = AppUtil.getAppInfo(BaseApplication.getInstance());

    /**
     * Each array groups the permissions that one feature requests together. READ_EXTERNAL_STORAGE
     * appears only in allPermissions, which also holds every permission from the smaller groups.
     */
    public static final String[] storageAndCameraPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    public static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    public static final String[] phoneStatePermissions = new String[]{Manifest.permission.READ_PHONE_STATE};
    public static final String[] allPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };

}
