// Stand-in for the Shanyan one-key (carrier) login SDK (not served). It answers as a phone on
// which the carrier service cannot be reached would: init, getPhoneInfo and openLoginAuth call
// back (on the main thread) with failure code 1023 and a JSON reason; code 1000 (success, with a
// token) never comes, so the auth page is never opened and no OneKeyLoginListener result arrives.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {

    /** Failure code of every answer: no carrier one-key service on this device. */
    public static final int CODE_UNAVAILABLE = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String appId;
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;
    private OpenLoginAuthListener openLoginAuthListener;
    private OneKeyLoginListener oneKeyLoginListener;
    private CheckBox privacyCheckBox;
    private boolean debug;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void init(Context context, String appId, final InitListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        final String reason = failure("init", "运营商一键登录服务不可用");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.getInitStatus(CODE_UNAVAILABLE, reason);
                }
            }
        });
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        final String reason = failure("getPhoneInfo", "预取号失败，无法获取本机号码");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.getPhoneInfoStatus(CODE_UNAVAILABLE, reason);
                }
            }
        });
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        this.portraitConfig = portrait;
        this.landscapeConfig = landscape;
        privacyCheckBox = null;
    }

    /** The auth page cannot be opened here: openLoginAuthListener gets the failure code. */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openLoginAuthListener,
                              OneKeyLoginListener oneKeyLoginListener) {
        this.openLoginAuthListener = openLoginAuthListener;
        this.oneKeyLoginListener = oneKeyLoginListener;
        final String reason = failure("openLoginAuth", "授权页拉起失败，运营商一键登录服务不可用");
        final OpenLoginAuthListener listener = openLoginAuthListener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, reason);
                }
            }
        });
    }

    /** The agreement check box of the auth page (checked as setPrivacyState set it). */
    public CheckBox getPrivacyCheckBox() {
        if (privacyCheckBox == null) {
            Context owner = context;
            ShanYanUIConfig config = portraitConfig != null ? portraitConfig : landscapeConfig;
            if (owner == null && config != null && !config.getCustomViews().isEmpty()) {
                owner = config.getCustomViews().get(0).view.getContext();
            }
            if (owner == null) {
                return null;
            }
            privacyCheckBox = new CheckBox(owner);
            privacyCheckBox.setChecked(config != null && config.isPrivacyState());
        }
        return privacyCheckBox;
    }

    public void finishAuthActivity() {
        privacyCheckBox = null;
    }

    public void removeAllListener() {
        openLoginAuthListener = null;
        oneKeyLoginListener = null;
    }

    private String failure(String step, String desc) {
        JSONObject json = new JSONObject();
        try {
            json.put("innerCode", -1);
            json.put("innerDesc", desc);
            json.put("step", step);
            json.put("appId", appId == null ? "" : appId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (debug) {
            android.util.Log.d("OneKeyLoginManager", json.toString());
        }
        return json.toString();
    }
}
