package com.eldero.jmportal.business.jssdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import org.apache.cordova.PluginResult
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceInfoPluginsTest {
    private val host = CordovaPluginHost()
    private val cm = host.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun wifi() = shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))

    @Test
    fun systemInformationCarriesDeviceIdNetworkAndApp() {
        Settings.Secure.putString(host.activity.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        wifi()
        val info = JSONObject(host.exec("DevicePlugin", "getSystemInformation")!!.message)
        assertEquals(UUID.nameUUIDFromBytes("a1b2c3".toByteArray()).toString(), info.getString("uuid"))
        assertEquals("NETWORK_WIFI", info.getString("networkType"))
        assertEquals("android", info.getString("deviceType"))
        assertEquals("JMPortal", info.getString("appName"))
        assertEquals("1.0.0", info.getString("appVersion"))
    }

    @Test
    fun networkTypeFollowsTheActiveNetworkAndUnknownActionsAreInvalid() {
        wifi()
        assertEquals("NETWORK_WIFI", host.exec("NetworkTypePlugin", "getNetworkType")!!.strMessage)
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals("NETWORK_NO", host.exec("NetworkTypePlugin", "getNetworkType")!!.strMessage)
        assertEquals(PluginResult.Status.INVALID_ACTION.ordinal, host.exec("DevicePlugin", "getBattery")!!.status)
    }
}
