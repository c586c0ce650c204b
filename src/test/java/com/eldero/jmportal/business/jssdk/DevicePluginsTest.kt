package com.eldero.jmportal.business.jssdk

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.os.Vibrator
import org.apache.cordova.PluginResult
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DevicePluginsTest {
    private val host = CordovaPluginHost()
    private fun started() = shadowOf(host.activity).nextStartedActivity

    @Test
    fun communicationOpensSmsMailAndDialler() {
        host.exec("CommunicationPlugin", "sendMessage", "10086")
        started().let { assertEquals(Intent.ACTION_SENDTO, it.action); assertEquals("smsto:10086", it.dataString) }
        host.exec("CommunicationPlugin", "sendEmail", "a@b.cn")
        assertEquals("mailto:a@b.cn", started().dataString)
        host.exec("CommunicationPlugin", "callPhone", "12345")
        started().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:12345", it.dataString) }
        assertEquals(PluginResult.Status.INVALID_ACTION.ordinal, host.exec("CommunicationPlugin", "fax", "1")!!.status)
        // no mail app: the bridge's own thread gets the error and the screen a toast
        shadowOf(host.activity.application).checkActivities(true)
        var mail: PluginResult? = null
        thread { mail = host.exec("CommunicationPlugin", "sendEmail", "a@b.cn") }.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("尚未找到邮件应用！ 尚未找到邮件应用！", "${mail!!.strMessage} ${ShadowToast.getTextOfLatestToast()}")
    }

    @Test
    fun launcherReportsInstalledAppsAndLaunchesThem() {
        val pkg = "gov.example.app"
        val pm = shadowOf(host.activity.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; enabled = true }
        })
        pm.addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } })

        val checked = host.exec("LauncherPlugin", "checkInstalledApps", JSONArray(listOf(pkg, "no.such.app")))!!
        assertEquals(listOf(pkg).toString(), JSONObject(checked.message).getJSONArray("installed").toString().replace("\"", ""))
        assertTrue(JSONObject(host.exec("LauncherPlugin", "launchApp", pkg)!!.message).getBoolean("result"))
        assertEquals("$pkg.Main", started().component!!.className)
        assertFalse(JSONObject(host.exec("LauncherPlugin", "launchApp", "no.such.app")!!.message).getBoolean("result"))
    }

    @Test
    fun shockVibratesForATenthOfASecond() {
        assertEquals(PluginResult.Status.OK.ordinal, host.exec("VibratorPlugin", "shock")!!.status)
        val vibrator = host.activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        assertEquals(100L, shadowOf(vibrator).milliseconds)
    }
}
