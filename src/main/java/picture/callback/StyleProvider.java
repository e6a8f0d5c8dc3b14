package picture.callback;

import com.luck.picture.lib.style.PictureSelectorStyle;

/**
 * 样式提供者接口
 */
public interface StyleProvider {
    /**
     * 获取样式对象
     *
     * @return PictureSelectorStyle 样式参数
     */
    PictureSelectorStyle getStyle();
}
