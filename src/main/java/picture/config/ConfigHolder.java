/*
 * Hands out picture config objects and substitutes a default when a field is null. Only the
 * animation config is cached once created. The other getters build a new default object on every
 * call while their field is null, so changes made to that returned object are not kept for the
 * next call.
 */
package picture.config;

import com.luck.picture.lib.style.TitleBarStyle;

public class ConfigHolder {

    private TitleBarStyle titleBarStyle;
    private UiConfig uiConfig;
    private SelectionConfig selectionConfig;
    private StyleConfig styleConfig;
    private AnimConfig animConfig;

    public AnimConfig getAnimConfig() {
        if (animConfig == null) {
            //动画效果
            animConfig = AnimConfig.getDefault();
        }
        return animConfig;
    }

    public TitleBarStyle getTitleBarStyle() {
        return titleBarStyle == null ? new TitleBarStyle() : titleBarStyle;
    }


    public StyleConfig getStyleConfig() {
        return styleConfig == null ? new StyleConfig() : styleConfig;
    }

    public SelectionConfig getSelectionConfig() {
        return selectionConfig == null ? new SelectionConfig() : selectionConfig;
    }

    public UiConfig getUiConfig() {
        return uiConfig == null ? new UiConfig() : uiConfig;
    }
}
