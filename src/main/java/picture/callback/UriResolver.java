package picture.callback;

import android.content.Context;

/**
 * 解析uri
 */
public interface UriResolver {
    /**
     * Returns nothing; any result arrives only through the callback.
     */
    void resolve(Context context, String uri, final ResolveCallback callback);
}
