/*
 * Gives static code the application context by calling BaseApplication.getInstance() on every
 * request rather than caching it.
 */
package app.chart;

import android.content.Context;

import com.callatra.qiudashitiyu.base.BaseApplication;

/**
 * The application context for code that has none at hand.
 */
public class AppHolder {

    private AppHolder() {
    }

    public static Context getContext() {
        return BaseApplication.getInstance();
    }
}
