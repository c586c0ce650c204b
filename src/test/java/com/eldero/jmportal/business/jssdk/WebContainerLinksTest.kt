package com.eldero.jmportal.business.jssdk

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.appcompat.app.AlertDialog
import app.prefs2.AppConfig
import app.util3.AppUtils
import com.eldero.jmportal.base.config.Initialization
import com.eldero.jmportal.business.jssdk.intent.JSSDKWebViewActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The JSSDK container's top bar, the links it hands to other apps, and its file chooser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebContainerLinksTest {
    private val app = RuntimeEnvironment.getApplication()
    private val page = "http://127.0.0.1:8480/guide.html"

    private fun open(url: String = page): JSSDKWebViewActivity {
        AppUtils.app = app
        MMKV.initialize(app)
        AppConfig.initialization = Initialization(versionName = "1.0.0", appendUserAgent = "jmportal")
        val intent = Intent(app, JSSDKWebViewActivity::class.java).putExtra("url", url)
        return Robolectric.buildActivity(JSSDKWebViewActivity::class.java, intent).setup().get()
    }

    private fun install(pkg: String) = shadowOf(app.packageManager).installPackage(
        PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg; enabled = true } })

    private fun JSSDKWebViewActivity.follow(url: String) =
        shadowOf(binding.webView).webViewClient.shouldOverrideUrlLoading(binding.webView, url)

    /** Presses the latest alert's positive button (its click is posted on the main looper). */
    private fun pressOk() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun topBarGoesBackReloadsAndCloses() {
        val activity = open()
        val web = shadowOf(activity.binding.webView)
        activity.binding.webView.loadUrl("$page#step2")
        activity.binding.topRefreshIv.performClick()
        assertEquals(page, web.lastLoadedUrl) // refresh loads the page that was asked for
        web.setCanGoBack(true)
        activity.binding.topBackIv.performClick()
        assertEquals(1, web.goBackInvocations) // with history, back steps back in it
        assertFalse(activity.isFinishing)
        activity.binding.topCloseIv.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun seeyonLinksOpenTheClientOrSayItIsMissing() {
        val missing = open("seeyon://open?id=1")
        assertNull(shadowOf(missing.binding.webView).lastLoadedUrl)
        pressOk()
        assertTrue(missing.isFinishing)

        install("gov.seeyon.cmp")
        val handedOff = open("seeyon://open?id=1")
        val started = shadowOf(handedOff).nextStartedActivity
        assertEquals("${Intent.ACTION_VIEW} seeyon://open?id=1", "${started.action} ${started.data}")
        assertTrue(handedOff.isFinishing)
    }

    @Test
    fun attachmentsAskBeforeDownloadAndOtherAppLinksLeaveThePage() {
        val activity = open()
        assertTrue(activity.follow("http://127.0.0.1:8480/files/rules.docx"))
        pressOk() // "是否下载此附件？"
        assertEquals("http://127.0.0.1:8480/files/rules.docx", shadowOf(activity).nextStartedActivity.dataString)

        assertTrue(activity.follow("baidumap://map/direction?destination=兰州")) // no Baidu Map: a dialog
        assertNull(shadowOf(activity).nextStartedActivity)
        install("com.baidu.BaiduMap")
        activity.follow("baidumap://map/direction?destination=兰州")
        assertEquals("baidumap", shadowOf(activity).nextStartedActivity.data!!.scheme)

        assertTrue(activity.follow("http://127.0.0.1:8480/back"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFileChooserHandsThePickedFileToThePage() {
        val activity = open()
        var picked: Array<Uri>? = null
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        }
        shadowOf(activity.binding.webView).webChromeClient.onShowFileChooser(activity.binding.webView, ValueCallback { picked = it }, params)
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(10000, chooser.requestCode)
        val request = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertArrayEquals(arrayOf("image/*"), request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        val file = Uri.parse("content://media/external/images/1")
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(file))
        assertArrayEquals(arrayOf(file), picked)
    }
}
