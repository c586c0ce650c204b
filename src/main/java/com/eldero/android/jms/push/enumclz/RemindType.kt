/*
 * Links each reminder display type to its string code, with typeOf as the reverse lookup from code
 * to constant.
 */
package com.eldero.android.jms.push.enumclz

import kotlin.jvm.JvmStatic

/**
 * 推送通道提醒类型
 */
enum class RemindType(val value: String) {

    // 强制通知展示
    MANDATORY_COMMON(value = "A02_01"),
    MANDATORY_WITH_BUTTON(value = "A02_02"),

    // 气泡通知展示
    BUBBLE_WITH_NUMBER(value = "A05_01"),
    BUBBLE_RED(value = "A05_02"),

    // 自定义通知(横幅)展示
    BANNER(value = "A06_01");

    companion object {
        /**
         * The match is exact and case-sensitive, so a code in other case or with surrounding
         * spaces returns null, as does any unknown code.
         */
        @JvmStatic
        fun typeOf(value: String) =
            when (value) {
                "A02_01" -> MANDATORY_COMMON
                "A02_02" -> MANDATORY_WITH_BUTTON
                "A05_01" -> BUBBLE_WITH_NUMBER
                "A05_02" -> BUBBLE_RED
                "A06_01" -> BANNER
                else -> null
            }
    }

}
