/*
 * Holds layout, text and icon settings that are read through getters; setEnabled is the only
 * method that changes a field. Every field, enabled included, starts at its Java default, so a
 * fresh UiConfig reports enabled, visible and open as false, with zero sizes and null strings.
 */
package picture.config;

public class UiConfig {
    private int width;
    private int height;
    private int topMargin;
    private int bottomMargin;
    private int gravity;
    private boolean enabled;
    /**
     * title and iconName are Strings that read null until set.
     */
    private String title;
    private int textSize;
    private int textColor;
    private int backgroundColor;
    private int padding;
    private boolean open;
    private int iconRes;
    private String iconName;
    private int iconWidth;
    private int iconHeight;
    private int iconPadding;
    private boolean visible;
    private int rightMargin;
    private int leftMargin;
    private int iconTint;

    public int getIconRes() {
        return iconRes;
    }

    public int getGravity() {
        return gravity;
    }

    public int getHeight() {
        return height;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public int getPadding() {
        return padding;
    }

    public int getIconTint() {
        return iconTint;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getIconName() {
        return iconName;
    }

    public int getIconPadding() {
        return iconPadding;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public String getTitle() {
        return title;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getWidth() {
        return width;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Changes only this instance. When ConfigHolder's field is null, calling this on the object
     * getUiConfig returns has no lasting effect, because the next call builds a new default.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
