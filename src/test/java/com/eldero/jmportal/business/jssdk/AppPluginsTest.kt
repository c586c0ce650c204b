package com.eldero.jmportal.business.jssdk

import android.Manifest
import android.app.Activity
import android.provider.Settings
import org.apache.cordova.PluginResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.eldero.jmportal.business.jssdk.intent.JSSDKWebViewActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppPluginsTest {
    private val host = CordovaPluginHost()

    @Test
    fun uuidIsTheAndroidIdsNameUuidAndChangeTabAnswers() {
        Settings.Secure.putString(host.activity.contentResolver, Settings.Secure.ANDROID_ID, "abc123")
        assertEquals(UUID.nameUUIDFromBytes("abc123".toByteArray()).toString(), host.exec("UUIDPlugin", "getUUID")!!.strMessage)
        assertEquals(PluginResult.Status.OK.ordinal, host.exec("UUIDPlugin", "changeTab", 2)!!.status)
    }

    @Test
    fun addCalenderAnswersThroughTheCalendarWriter() {
        shadowOf(host.activity.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // no calendar provider under Robolectric: the writer's own answer comes back
        val result = host.exec("GSGeneralPlugin", "addCalender", "会议", "议程", 1_700_000_000_000L, 1_700_003_600_000L)!!
        assertEquals(PluginResult.Status.ERROR.ordinal, result.status)
        assertEquals("未安装日历应用,或未提供日历读写权限", result.strMessage)
    }

    @Test
    fun webViewUrlOpensAnotherContainerAndClosesThisOne() {
        assertEquals(PluginResult.Status.OK.ordinal, host.exec("WebViewUrlPlugin", "showOrHiddenNav", "1", "http://127.0.0.1/a.html", "办事", "")!!.status)
        shadowOf(host.activity).nextStartedActivity.let {
            assertEquals(JSSDKWebViewActivity::class.java.name, it.component!!.className)
            assertEquals("http://127.0.0.1/a.html", it.getStringExtra("url"))
            assertEquals("1", it.getStringExtra("topType"))
        }
        host.exec("WebViewUrlPlugin", "showOrHiddenNav", "1", "", "", "") // no url: nothing opens
        assertNull(shadowOf(host.activity).nextStartedActivity)
        host.exec("WebViewUrlPlugin", "closeWebView")
        assertEquals(Activity.RESULT_OK, shadowOf(host.activity).resultCode)
        assertTrue(host.activity.isFinishing)
    }
}
