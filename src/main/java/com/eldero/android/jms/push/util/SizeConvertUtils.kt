/*
 * Converts between dp, sp and pixels using the system display metrics, with the Int versions
 * delegating to the Float ones.
 */
package com.eldero.android.jms.push.util

import android.content.res.Resources
import android.util.TypedValue

//下面各dp/px/sp与对应4个Number的扩展方法的意义、功能一样
val Float.dp2px: Int
    get() {
        // applyDimension multiplies by density and toInt truncates, so 1.5dp at density 3.0 gives
        // 4px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            Resources.getSystem().displayMetrics
        ).toInt()
    }

val Float.px2dp: Int
    get() {
        val density = Resources.getSystem().displayMetrics.density
        // Adding 0.5 rounds to the nearest value for positive input: 10px at density 3.0 is 3.33 +
        // 0.5, giving 3dp.
        return (this / density + 0.5f).toInt()
    }

val Float.px2sp: Int
    get() {
        // scaledDensity includes the user's font scale.
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (this / fontScale + 0.5f).toInt()
    }

val Float.sp2px: Int
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this,
            Resources.getSystem().displayMetrics
        ).toInt()
    }

/**
 *  统一在Float中实现，Int转换为Float后调用
 */
val Int.dp2px: Int
    get() {
        return this.toFloat().dp2px
    }

val Int.px2dp: Int
    get() {
        return this.toFloat().px2dp
    }

val Int.px2sp: Int
    get() {
        return this.toFloat().px2sp
    }

val Int.sp2px: Int
    get() {
        return this.toFloat().sp2px
    }
