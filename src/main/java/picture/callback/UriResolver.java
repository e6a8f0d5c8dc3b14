/*
 * Resolves a uri string within a Context and delivers the result to an
 * OnKeyValueResultCallbackListener.
 */
package picture.callback;

import android.content.Context;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

/**
 * 解析uri
 */
public interface UriResolver {
    void resolve(Context context, String uri, final OnKeyValueResultCallbackListener callback);
}
