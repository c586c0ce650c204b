/*
 * Prints the signature for fixed request fields and leaves the other fields at their defaults.
 */
package com.eldero.android.platform.jags_helper

// 用固定参数生成签名并打印
fun main() {
    val gatewayBean = GatewayBean(
        appUniqueId = "YOUR_APP_ID",
        interfaceUniqueId = "getCmsInfos",
        timestamp = "1698720759603",
        bizContent = "{}"
    )
    println(gatewayBean.createSign())
}
