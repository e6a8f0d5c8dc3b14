/*
 * Converts dp values to pixels using the context's display density.
 */
package app.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Dimension conversion.
 */
public class DimenUtils {

    private DimenUtils() {
    }

    /**
     * dp to pixels on the context's display, rounded.
     */
    public static int toPixel(Context context, int dp) {
        // Example: at density 1.5, 7 dp is 10.5, which Math.round makes 11.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
