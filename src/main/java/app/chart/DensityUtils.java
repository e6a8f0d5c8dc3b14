/*
 * Converts dp and sp to pixels with the system display metrics, rounding half up: 10 dp at density
 * 2.75 gives (int)(27.5 + 0.5) = 28 px.
 */
package app.chart;

import android.content.res.Resources;

/**
 * dp/sp to pixels on the device's display, without a Context.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(float spValue) {
        float scale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
}
