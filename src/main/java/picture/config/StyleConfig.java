/*
 * Holds title bar style values that are read only through getters. enabled starts as true. Every
 * other field keeps its Java default of 0 or null unless it is assigned elsewhere, so a fresh
 * StyleConfig, such as the default that ConfigHolder.getStyleConfig builds, reports isEnabled()
 * true while each size and colour reads 0.
 */
package picture.config;

public class StyleConfig {

    private int titleBarHeight;
    private int titleBarBackIcon;
    private int titleBarRightIcon;
    /**
     * titleBarBackground, titleBarLeftText, titleText and titleBarDividerImage are Strings and
     * read null until set, so callers must check before use.
     */
    private String titleBarBackground;
    private int titleBarTextColor;
    private int titleBarTextSize;
    private int titleBarLeftTextColor;
    private String titleBarLeftText;
    private int titleBarRightTextColor;
    private int titleBarRightTextSize;
    private String titleText;
    private int titleBgColor;
    private int titleBarSecondaryColor;
    private int titleTextSize;
    private int titleBarDividerColor;
    private String titleBarDividerImage;
    private int titleBarDividerHeight;
    private int titleBarDividerPadding;
    /**
     * Held as an int rather than a boolean; this class gives its values no meaning.
     */
    private int titleBarTextBold;
    private int titleBarTextAlpha;
    private int titleBarPadding;
    private int titleBarMargin;
    /**
     * The only field with an initialiser, so it is the one value that differs from a Java default
     * in a fresh instance.
     */
    private boolean enabled = true;

    public String getTitleText() {
        return titleText;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public int getTitleBgColor() {
        return titleBgColor;
    }

    public int getTitleBarMargin() {
        return titleBarMargin;
    }

    public int getTitleBarHeight() {
        return titleBarHeight;
    }

    public int getTitleBarLeftTextColor() {
        return titleBarLeftTextColor;
    }

    public String getTitleBarLeftText() {
        return titleBarLeftText;
    }

    public int getTitleBarSecondaryColor() {
        return titleBarSecondaryColor;
    }

    public int getTitleBarTextSize() {
        return titleBarTextSize;
    }

    public int getTitleBarTextColor() {
        return titleBarTextColor;
    }

    public String getTitleBarBackground() {
        return titleBarBackground;
    }

    public int getTitleBarBackIcon() {
        return titleBarBackIcon;
    }

    public int getTitleBarRightIcon() {
        return titleBarRightIcon;
    }

    public int getTitleBarRightTextColor() {
        return titleBarRightTextColor;
    }

    public int getTitleBarRightTextSize() {
        return titleBarRightTextSize;
    }

    public int getTitleBarDividerColor() {
        return titleBarDividerColor;
    }

    public String getTitleBarDividerImage() {
        return titleBarDividerImage;
    }

    public int getTitleBarDividerHeight() {
        return titleBarDividerHeight;
    }

    public int getTitleBarDividerPadding() {
        return titleBarDividerPadding;
    }

    public int getTitleBarTextBold() {
        return titleBarTextBold;
    }

    public int getTitleBarTextAlpha() {
        return titleBarTextAlpha;
    }

    public int getTitleBarPadding() {
        return titleBarPadding;
    }

    /**
     * Returns true for a fresh instance, unlike UiConfig.isEnabled, which returns false.
     */
    public boolean isEnabled() {
        return enabled;
    }
}
