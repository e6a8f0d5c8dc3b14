/*
 * A predicate that decides for each LocalMedia item whether it may be selected.
 */
package picture.callback;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 媒体选择校验接口
 */
public interface MediaSelectableChecker {
    boolean isSelectable(LocalMedia media);
}
