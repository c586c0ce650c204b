package com.eldero.jmportal.start

import android.content.Intent
import android.os.Looper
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
    fun theFirstStartUnpacksTheShippedBundle() {
        val bundle = File(RuntimeEnvironment.getApplication().filesDir, "bundles/index.android.bundle")
        val deadline = System.currentTimeMillis() + 5000
        while (!bundle.exists() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(bundle.readText().contains("not in the tree"))
    }
}
