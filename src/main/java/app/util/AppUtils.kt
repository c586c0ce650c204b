package app.util

import android.content.res.Resources

/** Size helpers. */
object AppUtils {

    /** px to whole dp at the screen's density, rounded. */
    @JvmStatic
    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
