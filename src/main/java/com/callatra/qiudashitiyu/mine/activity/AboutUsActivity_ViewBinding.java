/*
 * Fills AboutUsActivity's version TextView from the inflated layout, and nulls it on unbind.
 * unbind may be called only once.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target= target;
        target.textView_about_us_version= Utils.findRequiredViewAsType(source,R.id.textView_about_us_version,"field 'textView_about_us_version'",TextView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if(target==null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textView_about_us_version=null;
    }
}
