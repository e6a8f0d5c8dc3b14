/*
 * Static helpers that turn styled-attribute entries into color lists, pixel sizes, drawables and
 * TextAppearance objects. Each helper that accepts a reference first reads the attribute's
 * resource id and resolves it through AppCompatResources, which also loads compat resources such
 * as vector drawables and color selectors on older platforms. Otherwise it returns what the
 * TypedArray holds. TextAppearance relies on these helpers when it reads its styleable.
 */
package app.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Resolves styled attributes. It prefers an AppCompatResources lookup by resource id and falls back to
 * the TypedArray's own value.
 */
public class AttributeResolver {

    public static ColorStateList resolveColorStateList(
            Context context, TypedArray typedArray, int attribute) {

        // Only a resource reference gives a non-zero id. An inline color literal, or a null result
        // from AppCompatResources, falls through to the TypedArray.
        if (typedArray.hasValue(attribute)) {
            int id = typedArray.getResourceId(attribute, 0);
            if (id != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, id);
                if (list != null) {
                    return list;
                }
            }
        }

        return typedArray.getColorStateList(attribute);
    }

    /**
     * Same lookup order as resolveColorStateList, applied to the TintTypedArray wrapper.
     */
    public static ColorStateList resolveColorStateListCompat(
            Context context, TintTypedArray typedArray, int attribute) {

        if (typedArray.hasValue(attribute)) {
            int id = typedArray.getResourceId(attribute, 0);
            if (id != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, id);
                if (list != null) {
                    return list;
                }
            }
        }

        return typedArray.getColorStateList(attribute);
    }

    public static int resolveDimensionPixelSize(
            Context context, TypedArray typedArray, int attribute, int defaultSize) {
        TypedValue value = new TypedValue();
        // TYPE_ATTRIBUTE marks a theme reference (?attr/...). value.data holds the referenced
        // attribute id, which is resolved against the context's theme; defaultSize is used when
        // the theme lacks it.
        if (typedArray.getValue(attribute, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            TypedArray styledTypedArray =
                    context.getTheme().obtainStyledAttributes(new int[] {value.data});
            int result = styledTypedArray.getDimensionPixelSize(0, defaultSize);
            // The temporary array is recycled before returning, because TypedArray instances are
            // pooled.
            styledTypedArray.recycle();
            return result;
        }

        return typedArray.getDimensionPixelSize(attribute, defaultSize);
    }

    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int attribute) {
        if (typedArray.hasValue(attribute)) {
            int id = typedArray.getResourceId(attribute, 0);
            if (id != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, id);
                if (drawable != null) {
                    return drawable;
                }
            }
        }

        return typedArray.getDrawable(attribute);
    }

    public static TextAppearance createTextAppearance(
            Context context, TypedArray typedArray, int attribute) {
        // Only a style reference produces a TextAppearance. A missing or inline value returns
        // null, so callers must handle null.
        if (typedArray.hasValue(attribute)) {
            int id = typedArray.getResourceId(attribute, 0);
            if (id != 0) {
                return new TextAppearance(context, id);
            }
        }

        return null;
    }

    /**
     * Returns firstChoice when it holds a value, otherwise secondChoice even if that one is also
     * empty. TextAppearance uses this to prefer the app fontFamily over android:fontFamily.
     */
    static int chooseAttributeIndex(
            TypedArray typedArray, int firstChoice, int secondChoice) {
        if (typedArray.hasValue(firstChoice)) {
            return firstChoice;
        }
        return secondChoice;
    }
}
