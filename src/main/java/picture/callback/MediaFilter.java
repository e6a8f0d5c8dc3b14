/*
 * A predicate over LocalMedia: the implementer returns true to accept an item.
 */
package picture.callback;

import com.luck.picture.lib.entity.LocalMedia;

public interface MediaFilter {
    boolean accept(LocalMedia media);
}
