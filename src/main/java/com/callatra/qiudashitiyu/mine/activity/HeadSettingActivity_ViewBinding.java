/*
 * Butter Knife binding that looks up the avatar grid by id in the given root, fails at
 * construction if the view is absent or not a RecyclerView, and nulls the field on unbind.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class HeadSettingActivity_ViewBinding implements Unbinder {
    private HeadSettingActivity activity;

    public HeadSettingActivity_ViewBinding(HeadSettingActivity activity, View view) {
        this.activity = activity;
        activity.recyclerView_headImageSetting = Utils.findRequiredViewAsType(view, R.id.recyclerView_headImageSetting, "field 'recyclerView_headImageSetting'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HeadSettingActivity activity = this.activity;
        // Unbinding twice throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.recyclerView_headImageSetting = null;
    }
}
