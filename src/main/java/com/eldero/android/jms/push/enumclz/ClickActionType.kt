/*
 * Maps the integer codes of click actions to enum constants and back, through value and the
 * companion lookup.
 */
package com.eldero.android.jms.push.enumclz

import kotlin.jvm.JvmStatic

/**
 * 点击行为类型枚举类
 */
enum class ClickActionType(val value: Int) {

    OPEN_APP(value = 0),
    OPEN_URL(value = 1),
    OPEN_ACTIVITY(value = 2);

    companion object {
        /**
         * Returns null for any code outside 0–2 instead of throwing.
         */
        @JvmStatic
        fun valueOf(value: Int) =
            when (value) {
                0 -> OPEN_APP
                1 -> OPEN_URL
                2 -> OPEN_ACTIVITY
                else -> null
            }
    }

}
