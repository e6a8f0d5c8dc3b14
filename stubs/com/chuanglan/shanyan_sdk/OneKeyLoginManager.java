// Stand-in for the Shanyan one-key (carrier) login SDK (not served). It answers as a phone on
// which the carrier service cannot be reached would: openLoginAuth calls back (on the main
// thread) with failure code 1023 and a JSON reason; code 1000 (success, with a token) never
// comes, so the auth page is never opened and no OneKeyLoginListener result arrives.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;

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
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;
    private OpenLoginAuthListener openLoginAuthListener;
    private OneKeyLoginListener oneKeyLoginListener;
    private CheckBox privacyCheckBox;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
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
            ShanYanUIConfig config = portraitConfig != null ? portraitConfig : landscapeConfig;
            if (config == null || config.getCustomViews().isEmpty()) {
                return null;
            }
            Context owner = config.getCustomViews().get(0).view.getContext();
            privacyCheckBox = new CheckBox(owner);
            privacyCheckBox.setChecked(config.isPrivacyState());
        }
        return privacyCheckBox;
    }

    public void finishAuthActivity() {
        // Here this only drops the cached check box, so the next getPrivacyCheckBox builds a new
        // one; the SDK's call closes the auth page, which this stub never opens.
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
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
