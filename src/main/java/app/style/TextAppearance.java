/*
 * Reads a text appearance style once into final fields and applies it to TextPaint objects for
 * measuring and drawing. Only the typeface changes after construction. updateTypeface builds a
 * fallback from the font family name or typefaceIndex. loadTypeface and fetchFontAsync load the
 * font resource synchronously or through a callback, and fontLoaded stops later calls from loading
 * it again. updateDrawState and updateMeasureState choose the synchronous or callback path from
 * TextAppearanceConfig. They then set the typeface, fake bold or skew and the size, and for
 * drawing also the color and shadow.
 */
package app.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import com.google.android.material.R;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearanceConfig;
import com.google.android.material.resources.TextAppearanceFontCallback;

public class TextAppearance {

    public final ColorStateList textColor;

    public final ColorStateList textColorHint;

    public final ColorStateList textColorLink;

    public final float textSize;

    public final String fontFamily;

    private Typeface typeface;

    private boolean fontLoaded = false;

    public final boolean allCaps;

    public final ColorStateList shadowColor;

    public final float shadowDx;

    public final float shadowDy;

    public final float shadowRadius;

    public final int typefaceIndex;

    public final int textStyle;

    private final int fontFamilyResId;

    /**
     * Reads every field from the style id against the material TextAppearance styleable and
     * recycles the array at the end. Colors go through AttributeResolver so that color resources
     * and selectors resolve.
     */
    public TextAppearance(Context context, int id) {
        TypedArray typedArray =
                context.obtainStyledAttributes(id, R.styleable.TextAppearance);

        textSize = typedArray.getDimension(R.styleable.TextAppearance_android_textSize, 0);

        textColor =
                AttributeResolver.resolveColorStateList(
                        context, typedArray, R.styleable.TextAppearance_android_textColor);

        textColorHint =
                AttributeResolver.resolveColorStateList(
                        context, typedArray, R.styleable.TextAppearance_android_textColorHint);

        textColorLink =
                AttributeResolver.resolveColorStateList(
                        context, typedArray, R.styleable.TextAppearance_android_textColorLink);

        textStyle = typedArray.getInt(R.styleable.TextAppearance_android_textStyle, 0);
        // The default index 1 maps to SANS_SERIF in updateTypeface.
        typefaceIndex = typedArray.getInt(R.styleable.TextAppearance_android_typeface, 1);

        int fontFamilyIndex =
                AttributeResolver.chooseAttributeIndex(
                        typedArray,
                        R.styleable.TextAppearance_fontFamily,
                        R.styleable.TextAppearance_android_fontFamily);
        // A font resource reference gives a non-zero id for later loading. A plain family name
        // such as "serif" gives 0, and then only fontFamily is used.
        fontFamilyResId = typedArray.getResourceId(fontFamilyIndex, 0);
        fontFamily = typedArray.getString(fontFamilyIndex);

        allCaps = typedArray.getBoolean(R.styleable.TextAppearance_textAllCaps, false);

        shadowColor =
                AttributeResolver.resolveColorStateList(
                        context, typedArray, R.styleable.TextAppearance_android_shadowColor);
        shadowDx = typedArray.getFloat(R.styleable.TextAppearance_android_shadowDx, 0);
        shadowDy = typedArray.getFloat(R.styleable.TextAppearance_android_shadowDy, 0);
        shadowRadius = typedArray.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0);

