/*
 * Keeps a static reference to the running instance in mActivity, from onCreate until that same
 * instance's onDestroy.
 */
package com.callatra.qiudashitiyu;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Host screen of the hot-update module (HotUpdate/). The update helpers reach the screen through
 * mActivity, which holds the host while it exists.
 */
public class MainActivity extends FragmentActivity {

    public static Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops an old instance that is being destroyed from clearing a newer
        // instance already stored by a later onCreate.
        if (mActivity == this) {
            mActivity = null;
        }
    }
}
