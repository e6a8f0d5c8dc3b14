/*
 * Reads the theme's elevation-overlay switch, overlay colour and surface colour, plus the display
 * density, once at construction. Surface-coloured backgrounds are then tinted with the overlay
 * colour at an opacity that grows logarithmically with elevation. blendOverlayIfNeeded is the
 * guarded entry point, blendOverlay always blends, and overlayAlpha supplies the blend fraction.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;
import ui.color.ThemeColors;

/**
 * 存储创建基于该表面中的表面颜色和海拔的叠加颜色所需的数据。
 * <p>
 * 叠加颜色计算为 {@link R.attr.elevationOverlayColor} ，
 * Alpha 基于应用于元素的提升值。此计算是在 {@link
 * #blendOverlayIfNeeded(int，float)}
 */
public class SurfaceElevationOverlay {
    private final boolean enabled;
    private final int overlayColor;
    private final int surfaceColor;
    private final float density;

    public SurfaceElevationOverlay(Context context) {
        // Each attribute has a fallback when the theme lacks it: false for the switch and 0 for
        // both colours.
        this.enabled =
                MaterialAttributes.resolveBoolean(
                        context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = ThemeColors.getThemeColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = ThemeColors.getThemeColor(context, R.attr.colorSurface, 0);
        // Density converts pixel elevations into dp in overlayAlpha.
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * 计算覆盖色彩的不透明度，该不透明度基于屏幕密度和所提供的海拔值。
     */

    public float overlayAlpha(float elevation) {
        // A zero or negative density or elevation yields no overlay, which also keeps the division
        // below from using a zero density.
        if (density <= 0 || elevation <= 0) {
            return 0f;
        }
        // Elevation arrives in pixels and is converted to dp. For example, 8 px at density 2 gives
        // 4 dp, and 4.5 × ln(5) + 2 ≈ 9.24, so the alpha is about 0.092.
        float dp = elevation / density;
        float alphaValue = 4.5f * ((float) Math.log1p(dp)) + 2f;
        // result is an alpha percent value so divide by 100, capped at 1.
        return Math.min(alphaValue / 100f, 1f);
    }

    /**
     * 基于 {@code backgroundColor} 的不透明度组合当前叠加颜色，并根据所提供的海拔值
     */
    public int blendOverlay(int backgroundColor, float elevation) {
        float overlayAlphaPercent = overlayAlpha(elevation);
        int backgroundAlpha = Color.alpha(backgroundColor);
        // The blend is done on an opaque copy, and the original alpha is restored afterwards, so a
        // translucent surface stays equally translucent.
        int opaqueBackground = ColorUtils.setAlphaComponent(backgroundColor, 255);
        int compositeColor =
                ThemeColors.blendWithAlpha(
                        opaqueBackground, overlayColor, overlayAlphaPercent);
        return ColorUtils.setAlphaComponent(compositeColor, backgroundAlpha);
    }

    /**
     * 当叠加颜色未启用或背景不是主题表面颜色时，这将返回原始的 {@code backgroundColor} 。
     */
    public int blendOverlayIfNeeded(int backgroundColor, float elevation) {
        return (enabled && isSurfaceColor(backgroundColor))
                ? blendOverlay(backgroundColor, elevation)
                : backgroundColor;
    }

    /**
     * 如果 {@code backgroundColor} 正是主题的 {@code colorSurface} 颜色。
     */
    private boolean isSurfaceColor(int backgroundColor) {
        // The alpha is forced to 255 before comparing, so a translucent variant of the surface
        // colour still counts as the surface.
        return ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor;
    }

    /**
     * 如果启用了叠加层，则返回 true
     */
    public boolean isEnabled() {
        return enabled;
    }
}
