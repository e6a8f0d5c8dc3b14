/*
 * Converts dp to pixels by display density, rounding to nearest: 10 dp at density 1.75 gives 17.5,
 * which becomes 18.
 */
package app.util

import android.content.Context

object DensityUtils {
    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
