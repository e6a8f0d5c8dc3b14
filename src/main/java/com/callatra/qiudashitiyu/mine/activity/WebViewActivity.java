/*
 * Shows one of five fixed pages, chosen by the int extra "type", in a WebView built in code and
 * added to a bound container, and sets the title to match. JavaScript is on and caching is off.
 * The WebView is hidden while a page loads or fails and shown when loading finishes. The back key
 * steps back through web history before leaving the screen. No presenter is used.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;

import app.base.BasePresenter;

/**
 * 加载协议及个人信息清单网页
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.linearLayout_webView)
    public LinearLayout linearLayout_webView;
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return 2131427359;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initEvent() {
        // A missing key yields 0, which, like any value outside 1–5, falls to default and leaves a
        // blank page with the layout's title.
        int type = getIntent().getExtras().getInt("type");

        // 动态添加webView
        webView = new WebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);

        linearLayout_webView.addView(webView);

        WebSettings webSettings = webView.getSettings();
        //开启js
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport and overview mode are both off, so pages lay out at device width without
        // zooming out.
        webSettings.setUseWideViewPort(false);//设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(false);//和setUseWideViewPort(true)一起解决网页自适应问题
        // LOAD_NO_CACHE fetches every page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Cases 2 and 3 load bundled asset files; the others load remote pages.
        switch (type) {
            case 1:// 隐私政策
                titleView.setText(getResources().getString(2131689943));
                webView.loadUrl("https://privacy.policy.example/");
                break;
            case 2:// 服务协议
                titleView.setText(getResources().getString(2131690133));
                webView.loadUrl("file:///android_asset/agreement.html");
                break;
            case 3:// 购买协议
                titleView.setText(getResources().getString(2131690134));
                webView.loadUrl("file:///android_asset/purchase_agreement.html");
                break;
            case 4:// 个人信息收集清单
                titleView.setText(getResources().getString(2131689942));
                webView.loadUrl("http://privacy.lists.example/list/collect.html");
                break;
            case 5:// 个人信息共享清单
                titleView.setText(getResources().getString(2131690115));
                webView.loadUrl("http://privacy.lists.example/list/share.html");
                break;
            default:
                break;
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // 在开始加载网页时调用
                WebViewActivity.this.webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // 在结束加载网页时调用
                WebViewActivity.this.webView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onReceivedError(WebView view, int i, String s, String s1) {
                // 在加载资源时通知主机应用程序发生错误，如404页面
                WebViewActivity.this.webView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRequestError() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.clearCache(true);
        if (linearLayout_webView != null) {
            linearLayout_webView.removeView(webView);
        }
        if (webView != null) {
            webView.removeAllViews();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first pops web history; the default behaviour runs only when there is nothing to go
        // back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
