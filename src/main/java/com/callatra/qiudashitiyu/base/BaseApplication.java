/*
 * Sets up process-wide services when the app process starts. The application object is saved as a
 * static instance in attachBaseContext, so code running in onCreate can already reach it. onCreate
 * turns off the Qiniu DNS option, starts logging, then sets up Umeng analytics and the push SDK,
 * each gated by the user's privacy consent. It then configures the video player, installs a
 * default TLS socket factory and registers activity lifecycle callbacks. Those callbacks keep an
 * activity stack and restart the WebSocket service while the main screen is in that stack.
 */
package com.callatra.qiudashitiyu.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.build.AppConfig;
import app.chart.ActivityStackManager;
import app.chart.AppUtil;
import app.chart.Logger2;
import app.device.PushUtils;

import com.blankj.utilcode.util.SPUtils;
import com.qiniu.android.storage.GlobalConfiguration;
import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.websocket.WebSocketClientService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.yc.kernel.factory.PlayerFactory;
import com.yc.kernel.utils.PlayerFactoryUtils;
import com.yc.video.config.VideoPlayerConfig;
import com.yc.video.player.VideoViewManager;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import analytics.Analytics;

public class BaseApplication extends Application {
    /**
     * Assigned in attachBaseContext, which runs before onCreate, and left null before that.
     */
    private static BaseApplication instance;

    /**
     * Stays null until initWechat runs, which happens only after privacy consent, only in the main
     * process and on a background thread. Readers must therefore allow for null.
     */
    public static IWXAPI wxApi;

    /**
     * 初始化隐私组件的 SDK
     */
    private void initPrivacySdk() {
        // Consent is read from UserManager here, while initUmeng reads the privacy_policy key of
        // the sp_other_info store directly.
        if (UserManager.getInstence().isAgreedPrivacyPolicy()) {
            PushUtils.init(this);
        } else {
            PushUtils.setCollectionAuth(this, false);
        }
    }

    private void initUmeng() {
        // Analytics.init always runs, using the key and secret from manifest meta-data. The full
        // initWithType call runs only when consent is stored.
        String umengAppKey = AppUtil.getMetaData(getInstance(), "UMENG_APPKEY");
        String channel = AppConfig.umengChannel;
        String message_secret = AppUtil.getMetaData(getInstance(), "UMENG_SECRET");
        Analytics.init(this, umengAppKey, channel, message_secret);
        // A missing key reads as false, so a fresh install skips the full analytics setup.
        boolean agree = SPUtils.getInstance("sp_other_info").getBoolean("privacy_policy");
        Logger2.logInfo("aggrement=" + agree + ":" + UMUtils.isMainProgress(this));
        if (agree) {
            // In the main process, the full analytics setup and the WeChat setup run on a new
            // thread. In any other process, the setup runs synchronously and WeChat is not set up.
            if (UMUtils.isMainProgress(this)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The values are read again inside the thread. BaseApplication.this names
                        // the application, because plain this would refer to the Runnable.
                        String umengAppKey = AppUtil.getMetaData(getInstance(), "UMENG_APPKEY");
                        String channel = AppConfig.umengChannel;
                        String message_secret = AppUtil.getMetaData(getInstance(), "UMENG_SECRET");
                        Analytics.initWithType(BaseApplication.this, umengAppKey, channel, UMConfigure.DEVICE_TYPE_PHONE, message_secret);
                        initWechat();
                    }
                }).start();
            } else {
                Analytics.initWithType(this, AppUtil.getMetaData(getInstance(), "UMENG_APPKEY"), channel, UMConfigure.DEVICE_TYPE_PHONE, AppUtil.getMetaData(getInstance(), "UMENG_SECRET"));
            }
        }
    }

    /**
     * The API is created with a null app id, then registered with AppConfig.wechatAppId.
     */
    private void initWechat() {
        //实例化微信api接口
        wxApi = WXAPIFactory.createWXAPI(this, null);
        //register to weChat
        wxApi.registerApp(AppConfig.wechatAppId);
    }

    private void initVideoPlayer() {
        // The chosen factory goes into a global VideoViewManager config with logging turned off.
        PlayerFactory playerFactory = PlayerFactoryUtils.getPlayer(3);
        VideoPlayerConfig config = VideoPlayerConfig.newBuilder()
                .setContext(this)
                .setLogEnabled(false)
                .setPlayerFactory(playerFactory)
                .build();
        VideoViewManager.setConfig(config);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The instance is set right after the base context is attached, so getInstance and
        // getContext work from this point on.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The steps run in sequence on the main thread; only the thread started inside initUmeng
        // does its work in the background.
        disableDns();
        initLogger();
        initUmeng(); //友盟统计
        initPrivacySdk();  //在用户同意隐私政策之后才能调用推送 SDK
        initVideoPlayer();
        initSslContext();//使用系统默认的证书校验
        registerActivityCallbacks();
    }

    /**
     * getInstance and getContext return the same object; getContext only narrows the type to
     * Context.
     */
    public static synchronized BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    private void initLogger() {
        Logger2.initDefaultLogger();
    }

    private void disableDns() {
        // Turns off the DNS option in Qiniu's global configuration.
        GlobalConfiguration.getInstance().isDnsOpen = false;
    }

    private void registerActivityCallbacks() {
        // Each created activity is pushed onto ActivityStackManager and removed when destroyed,
        // which keeps hasActivity current.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                //将所有的Activity放入栈中
                ActivityStackManager.getInstance().pushActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                //主页面在栈中时，确保socket服务在运行
                if (ActivityStackManager.getInstance().hasActivity(NewMainActivity.class)) {
                    if (!AppUtil.isServiceRunning(instance, WebSocketClientService.class.getName())) {
                        Logger2.logInfo("socket service已销毁,去开启");
                        Intent intent = new Intent(instance, WebSocketClientService.class);
                        startService(intent);
                    } else {
                        Logger2.logInfo("socket service存在,无需开启");
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                //将所有Activity移除栈
                ActivityStackManager.getInstance().removeActivity(activity);
            }
        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    private static void initSslContext() {
        try {
            // Passing null key and trust managers makes the context use the platform defaults. The
            // context is then installed for every later HttpsURLConnection. Any failure is only
            // printed, which leaves the existing default factory in place.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // 不传入 TrustManager，使用系统默认的证书校验
            sslContext.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(
                    sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
