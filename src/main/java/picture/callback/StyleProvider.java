package picture.callback;

import style.StyleParams;

/**
 * 样式提供者接口
 */
public interface StyleProvider {
    /**
     * 获取样式对象
     *
     * @return StyleParams 样式参数
     */
    StyleParams getStyle();
}
