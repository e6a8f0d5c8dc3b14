/*
 * Startup flow: afterInit goes straight to loadConfig when consent is already stored; otherwise it
 * shows PrivacyDialog, where confirming stores the flag, starts the SDKs and loads config, and
 * cancelling closes the app screen. loadConfig sends three config requests that share the pending
 * counter. Each request decrements it whether it succeeds or fails, and whichever finishes last
 * calls startMain. A fourth request, for the open-screen picture, runs alongside but is not
 * counted.
 */
package com.callatra.qiudashitiyu;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.TabListResultBean;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.news.bean.NewsTabRequestBean;
import com.callatra.qiudashitiyu.news.bean.NewsTabResultBean;
import com.callatra.qiudashitiyu.service.DownloadOpenScreenPicService;
import com.callatra.qiudashitiyu.special.bean.LeagueTabResultBean;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import analytics.Analytics;
import app.base.BaseObserver;
import app.base.BasePresenter;
import app.base.BaseRequest;
import app.base.BaseView;
import app.build.AppConfig;
import app.chart.AppUtil;
import app.device.PushUtils;
import app.formation.CommonApiClient;
import app.network2.ApiService;
import io.reactivex.Observable;
import ui.dialog.PrivacyDialog;

/**
 * 启动页. Asks for consent to the privacy policy once, loads the app config (main tabs, news
 * categories, league covers) into UserManager, refreshes the cached open-screen picture, then opens
 * the main tabs, passing on any push extras (skipDetail, type, oid).
 */
public class SplashActivity extends BaseActivity<BasePresenter<BaseView>> {

