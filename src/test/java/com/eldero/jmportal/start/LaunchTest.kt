package com.eldero.jmportal.start

import android.content.Intent
import android.os.Looper
import app.bridge.AboutUsLauncher
import app.bridge.AgreementService2
import app.bridge.AnalyticsSdk
import app.bridge.AppUpdateService
import app.bridge.ChannelNavigator
import app.bridge.IntentProvider
import app.bridge.KeyValueStore
import app.bridge.ShareService2
import app.bridge.UserService
import app.bridge.WebViewLauncher
import com.eldero.android.app.router.impl.service.service
import com.eldero.jmportal.business.about.AboutUsService
import com.eldero.jmportal.business.agreement.spi.AgreementService
import com.eldero.jmportal.business.channel.spi.ChannelService
import com.eldero.jmportal.business.channel.spi.RNStorageService
import com.eldero.jmportal.business.jisuser.spi.JISUserService
import com.eldero.jmportal.business.jssdk.intent.JSSDKWebViewService
import com.eldero.jmportal.business.music.service.MusicService
import com.eldero.jmportal.business.qrcode.QRCodeService
import com.eldero.jmportal.business.share.ShareService
import com.eldero.jmportal.business.umeng.UmengService
import com.eldero.jmportal.business.versionupdate.spi.VersionUpdate
import app.prefs2.AppConfig
import app.push2.NetworkUtils
import com.eldero.jmportal.android.app.RTNApplication
import com.eldero.jmportal.business.launch.ui.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSoLoader::class, ShadowNewArchitectureEntryPoint::class],
    instrumentedPackages = ["com.facebook.soloader", "com.facebook.react.defaults"])
class LaunchTest {

    @Test
    fun theAppStartsFromItsManifestAndTheSignatureCheckRefusesThisBuild() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is RTNApplication)
        assertEquals("http://127.0.0.1:8480/", AppConfig.httpUrl)
        assertEquals("D7:6F:0A", NetworkUtils.bytesToHex(byteArrayOf(0xD7.toByte(), 0x6F, 0x0A)))
        StartHost.startProviders(app)
        StartHost.signWithSelfMadeCertificate(app)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LaunchActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, Intent(launch)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.splashBgIv.isShown)
        assertEquals("非法应用，两秒后退出！", ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun afterTheStartEachRegisteredServiceResolvesToItsImplementation() {
        val bound = mapOf(
            AboutUsLauncher::class to AboutUsService::class, AgreementService2::class to AgreementService::class,
            ChannelNavigator::class to ChannelService::class, KeyValueStore::class to RNStorageService::class,
            UserService::class to JISUserService::class, WebViewLauncher::class to JSSDKWebViewService::class,
            MusicService::class to MusicService::class, IntentProvider::class to QRCodeService::class,
            ShareService2::class to ShareService::class, AnalyticsSdk::class to UmengService::class,
            AppUpdateService::class to VersionUpdate::class,
        )
        for ((type, implementation) in bound) assertEquals(implementation, type.service()?.let { it::class })
    }

    @Test
    fun theFirstStartUnpacksTheShippedBundle() {
        val bundle = File(RuntimeEnvironment.getApplication().filesDir, "bundles/index.android.bundle")
        val deadline = System.currentTimeMillis() + 5000
        while (!bundle.exists() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(bundle.readText().contains("not in the tree"))
    }
}