        typedArray.recycle();
    }

    private void updateTypeface() {

        // An already loaded typeface is never replaced here. A named family is tried first, and
        // typefaceIndex decides only when that yields no typeface.
        if (typeface == null && fontFamily != null) {
            typeface = Typeface.create(fontFamily, textStyle);
        }

        if (typeface == null) {
            // Example: typeface index 3 with a bold textStyle gives bold MONOSPACE; 0 or any
            // unknown value falls back to DEFAULT.
            switch (typefaceIndex) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    public Typeface getTypeface() {
        updateTypeface();
        return typeface;
    }

    /**
     * Synchronous load. After the first call, fontLoaded makes later calls return the stored
     * typeface. A restricted context or a failed lookup leaves the fallback from updateTypeface,
     * so a typeface is still returned.
     */
    public Typeface loadTypeface(Context context) {
        if (fontLoaded) {
            return typeface;
        }

        if (!context.isRestricted()) {
            try {
                typeface = ResourcesCompat.getFont(context, fontFamilyResId);
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (UnsupportedOperationException
                    | Resources.NotFoundException e) {
                // 资源ID无效或不存在,则使用预创建的typeface
            } catch (Exception e) {
                Log.d(
                        "TextAppearance",
                        "Error loading font " + fontFamily,
                        e);
            }
        }

        updateTypeface();
        fontLoaded = true;
        return typeface;
    }

    public void updateMeasureState(
            Context context, final TextPaint paint, final TextAppearanceFontCallback callback) {
        // The fallback typeface is applied at once so that measuring works before any fetched font
        // arrives. The wrapper then reapplies the fetched font to the same paint and forwards the
        // result to the caller.
        applyFontToPaint(paint, getTypeface());
        fetchFontAsync(
                context,
                new TextAppearanceFontCallback() {
                    @Override
                    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
                        applyFontToPaint(paint, typeface);
                        callback.onFontRetrieved(typeface, fontResolvedSynchronously);
                    }

                    @Override
                    public void onFontRetrievalFailed(int i) {
                        callback.onFontRetrievalFailed(i);
                    }
                });
    }

    public void fetchFontAsync(final Context context, final TextAppearanceFontCallback callback) {
        // Ensures a typeface exists before any callback runs: the loaded font when synchronous
        // loading is configured, otherwise the fallback.
        if (TextAppearanceConfig.shouldLoadFontSynchronously()) {
            loadTypeface(context);
        } else {
            updateTypeface();
        }

        // resId无效,直接回调
        final int id = fontFamilyResId;
        if (id == 0) {
            fontLoaded = true;
        }

        // Also true after an earlier synchronous load or a finished fetch, so the callback fires
        // at once with the current typeface and fontResolvedSynchronously set to true.
        if (fontLoaded) {
            callback.onFontRetrieved(typeface, true);
            return;
        }

        // The null Handler argument makes ResourcesCompat deliver the font callback on the main
        // thread.
        try {
            // Every outcome sets fontLoaded, so no request is repeated. A NotFoundException
            // reports reason 1, any other exception reports -3, and onFontRetrievalFailed passes its reason
            // through.
            ResourcesCompat.getFont(
                    context,
                    id,
                    new ResourcesCompat.FontCallback() {
                        @Override
                        public void onFontRetrievalFailed(int reason) {
                            fontLoaded = true;
                            callback.onFontRetrievalFailed(reason);
                        }

                        @Override
                        public void onFontRetrieved(Typeface tf) {
                            // The fetched font is restyled with textStyle before it is stored and
                            // reported as not resolved synchronously.
                            typeface = Typeface.create(tf, textStyle);
                            fontLoaded = true;
                            callback.onFontRetrieved(typeface, false);
                        }
                    },
                    null);
        } catch (Resources.NotFoundException e) {
            // 资源ID无效或不存在,则使用预创建的typeface
            fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d(
                    "TextAppearance",
                    "Error loading font " + fontFamily,
                    e);
            fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * The font is applied first. Color and shadow then follow the paint's drawableState; without
     * textColor the text is black, and without shadowColor the shadow is transparent.
     */
    public void updateDrawState(Context context, TextPaint tp, TextAppearanceFontCallback callback) {
        applyFontOrFallback(context, tp, callback);

        tp.setColor(
                textColor != null ? textColor.getColorForState(tp.drawableState, textColor.getDefaultColor()) : Color.BLACK);
        tp.setShadowLayer(
                shadowRadius,
                shadowDx,
                shadowDy,
                shadowColor != null
                        ? shadowColor.getColorForState(tp.drawableState, shadowColor.getDefaultColor())
                        : Color.TRANSPARENT);
    }

    /**
     * In synchronous mode the loaded typeface is applied directly and callback is never called.
     * Otherwise updateMeasureState applies the fallback and reports through callback.
     */
    public void applyFontOrFallback(Context context, final TextPaint textPaint, final TextAppearanceFontCallback callback) {
        if (TextAppearanceConfig.shouldLoadFontSynchronously()) {
            applyFontToPaint(textPaint, loadTypeface(context));
        } else {
            updateMeasureState(context, textPaint, callback);
        }
    }

    public void applyFontToPaint(TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);
        // fake holds the style bits that the typeface itself lacks. Example: a BOLD_ITALIC
        // textStyle (3) on a regular typeface (style 0) gives 3, so bold is faked and the text is
        // skewed by -0.25. On a bold typeface only italic is faked.
        int fake = textStyle & (~typeface.getStyle());
        paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
        paint.setTextSize(textSize);
    }
}
