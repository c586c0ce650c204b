package com.eldero.android.platform.jags_helper

import com.eldero.android.platform.encrypt_gm.sm3Encode
import org.bouncycastle.crypto.digests.SM3Digest
import org.junit.Assert.assertEquals
import org.junit.Test

class CreateSignTest {
    private fun sm3Hex(text: String): String {
        val digest = SM3Digest()
        val bytes = text.toByteArray()
        digest.update(bytes, 0, bytes.size)
        return ByteArray(32).also { digest.doFinal(it, 0) }.joinToString("") { "%02x".format(it) }
    }

    @Test
    fun signIsSm3OverSortedFieldsWithoutHeaderAndWithDecodedQuotes() {
        val bean = GatewayBean(
            appUniqueId = "app1",
            interfaceUniqueId = "splash",
            bizContent = "{&quot;siteId&quot;:&quot;7&quot;}",
            header = "{\"token\":\"t\"}",
            timestamp = "1698720759603"
        )
        val content = "app_id=app1&biz_content={\"siteId\":\"7\"}&charset=UTF-8&interface_id=splash" +
            "&origin=1&timestamp=1698720759603&version=1.0"
        assertEquals(sm3Hex(content), bean.createSign())
        // the SM3 standard's own example, so the digest itself is checked too
        assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0", "abc".toByteArray().sm3Encode())
    }
}
