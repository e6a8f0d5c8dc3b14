/*
 * Maps an item View to a long identifier supplied by the implementer.
 */
package picture.callback;

import android.view.View;

/**
 * 选项ID提供者接口
 */
public interface ItemIdProvider {
    long getItemId(View itemView);
}
