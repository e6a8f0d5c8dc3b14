/*
 * A generic loading callback: one call when loading starts, and another that carries the resulting
 * ArrayList.
 */
package picture.callback;

import java.util.ArrayList;

/**
 * 媒体加载监听
 */
public interface MediaLoadCallback<T> {
    void onLoadStart();

    void onLoadSuccess(ArrayList<T> list);
}
