package com.eldero.jmportal.business.launch

import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsManager
import app.bridge.AgreementService2
import app.bridge.AnalyticsSdk
import app.bridge.WebViewLauncher
import app.imagesave.AgreementInitCoroutine
import app.imagesave.LaunchCallback
import app.prefs2.AppConfig
import app.store.SplashStore
import app.util3.AppUtils
import com.eldero.android.platform.architecture.ArchitectureConfig
import com.eldero.android.platform.architecture.ui.fragment.dialog.DialogManager
import com.eldero.android.platform.network.GNetConfig
import com.eldero.jmportal.base.config.Initialization
import com.eldero.jmportal.business.agreement.R
import com.eldero.jmportal.business.agreement.spi.AgreementService
import com.eldero.jmportal.business.agreement.ui.AgreementActivity
import com.eldero.jmportal.business.jssdk.intent.JSSDKWebViewService
import com.eldero.jmportal.business.launch.ui.LaunchActivity
import com.eldero.jmportal.business.umeng.UmengService
import com.eldero.jmportal.business.channel.ui.ChannelMainActivity
import com.eldero.jmportal.start.StartHost
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import store.AgreementStore
import testsupport.runMainLooperUntil
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import kotlin.reflect.KClass
import testsupport.register

/**
 * The agreement and splash steps behind LaunchActivity's checks. This build is not signed with the
 * original key, so the check refuses it (launchAllowed false, exit after 2 s); each case starts where
 * a passing check hands on: launchAllowed as the check leaves it on the original APK, then the
 * agreement step (AgreementInitCoroutine) or LaunchCallback driven on the activity, the clock held
 * below the refused build's exit where the case allows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaunchFlowTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val data = File("target/tmp/launch-data").apply { deleteRecursively(); File("stubs/server/data").copyRecursively(this) }
    private val server = StandInServer(data, filesDir = File("stubs/server/files")).start().also { GNetConfig.init(it.url) }
    private val host = server.url.removeSuffix("/").removePrefix("http://")
    /** Every activity started so far; the channel screens among them as "siteId/siteName". */
    private val started = mutableListOf<Intent>()
    private val channels: List<String>
        get() {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            return started.filter { it.component?.className == ChannelMainActivity::class.java.name }
                .map { "${it.getStringExtra("siteId")}/${it.getStringExtra("siteName")}" }
        }

    init {
        AppUtils.app = app
        ArchitectureConfig.init(app, false)
        AppConfig.initialization = Initialization("1.0.0", httpUrl = server.url, siteId = "1", siteName = "Site")
        AppConfig.chooseSiteId = ""
        AppConfig.chooseSiteName = ""
        AppConfig.isGrayscale = false
        AnalyticsManager.instance = null
        AgreementStore.isAgreed = false
        AgreementStore.agreementData = null
        SplashStore.splashPic = null
        rewrite("kpgsjmportal/splash") { it.replace("127.0.0.1:8480", host) }
        register(AgreementService2::class) { AgreementService() }
        register(WebViewLauncher::class) { JSSDKWebViewService() }
        register(AnalyticsSdk::class) { UmengService() }
        StartHost.signWithSelfMadeCertificate(app)
    }

    @After
    fun tearDown() {
        DialogManager.dismiss()
        runCatching { server.stop() }
    }


    private fun rewrite(answer: String, change: (String) -> String) =
        File(data, "$answer.json").run { writeText(change(readText())) }

    private fun until(what: String, done: () -> Boolean) = check(runMainLooperUntil(done)) { "timed out: $what" }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The launch screen where a passing check hands on. */
    private fun launchScreen(): LaunchActivity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        .also { it.launchAllowed = true }

    /** The agreement step as the launch screen starts it; returns the popup once it shows. */
    private fun agreementPopup(activity: LaunchActivity): View {
        activity.lifecycleScope.launch(block = AgreementInitCoroutine(activity))
        until("agreement popup") { DialogManager.isShowing }
        return DialogManager.dialog!!.window!!.decorView
    }

    /** Consent given: LaunchCallback case 0 with the user's yes, then the splash answer bound. */
    private fun agreed(): LaunchActivity = launchScreen().also {
        LaunchCallback(it, 0).onPermissionResult(true)
        until("splash answer") { SplashStore.splashPic != null }
    }

    @Test
    fun agreeStoresConsentStartsAnalyticsAndRequestsTheSplash() {
        val activity = launchScreen()
        val popup = agreementPopup(activity)
        assertEquals("用户协议和隐私政策", popup.findViewById<TextView>(R.id.tv_agreement_title).text.toString())
        // the user-agreement link in the text opens its page in the web container
        val content = popup.findViewById<TextView>(R.id.tv_agreement_content)
        (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).first().onClick(content) }
        assertEquals(server.url + "jmopen_files/webapp/html5/yhxyuezph/index.html",
            shadowOf(activity).nextStartedActivity.getStringExtra("url"))

        popup.findViewById<Button>(R.id.btn_agreement_positive_btn).performClick()
        assertFalse(DialogManager.isShowing)
        assertTrue(AgreementStore.isAgreed)
        assertNotNull(AnalyticsManager.instance)
        assertTrue(UMConfigure.getInitStatus())
        until("splash picture") { SplashStore.splashPic == server.url + "files/splash.png" }
        until("picture fetched") { "/files/splash.png" in server.served }
        assertEquals(View.VISIBLE, activity.binding.splashJumpRl.visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun refuseClosesTheApp() {
        val activity = launchScreen()
        agreementPopup(activity).findViewById<Button>(R.id.btn_agreement_negative_btn).performClick()
        assertFalse(AgreementStore.isAgreed)
        assertTrue(activity.isFinishing)
        assertTrue(channels.isEmpty())
    }

    @Test
    fun anAgreedUserIsAskedAgainOnlyWhenTheServerSaysSo() {
        AgreementStore.isAgreed = true
        val service = AgreementService()
        val activity = launchScreen()
        val answers = mutableListOf<Boolean>()
        runBlocking { service.initAgreement(activity) { answers += it } }
        assertEquals(listOf(true), answers)
        assertFalse(DialogManager.isShowing)
        // a failed request does not block an agreed user
        rewrite("kpgsjmportal/findSecretParameter") { "not json" }
        runBlocking { service.initAgreement(activity) { answers += it } }
        assertEquals(listOf(true, true), answers)
        rewrite("kpgsjmportal/findSecretParameter") {
            File("stubs/server/data/kpgsjmportal/findSecretParameter.json").readText().replace("\"requiredUpdate\": 0", "\"requiredUpdate\": 1")
        }
        runBlocking { service.initAgreement(activity) { answers += it } }
        assertTrue(DialogManager.isShowing)
        assertEquals(2, answers.size)
    }

    @Test
    fun agreementPageShowsTheStoredTextAndAuthorizationNeedsTheCheckbox() {
        runBlocking { AgreementService().requestAgreement() }
        val page = Robolectric.buildActivity(AgreementActivity::class.java,
            Intent(app, AgreementActivity::class.java).putExtra("isUserAgreement", true)).setup().get()
        assertEquals("《用户协议》", page.binding.tvAgreementWebviewTitle.text.toString())
        assertTrue(shadowOf(page.binding.agreementWebview).lastLoadDataWithBaseURL.data.contains("<p>用户协议正文</p>"))

        val answers = mutableListOf<Boolean>()
        AgreementService().showAgreementForAuthorization(launchScreen(), "提示", "同意授权", "拒绝授权") { answers += it }
        val dialog = DialogManager.dialog!!.window!!.decorView
        val agree = dialog.findViewById<Button>(R.id.dialog_positive_btn)
        agree.performClick()
        assertTrue(answers.isEmpty())
        dialog.findViewById<CheckBox>(R.id.dialog_agree_check).isChecked = true
        idleFor(600) // the button takes one click per half second
        agree.performClick()
        assertEquals(listOf(true), answers)
        assertFalse(DialogManager.isShowing)
    }

    @Test
    fun countdownEndsOnTheChannelScreen() {
        val activity = agreed()
        idleFor(3500)
        assertEquals(50, activity.binding.splashRoundPb.progress)
        assertTrue(channels.isEmpty())
        idleFor(3600)
        assertEquals(listOf("1/Site"), channels)
    }

    @Test
    fun skipOpensTheChannelScreenAtOnce() {
        val activity = agreed()
        activity.binding.splashJumpRl.performClick()
        assertEquals(listOf("1/Site"), channels)
        assertTrue(activity.isFinishing)
        idleFor(8000)
        assertEquals(1, channels.size)
    }

    @Test
    fun adLinkOpensItsPageOverTheChannelScreen() {
        val activity = agreed()
        activity.binding.splashBgIv.performClick()
        assertEquals(listOf("1/Site"), channels)
        assertEquals(listOf(server.url + "files/splash-ad.html"), started.mapNotNull { it.getStringExtra("url") })
    }

    @Test
    fun greyModeAnswerTurnsTheScreenGrey() {
        rewrite("kpgsjmportal/splash") { it.replace("\"opengjr\": 0", "\"opengjr\": 1") }
        val activity = agreed()
        assertTrue(AppConfig.isGrayscale)
        assertEquals(View.LAYER_TYPE_HARDWARE, activity.window.decorView.layerType)
    }

    @Test
    fun failedSplashRequestStillCountsDownOnTheLaunchBackground() {
        server.stop()
        val activity = launchScreen()
        LaunchCallback(activity, 0).onPermissionResult(true)
        until("empty splash answer") { activity.binding.splashBgIv.drawable != null }
        assertEquals(View.GONE, activity.binding.splashDownloadIv.visibility)
        idleFor(7100)
        assertEquals(listOf("1/Site"), channels)
    }

    @Test
    fun downloadSavesThePictureToTheGallery() {
        val activity = agreed()
        until("download icon") { activity.binding.splashDownloadIv.visibility == View.VISIBLE }
        // the gallery's store: the first image entry takes id 1 and its bytes land here
        val gallery = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery)
        val toasts = ShadowToast.shownToastCount()
        activity.binding.splashDownloadIv.performClick()
        until("saved") { ShadowToast.shownToastCount() > toasts }
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast())
        val insert = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertTrue(insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("meeting_"))
        assertEquals("PNG", String(gallery.toByteArray(), 1, 3))
    }
}
