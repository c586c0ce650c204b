package app.util

import android.content.res.Resources

/** Size helpers of the tip dialog and spinner. */
object AppUtils {

    /** dp to whole px at the screen's density, rounded. */
    @JvmStatic
    fun dipToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** px to whole dp at the screen's density, rounded. */
    @JvmStatic
    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
