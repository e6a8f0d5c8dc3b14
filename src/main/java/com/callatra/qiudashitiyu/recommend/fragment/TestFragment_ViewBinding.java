/*
 * Sets TestFragment's RecyclerView field from the given root view, requiring the id to exist with
 * the right type, and clears it again on unbind. The stored fragment reference is dropped on the
 * first unbind, so a second call throws IllegalStateException.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class TestFragment_ViewBinding implements Unbinder {

    private TestFragment fragment;
  
    public TestFragment_ViewBinding(TestFragment fragment, View view) {
        this.fragment = fragment;
        fragment.recyclerView_discoverFragment_resource = Utils.findRequiredViewAsType(view, R.id.recyclerView_discoverFragment_resource, "field 'recyclerView_discoverFragment_resource'", RecyclerView.class);
    }
  
    @Override
    public void unbind() {
        TestFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        
        fragment.recyclerView_discoverFragment_resource = null;
    }
}
