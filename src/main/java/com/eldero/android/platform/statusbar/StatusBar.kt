package com.eldero.android.platform.statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 沉浸式状态栏：内容铺到状态栏下面，状态栏为 color；darkMode 为 true 时状态栏图标为深色，为 null 时不改变
 */
@JvmOverloads
fun Activity.immersive(@ColorInt color: Int = Color.TRANSPARENT, darkMode: Boolean? = null) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    @Suppress("DEPRECATION")
    window.statusBarColor = color
    if (darkMode != null) this.darkMode(darkMode)
}

/**
 * Activity 作为第一个参数的写法，同 [Activity.immersive]
 */
@JvmName("immersiveActivity")
fun immersive(activity: Activity, @ColorInt color: Int, darkMode: Boolean) =
    activity.immersive(color, darkMode)

/** 状态栏图标颜色：true 为深色图标（适合浅色背景） */
fun Activity.darkMode(darkMode: Boolean = true) {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkMode
}

/** 显示或隐藏导航栏，隐藏后从边缘滑动可临时呼出 */
fun Activity.setNavigationBar(show: Boolean) {
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    if (show) {
        controller.show(WindowInsetsCompat.Type.navigationBars())
    } else {
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.navigationBars())
    }
}

/** 状态栏高度（px），取系统 dimen status_bar_height，没有时为 0 */
fun getStatusBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}
