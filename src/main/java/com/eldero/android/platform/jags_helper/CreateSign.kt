/*
 * Signs gateway parameters by putting seven fields into a map and joining them as key=value pairs
 * with &, in sorted key order. The UTF-8 bytes of that string are then hashed with sm3Encode. The
 * header field is not part of the signed content.
 */
package com.eldero.android.platform.jags_helper

import com.eldero.android.platform.encrypt_gm.sm3Encode

/**
 * 创建签名值
 */
fun GatewayBean.createSign(): String {
    val signCheckContent = this.toSignCheckContent().toByteArray(Charsets.UTF_8)
    return signCheckContent.sm3Encode()
}

private fun signContent(signContent: Map<String, String?>): String {
    val buffer = StringBuffer()
    val keys = ArrayList<String>(signContent.keys)
    // Sorting makes the output independent of HashMap iteration order; for example, app_id comes
    // before biz_content, and version comes last.
    keys.sort()
    for (i in keys.indices) {
        val key = keys[i]
        val value = signContent[key]
        // Pairs with an empty key or a null or empty value are left out of the signed string.
        if (key.isNotEmpty() && !value.isNullOrEmpty()) {
            val localStringBuilder = StringBuilder()
            if (i == 0) {
                localStringBuilder.append("")
            } else {
                localStringBuilder.append("&")
            }
            localStringBuilder.append(key).append("=").append(value)
            buffer.append(localStringBuilder.toString())
        }
    }
    return buffer.toString()
}

/**
 * 签名准备数据
 */
private fun GatewayBean.toSignCheckContent(): String {
    val keyValues = HashMap<String, String>(16)
    keyValues["app_id"] = this.appUniqueId
    keyValues["interface_id"] = this.interfaceUniqueId
    keyValues["version"] = this.version
    // Turns &quot; back into a quote character, so the signature covers the decoded JSON.
    val biz = this.bizContent.replace("&quot;", "\"")
    keyValues["biz_content"] = biz
    keyValues["charset"] = this.charset
    keyValues["timestamp"] = this.timestamp
    keyValues["origin"] = this.origin.value
    return signContent(keyValues)
}
