/*
 * Runs a mobile payment in a zero-size WebView, then polls the server for the order's status. The
 * page comes from pay_url. When it navigates to the app-pay scheme, the external app is started
 * and payLaunched is set, so the next onResume loads the notify page. That page finishing starts
 * polling through pollHandler. Each poll asks the presenter for the status and schedules another a
 * second later while retryCount is below 3; showDetailMessage counts unpaid replies and closes
 * with a failed result at the third, while a paid reply stops polling and reloads user info, and
 * showReady closes with success.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import app.base.EventMessage;
import app.build.AppConfig;
import app.chart.ToastUtil;
import app.presenter2.UserInfoPresenter;
import app.recommend.view.ValidateView;

import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.base.BaseApplication;

import org.greenrobot.eventbus.EventBus;

import analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatPayActivity extends BaseActivity<UserInfoPresenter> implements ValidateView {
    @BindView(com.callatra.qiudashitiyu.R.id.linearLayout_webView)
    public LinearLayout linearLayout_webView;
    /**
     * Created in initEvent instead of the layout and added to linearLayout_webView, which is why
     * onDestroy removes it from there.
     */
    private WebView webView;
    private int payType;

    /**
     * Counts status replies that are not a paid order, including ones that fail to parse. At 3 the
     * screen finishes with a failed result and the handler stops rescheduling.
     */
    private int retryCount = 0;
    private String orderNum = null;
    /**
     * Set once the external payment app has been launched; it is never reset, so every later
     * onResume reloads the notify page.
     */
    boolean payLaunched;

    /**
     * Starts polling for the given order; this does nothing once onDestroy has nulled the handler.
     */
    private void queryOrder(final String orderNum) {
        if (pollHandler == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 2;
        msg.obj = orderNum;
        pollHandler.sendMessage(msg);
    }

    /**
     * Returns pay_result to the caller under result code 8195 and closes the screen. On success it
     * first posts event 10001 on EventBus for other listeners.
     */
    private void finishWithResult(boolean isReady) {
        hideLoading();
        Intent resultIntent = new Intent();
        if (isReady) {
            EventBus.getDefault().post(new EventMessage<>(10001, null));
            resultIntent.putExtra("pay_result", true);
        } else {
            resultIntent.putExtra("pay_result", false);
        }
        hideLoading();
        this.setResult(8195, resultIntent);
        finish();
    }

    /**
     * Removing queued poll messages stops further status requests; the presenter is then asked to
     * reload the user's info.
     */
    private void stopPolling() {
        if (pollHandler != null) {
            pollHandler.removeMessages(2);
        }
        presenter.loadUserInfo();
    }

    /**
     * Each message with what 2 requests the status and posts a copy one second later. The loop
     * ends when retryCount reaches 3, when stopPolling removes the pending message, or when
     * onDestroy clears the handler. Example: three unpaid replies raise retryCount to 3, so
     * finishWithResult(false) runs and the next message is not rescheduled.
     */
    @SuppressLint("HandlerLeak")
    private Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                if (retryCount < 3) {
                    String orderNum = (String) msg.obj;
                    presenter.loadOrderStatus(orderNum);
                    Message msgDelay = new Message();
                    msgDelay.what = 2;
                    msgDelay.obj = orderNum;
                    pollHandler.sendMessageDelayed(msgDelay, 1000);
                }
            }
        }
    };


    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("pay_url");
        orderNum = bundle.getString("order_num");
        payType = bundle.getInt("pay_type");

        webView = new WebView(this);
        // Zero width and height: the page never shows, and only its navigation and loading are
        // used.
        webView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        linearLayout_webView.addView(webView);

        titleView.setText("支付");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);            // 设置js可以直接打开窗口，如window.open()
        settings.setAllowFileAccess(true);                                    // 设置是否允许WebView使用File协议
        settings.setSupportZoom(true);                                        // 设置是否支持缩放
        settings.setBuiltInZoomControls(true);                                // 设置是否使用内置的缩放机制
        settings.setUseWideViewPort(true);                                    // 设置此属性，可任意比例缩放。大视图模式
        settings.setSupportMultipleWindows(true);                            // 设置是否开启多窗口
        settings.setDefaultTextEncodingName("utf-8");                        // 设定编码格式
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书错误时中止加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The app-pay scheme is handed to the external app through ACTION_VIEW; if no app
                // can handle it, the screen ends with a failed result.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    try {
                        startActivity(intent);
                        payLaunched = true;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        finishWithResult(false);
                    }
                } else {
                    // Every other URL is loaded in this same WebView. Returning true stops WebView
                    // from also loading it by itself.
                    view.loadUrl(url);
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Reaching the notify page, by navigation or by the reload in onResume, shows the
                // loading dialog and starts polling for orderNum.
                if (url.startsWith("https://pay.app.example/index.php?v=2&p=user&c=paynotify&do=weChatNotify")) {
                    showLoading("订单结果查询中");
                    queryOrder(orderNum);
                }
            }

        });
        // 展示网页-- 实现类
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // 加载web页面
        String phoneVersion = Build.VERSION.RELEASE;
        // Both branches tie the load to AppConfig.baseUrl: here as the base URL of a one-line
        // redirect page, below as the Referer header.
        if ("4.4.3".equals(phoneVersion) || "4.4.4".equals(phoneVersion)) {
            //4.4.3、4.4.4版本通过脚本跳转加载
            String mHtml = "<script>window.location.href=\"" + url + "\";</script>";
            webView.loadDataWithBaseURL(AppConfig.baseUrl, mHtml, "text/html", "utf-8", null);
        } else {
            //其他版本的webview使用带header头方式加载
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", AppConfig.baseUrl);
            webView.loadUrl(url, extraHeaders);
        }
    }

    @Override
    public void showDetailMessage(String content) {
        try {
            JSONObject response = new JSONObject(content);
            // Only code 200 together with order_status 1 counts as paid. Any other code or status,
            // or a parse error, counts toward the three tries.
            if (response.getInt("code") == 200) {
                JSONObject data = response.getJSONObject("data");
                int payState = data.getInt("order_status");
                if (payState == 1) {
                    // payType 1 logs a different completion event name from every other type.
                    if (payType != 1) {
                        Analytics.trackEvent(this, "__finish_payment", null);
                    } else {
                        Analytics.trackEvent(this, "AI__finish_payment", null);
                    }
                    ToastUtil.show(BaseApplication.getInstance(), "支付成功");
                    stopPolling();
                } else {
                    retryCount++;
                    if (retryCount == 3) {
                        finishWithResult(false);
                    }
                }
            } else {
                retryCount++;
                if (retryCount == 3) {
                    finishWithResult(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            retryCount++;
            if (retryCount == 3) {
                finishWithResult(false);
            }
        }
    }

    @Override
    public void showReady() {
        finishWithResult(true);
    }

    @Override
    public void onRequestError() {

    }

    @Override
    protected int getLayoutId() {
        return 2131427359;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks and nulling pollHandler stops polling, and later queryOrder calls
        // then return early.
        super.onDestroy();
        hideLoading();
        if (linearLayout_webView != null) {
            linearLayout_webView.removeView(webView);
        }
        if (webView != null) {
            webView.removeAllViews();
        }
        if (pollHandler != null) {
            pollHandler.removeCallbacksAndMessages(null);
            pollHandler = null;
        }
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back walks the WebView's history first and leaves the screen only when there is no
            // earlier page.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();
            // On return from the external payment app, the notify page is reloaded, and its
            // onPageFinished then starts the status query.
            if (payLaunched) {
                webView.loadUrl("https://pay.app.example/index.php?v=2&p=user&c=paynotify&do=weChatNotify");
            }
        }
    }
}
