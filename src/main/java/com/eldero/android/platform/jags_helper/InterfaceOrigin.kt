/*
 * Lists request sources; each value is the code signed under the origin key.
 */
package com.eldero.android.platform.jags_helper

enum class InterfaceOrigin(val value: String) {
    /**
     * 0 PC
     */
    PC("0"),

    /**
     * 1 APP
     */
    APP("1"),

    /**
     * 2 支付宝
     */
    ALIPAY("2"),

    /**
     * 3 微信
     */
    WECHAT("3")
}
