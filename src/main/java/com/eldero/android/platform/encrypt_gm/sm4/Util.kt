/*
 * Trims or pads a non-empty string to a given length, and returns an empty string unchanged. For
 * example, "abc".fill(5, "0") appends the padding twice, giving "abc00".
 */
package com.eldero.android.platform.encrypt_gm.sm4

/**
 * 填充字符串使其长度达到指定大小
 *
 * @param size 目标长度
 * @param padding 用于填充的字符串
 * @return 填充后的字符串
 */
fun String.fill(size: Int, padding: String?): String? {
    var str = this
    if (str.isNotEmpty()) {
        val len = str.length - size
        if (len > 0) { // 如果当前字符串长度大于目标长度，则进行裁剪
            str = str.substring(0, size)
        } else if (len < 0) { // 如果当前字符串长度小于目标长度，则进行填充
            val buf = StringBuffer(str)
            var i = len
            while (i < 0) {
                buf.append(padding)
                i++
            }
            str = buf.toString()
        }
    }
    return str
}
