/*
 * Converts between byte arrays and hex text. Each byte becomes two lowercase digits. Decoding
 * accepts either case, left-pads odd-length input with one zero, and throws
 * IllegalArgumentException on any non-hex character.
 */
package com.eldero.android.platform.encrypt_gm

import java.util.Locale

internal fun ByteArray?.bytes2HexString(): String {
    if (this == null) return ""
    val table = HEX_DIGITS_LOWER
    val len = this.size shl 1
    if (len <= 0) return ""
    val ret = CharArray(len)
    var i = 0
    for (j in this.indices) {
        val b = this[j]
        // Masking with 0xf after the shift drops the sign-extended bits, so byte 0xAB (-85) yields
        // 'a' and then 'b'.
        ret[i++] = table[b.toInt() shr 4 and 0xf]
        ret[i++] = table[b.toInt() and 0xf]
    }
    return String(ret)
}

internal fun String?.hexString2Bytes(): ByteArray {
    if (this == null || this.isEmpty()) return byteArrayOf()
    var hexString = this
    var len = hexString.length
    // Odd-length input such as "abc" becomes "0abc", which gives the bytes 0x0A and 0xBC.
    if (len % 2 != 0) {
        hexString = "0$hexString"
        len += 1
    }
    val hexBytes = hexString.uppercase(Locale.ROOT).toCharArray()
    val ret = ByteArray(len shr 1)
    var i = 0
    while (i < len) {
        ret[i shr 1] = (hex2Dec(hexBytes[i]) shl 4 or hex2Dec(hexBytes[i + 1])).toByte()
        i += 2
    }
    return ret
}

private fun hex2Dec(hexChar: Char): Int {
    return when (hexChar) {
        in '0'..'9' -> hexChar - '0'
        in 'A'..'F' -> hexChar - 'A' + 10
        else -> throw IllegalArgumentException()
    }
}

private val HEX_DIGITS_LOWER =
    charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
