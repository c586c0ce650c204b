/*
 * Rescales the xdpi of a Resources object so pt sizes follow a design draft. adaptScreen picks
 * width or height adaptation, and getDisplayMetrics finds the metrics object to change, reflecting
 * once on MiuiResources or XResources. Each adaptation also copies the new xdpi to the
 * application's resources. Config values are read lazily, once per process.
 */
package com.eldero.android.platform.architecture.internal

import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.DisplayMetrics
import com.eldero.android.platform.architecture.ArchitectureConfig
import java.lang.reflect.Field

private val openAdapt by lazy { ArchitectureConfig.openAdapt }
private val adaptOrientation by lazy { ArchitectureConfig.adaptOrientation.takeIf { it.isNotEmpty() } ?: "portrait" }
/**
 * A non-empty value that is not an integer makes toInt throw NumberFormatException on first
 * access.
 */
private val designWidth by lazy { ArchitectureConfig.designWidth.takeIf { it.isNotEmpty() }?.toInt() ?: 750 }
private val designHeight by lazy { ArchitectureConfig.designHeight.takeIf { it.isNotEmpty() }?.toInt() ?: 1624 }

fun adaptScreen(resources: Resources): Resources {
    // Any value other than landscape adapts by width. The design size swaps when the device
    // orientation differs: with the defaults, a landscape device adapting by width uses 1624.
    return if (adaptOrientation == "landscape") {
        adaptHeight(resources, if (isPortrait()) designHeight else designWidth)
    } else {
        adaptWidth(resources, if (isPortrait()) designWidth else designHeight)
    }
}

/**
 * 以dpi作为适配标准，按高度适配，公式如下：
 * xdpi = displayMetrics.heightPixels/design_height*72
 */
private fun adaptHeight(resources: Resources, designSize: Int): Resources {
    val displayMetrics = getDisplayMetrics(resources)
    if (openAdapt) {
        //xdpi = heightPixels / 设计图高度 * 72
        displayMetrics.xdpi = displayMetrics.heightPixels * 72f / designSize
    } else {
        // With adaptation off, xdpi is set back to the system value, which undoes an earlier
        // adaptation.
        displayMetrics.xdpi = Resources.getSystem().displayMetrics.xdpi
    }
    setAppDmXdpi(displayMetrics.xdpi)
    return resources
}

/**
 * 以dpi作为适配标准，按宽度适配，公式如下：
 * xdpi=displayMetrics.widthPixels/设计图宽度(design_width)*72
 */
private fun adaptWidth(resources: Resources, designSize: Int): Resources {
    val displayMetrics = getDisplayMetrics(resources)
    if (openAdapt) {//根据配置是否开启适配，开启的话根据宽度进行适配：xdpi = widthPixels/设计图宽度 * 72
        // The platform converts pt as value * xdpi / 72, so one pt becomes widthPixels /
        // designSize pixels: 1080 px and 750 give xdpi 103.68, and 750pt then fills the width.
        displayMetrics.xdpi = displayMetrics.widthPixels * 72f / designSize
    } else {
        displayMetrics.xdpi = Resources.getSystem().displayMetrics.xdpi
    }
    setAppDmXdpi(displayMetrics.xdpi)
    return resources
}

/**
 * isInitMiui makes the reflective lookup run once. mTmpMetricsField stays null unless that lookup
 * succeeded, and then later calls return null so the public metrics are used.
 */
private var isInitMiui = false
private var mTmpMetricsField: Field? = null

/**
 * 在MiuiResources或XResources下通过反射获取mTmpMetrics，并缓存该字段
 */
@SuppressLint("PrivateApi") private fun getMiuiMetricsByReflect(resources: Resources): DisplayMetrics? {
    try {
        // The field is declared on Resources, so it is looked up there and read from the subclass
        // instance; any failure yields null.
        if (resources.javaClass.simpleName == "MiuiResources" || resources.javaClass.simpleName == "XResources") {
            val declaredField =
                Resources::class.java.getDeclaredField("mTmpMetrics")
            declaredField.isAccessible = true
            mTmpMetricsField = declaredField
            //用当前resource的资源去拿miuiResource的mTmpMetrics
            return declaredField.get(resources) as DisplayMetrics
        }
    } catch (ignored: Exception) {
    }
    return null
}

private fun getMiuiTmpMetrics(resources: Resources): DisplayMetrics? {
    if (!isInitMiui) {
        val mTmpMetrics = getMiuiMetricsByReflect(resources)
        isInitMiui = true
        return mTmpMetrics
    }
    return if (mTmpMetricsField != null) {
        try {
            mTmpMetricsField!![resources] as DisplayMetrics
        } catch (e: Exception) {
            ArchitectureConfig.debug(e)
            null
        }
    } else null
}

private fun getDisplayMetrics(resources: Resources): DisplayMetrics {
    val mTmpMetrics =
        getMiuiTmpMetrics(resources)
    return mTmpMetrics ?: resources.getDisplayMetrics()
}

private fun setAppDmXdpi(xdpi: Float) {
    val app = ArchitectureConfig.app
    app.resources.displayMetrics.xdpi = xdpi
}
