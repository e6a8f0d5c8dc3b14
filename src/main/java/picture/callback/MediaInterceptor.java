/*
 * Receives a LocalMedia item together with its Context, the SelectorConfig and an int mode, and
 * returns a boolean decision.
 */
package picture.callback;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.config.SelectorConfig;

/**
 * 媒体选择拦截接口
 */
public interface MediaInterceptor {
    boolean intercept(Context context, LocalMedia media, SelectorConfig config, int mode);
}
