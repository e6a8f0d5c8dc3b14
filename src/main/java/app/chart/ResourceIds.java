/*
 * Looks up resource IDs by name at runtime with getIdentifier in the context's own package,
 * through thin wrappers for the id, layout, string and style types. getIdentifier returns 0 when
 * nothing matches, and the fixed fallback constant is returned only when the lookup throws.
 * Callers therefore have to handle both values.
 */
package app.chart;

import android.content.Context;
import android.util.Log;

public class ResourceIds {
    private static int getResourceId(String name, String type, Context context) {
        try {
            return context.getResources().getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("RaStar", "get resources exception. resources no found -->\nname --> " + name + "\ntype --> " + type);
            return 0x7F000000;
        }
    }

    public static int getIdResId(String name, Context context) {
        return getResourceId(name, idType, context);
    }

    public static int getLayoutResId(String name, Context context) {
        return getResourceId(name, layoutType, context);
    }

    public static int getStringResId(String name, Context context) {
        return getResourceId(name, stringType, context);
    }

    public static int getStyleResId(String name, Context context) {
        return getResourceId(name, styleType, context);
    }

    /**
     * These static fields are initialized when the class loads, before any of the methods above
     * can run.
     */
    private static String layoutType = "layout";
    private static String idType = "id";
    private static String stringType = "string";
    private static String styleType = "style";

}
