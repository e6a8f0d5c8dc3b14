/*
 * Static helpers that resolve color values from theme attributes and blend colors together.
 * Single-attribute lookups go through MaterialAttributes, either falling back to a default or
 * throwing when the attribute is unresolved. blendViewColors resolves two attributes on a view,
 * scales the foreground's alpha, and composites the result over the background.
 */
package ui.color;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

/**
 * 获取App主题色资源
 */
public class ThemeColors {

    public static int getThemeColor(Context context, int attributeResId, int defaultColor) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attributeResId);
        // defaultColor is used only when the attribute does not resolve in the context's theme.
        return typedValue != null ? typedValue.data : defaultColor;
    }

    public static int getViewThemeColorOrDefault(View view, int attributeResId, int defaultColor) {
        return getThemeColor(view.getContext(), attributeResId, defaultColor);
    }

    public static int getViewThemeColor(View view, int attributeResId) {
        return MaterialAttributes.resolveOrThrow(view, attributeResId);
    }

    public static int getResourceColor(Context context, int resId, String attrName) {
        return MaterialAttributes.resolveOrThrow(context, resId, attrName);
    }

    public static int blendWithAlpha(int backgroundColor, int foregroundColor, float foregroundAlphaFactor) {
        // Scales the existing alpha rather than replacing it: alpha 200 with factor 0.5 gives 100.
        // The factor should stay within 0..1 so that the result stays inside the 0–255 range
        // ColorUtils accepts.
        int foregroundAlpha = Math.round(Color.alpha(foregroundColor) * foregroundAlphaFactor);
        int translucentForeground = ColorUtils.setAlphaComponent(foregroundColor, foregroundAlpha);
        return layerColors(backgroundColor, translucentForeground);
    }

    public static int blendViewColors(View view, int backgroundColorAttributeResId, int foregroundColorAttributeResId,
                                      float foregroundAlphaFactor) {

        int backgroundColor = getViewThemeColor(view, backgroundColorAttributeResId);
        int foregroundColor = getViewThemeColor(view, foregroundColorAttributeResId);
        return blendWithAlpha(backgroundColor, foregroundColor, foregroundAlphaFactor);
    }

    /**
     * Draws the foreground color over the background color.
     */
    public static int layerColors(int backgroundColor, int foregroundColor) {
        // compositeColors takes the foreground first, so the arguments are in the reverse order of
        // this method's parameters.
        return ColorUtils.compositeColors(foregroundColor, backgroundColor);
    }

}
