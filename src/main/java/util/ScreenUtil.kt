/*
 * Converts dp to px and back by display density, rounding to nearest: 10 dp at 2.75 gives 28.
 */
package util

import android.content.Context

object ScreenUtil {

    fun dpToPx(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun pxToDp(context: Context, px: Int): Int {
        return (px / context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
