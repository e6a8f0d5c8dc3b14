package app.services;

import android.content.Context;

import app.media.preview.PictureComponents;

/**
 * Implemented by AppServicesHolder, which forwards both calls to a delegate.
 */
public interface AppServices {

    /**
     * 获取服务
     *
     * @return 服务
     */
    PictureComponents getService();

    /**
     * 获取当前上下文
     *
     * @return 上下文
     */
    Context getContext();
}
