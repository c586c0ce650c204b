/*
 * Screen helpers that read pixel sizes and orientation from the application's resources, and
 * density from the system resources.
 */
package com.eldero.android.platform.architecture.internal

import android.content.Context
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.content.res.Resources
import com.eldero.android.platform.architecture.ArchitectureConfig

fun getScreenHeight(): Int {
    return ArchitectureConfig.app.getScreenHeight()
}

fun getScreenWidth(): Int {
    return ArchitectureConfig.app.getScreenWidth()
}

fun Context.getScreenHeight(): Int {
    return resources.displayMetrics.heightPixels
}

fun Context.getScreenWidth(): Int {
    return resources.displayMetrics.widthPixels
}


fun Float.dp2PxInt(): Int {
    val density = getScreenDensity()
    // Adding 0.5 before truncating rounds to the nearest pixel: 10f at density 2.75 gives 27.5 +
    // 0.5 = 28.
    return (this * density + 0.5f).toInt()
}

fun getScreenDensity(): Float {
    return Resources.getSystem().displayMetrics.density
}

fun isPortrait(): Boolean {
    val mConfiguration: Configuration = ArchitectureConfig.app.resources.configuration //获取设置的配置信息
    val ori = mConfiguration.orientation //获取屏幕方向
    // Only ORIENTATION_PORTRAIT counts, so landscape and undefined orientations both return false.
    return ori == ORIENTATION_PORTRAIT
}
