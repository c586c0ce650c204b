/*
 * Pairs each push channel device type with an integer code; value gives the code and the companion
 * valueOf turns a code back into a constant.
 */
package com.eldero.android.jms.push.enumclz

import kotlin.jvm.JvmStatic

/**
 * 推送通道设备类型枚举类
 */
enum class PushDevice(val value: Int) {

    OTHERS(value = 0),
    HUAWEI(value = 1),
    XIAOMI(value = 2),
    MEIZU(value = 3),
    OPPO(value = 4),
    VIVO(value = 5);

    companion object {
        /**
         * Takes an Int, so it overloads rather than replaces the enum's built-in valueOf(String);
         * codes outside 0–5 give null.
         */
        @JvmStatic
        fun valueOf(value: Int) =
            when (value) {
                0 -> OTHERS
                1 -> HUAWEI
                2 -> XIAOMI
                3 -> MEIZU
                4 -> OPPO
                5 -> VIVO
                else -> null
            }
    }

}
