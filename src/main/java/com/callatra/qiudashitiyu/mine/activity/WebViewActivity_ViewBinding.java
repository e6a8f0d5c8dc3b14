/*
 * Binds WebViewActivity's container field to its view under source and clears it in unbind;
 * because target is nulled on the first call, a second unbind throws IllegalStateException.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.linearLayout_webView = Utils.findRequiredViewAsType(source, R.id.linearLayout_webView, "field 'linearLayout_webView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout_webView = null;
  }
}
