/*
 * Binds WeChatPayActivity's WebView container field to the layout view with that id, failing at
 * bind time if the view is missing. unbind clears the field, and calling it a second time throws.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class WeChatPayActivity_ViewBinding implements Unbinder {
    private WeChatPayActivity target;

    public WeChatPayActivity_ViewBinding( WeChatPayActivity target,  View source) {
        this.target = target;

        target.linearLayout_webView = Utils.findRequiredViewAsType(source, R.id.linearLayout_webView, "field 'linearLayout_webView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WeChatPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout_webView = null;
    }
}
