package com.eldero.jmportal.business.jssdk

import org.apache.cordova.PluginResult
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebStatePluginsTest {
    private val host = CordovaPluginHost()
    private val url = "https://h5.example.com/"

    @Test
    fun cookiesAreSetReadWithOneArgumentAndRemoved() {
        assertEquals("true", host.exec("CookiePlugin", "setCookie", url, "sid=42")!!.strMessage)
        assertEquals("false", host.exec("CookiePlugin", "setCookie", url, "")!!.strMessage)
        assertTrue(host.exec("CookiePlugin", "getCookie", url)!!.strMessage.contains("sid=42"))
        assertEquals("true", host.exec("CookiePlugin", "removeallCookie")!!.strMessage)
        assertNull(host.exec("CookiePlugin", "getCookie", url)!!.strMessage)
        assertEquals(PluginResult.Status.INVALID_ACTION.ordinal, host.exec("CookiePlugin", "clearCookie")!!.status)
    }

    @Test
    fun storageKeepsItemsAndEncryptionRoundTrips() {
        assertEquals("保存成功", host.exec("StoragePlugin", "setItem", "token", "t-1")!!.strMessage)
        assertEquals("t-1", host.exec("StoragePlugin", "getItem", "token")!!.strMessage)
        assertEquals("删除成功", host.exec("StoragePlugin", "removeItem", "token")!!.strMessage)
        assertEquals("", host.exec("StoragePlugin", "getItem", "token")!!.strMessage)

        val sealed = JSONObject(host.exec("StoragePlugin", "encrypt", JSONObject().put("phone", "13800000000"))!!.message)
        assertNotEquals("13800000000", sealed.getString("phone"))
        val opened = JSONObject(host.exec("StoragePlugin", "decrypt", sealed)!!.message)
        assertEquals("13800000000", opened.getString("phone"))
        // a missing key is a JSON error the bridge reports
        assertEquals(PluginResult.Status.JSON_EXCEPTION.ordinal, host.exec("StoragePlugin", "getItem")!!.status)
    }
}