    /**
     * Config requests still on their way; the main tabs open when it reaches 0.
     */
    private int pending;
    /**
     * Set on the first startMain so the main screen is launched at most once.
     */
    private boolean mainStarted;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous BasePresenter; this screen uses it only to subscribe to requests.
        return new BasePresenter<BaseView>(this) {
        };
    }

    @Override
    protected void initEvent() {
        toolbar.setVisibility(View.GONE);
        pageStatEnabled = false;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The open-screen picture downloaded on an earlier start, if any.
        String path = SPUtils.getInstance("sp_other_info").getString("open_screen_url_path");
        ImageView splashImage = findViewById(R.id.iv_splash);
        // If no path is stored or the file is gone, the layout's own image stays.
        // BitmapFactory.decodeFile returns null for a file it can't decode.
        if (splashImage != null && !TextUtils.isEmpty(path) && new File(path).exists()) {
            splashImage.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    @Override
    protected void afterInit() {
        // When consent is already recorded, the SDKs are not started again here.
        if (UserManager.getInstence().isAgreedPrivacyPolicy()) {
            loadConfig();
            return;
        }
        PrivacyDialog.getInstance().show(this, new PrivacyDialog.PrivacyCallback() {
            @Override
            public void onConfirm() {
                // The consent flag is stored before the SDKs start, so the next launch goes
                // straight to loadConfig.
                SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
                startConsentedSdks();
                loadConfig();
            }

            @Override
            public void cancel() {
                // Finishing here means no config is loaded and the main tabs never open.
                finish();
            }
        });
    }

    /**
     * What the application skips at process start while consent is missing: push, typed
     * statistics and the WeChat api.
     */
    private void startConsentedSdks() {
        BaseApplication app = BaseApplication.getInstance();
        PushUtils.setCollectionAuth(app, true);
        PushUtils.init(app);
        Analytics.initWithType(app, AppUtil.getMetaData(app, "UMENG_APPKEY"), AppConfig.umengChannel,
                UMConfigure.DEVICE_TYPE_PHONE, AppUtil.getMetaData(app, "UMENG_SECRET"));
        // The null check keeps an existing api instance instead of creating and registering a
        // second one.
        if (BaseApplication.wxApi == null) {
            BaseApplication.wxApi = WXAPIFactory.createWXAPI(app, null);
            BaseApplication.wxApi.registerApp(AppConfig.wechatAppId);
        }
    }

    private void loadConfig() {
        ApiService api = CommonApiClient.getInstance().getApiService();
        // Set before any request goes out, and it must match the three request calls below. One
        // request more or fewer would open the main tabs too early or never.
        pending = 3;

        request(api.showConfigList(new BaseRequest()), new Result() {
            @Override
            public void onResult(JSONObject reply) throws JSONException {
                // getString throws JSONException if "data" is missing. request catches it and
                // still counts the request as done. The display flag is true only for the value 1.
                TabListResultBean bean = GsonUtils.fromJson(reply.getString("data"), TabListResultBean.class);
                if (bean != null) {
                    UserManager.getInstence().updateTabList(bean);
                    UserManager.getInstence().setDisplay(bean.getDisplay() == 1);
                }
            }
        });

        NewsTabRequestBean newsTabRequest = new NewsTabRequestBean();
        newsTabRequest.setType(1);
        request(api.getCategoryList(newsTabRequest), new Result() {
            @Override
            public void onResult(JSONObject reply) {
                // Unlike the tab list, these two parse the whole reply, not its data field.
                UserManager.getInstence().updateNewsTabList(GsonUtils.fromJson(reply.toString(), NewsTabResultBean.class));
            }
        });

        request(api.getAllCoverList(new BaseRequest()), new Result() {
            @Override
            public void onResult(JSONObject reply) {
                UserManager.getInstence().updateLeagueTabList(GsonUtils.fromJson(reply.toString(), LeagueTabResultBean.class));
            }
        });

        // The picture is only fetched for the next start; nothing waits for it.
        presenter.subscribe(api.getOpenScreenInfo(new BaseRequest()), new BaseObserver<String>(this, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject reply = new JSONObject(data);
                    JSONObject screen = reply.optJSONObject("data");
                    // The service starts only when the code is 200, the data object exists and its
                    // android field is not empty. The screen object is passed on as a JSON string
                    // extra.
                    if (reply.optInt("code") == 200 && screen != null && !TextUtils.isEmpty(screen.optString("android"))) {
                        Intent intent = new Intent(SplashActivity.this, DownloadOpenScreenPicService.class);
                        intent.putExtra("screenInfo", screen.toString());
                        startService(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private interface Result {
        /**
         * May throw JSONException so callbacks can use getString directly; request catches it.
         */
        void onResult(JSONObject reply) throws JSONException;
    }

    /**
     * Hands a successful (code 200) reply to result; success or not, the request then counts as
     * done.
     */
    private void request(Observable<Object> observable, final Result result) {
        presenter.subscribe(observable, new BaseObserver<String>(this, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject reply = new JSONObject(data);
                    if (reply.optInt("code") == 200) {
                        result.onResult(reply);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try, so it runs on every success path, including replies whose
                // code is not 200.
                requestDone();
            }

            @Override
            public void onError(Throwable throwable) {
                // The base error handling still runs, and then the request is counted as done.
                super.onError(throwable);
                requestDone();
            }
        });
    }

    private void requestDone() {
        pending--;
        // Replies may arrive in any order: the counter goes 3, 2, 1, 0, and the third reply calls
        // startMain. The "<=" check plus mainStarted make extra calls harmless.
        if (pending <= 0) {
            startMain();
        }
    }

    private void startMain() {
        // Skips the launch when the screen is already closing, for example after the consent
        // dialog was cancelled.
        if (mainStarted || isFinishing()) {
            return;
        }
        mainStarted = true;
        Intent intent = new Intent(this, NewMainActivity.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The launch intent's extras are copied as a whole, so push extras reach
            // NewMainActivity.
            intent.putExtras(extras);
        }
        startActivity(intent);
        // Finishing here keeps Back from returning to the splash screen.
        finish();
    }

    @Override
    public void onRequestError() {
    }
}
