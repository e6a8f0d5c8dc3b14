/*
 * A process-wide singleton that forwards both AppServices calls to a delegate and returns null
 * from each while no delegate is set. The single instance is created lazily, with the null check
 * repeated inside a block synchronized on the class, so concurrent first calls share one object.
 */
package app.services;

import android.content.Context;

import app.media.preview.PictureComponents;

public class AppServicesHolder implements AppServices {

    private static AppServicesHolder instance;
    private AppServices delegate;

    private AppServicesHolder() {

    }

    public static AppServicesHolder getInstance() {
        if (instance == null) {
            synchronized (AppServicesHolder.class) {
                if (instance == null) {
                    instance = new AppServicesHolder();
                }
            }
        }
        return instance;
    }

    @Override
    public PictureComponents getService() {
        return delegate == null ? null : delegate.getService();
    }

    @Override
    public Context getContext() {
        return delegate == null ? null : delegate.getContext();
    }
}
