package com.eldero.jmportal.business.versionupdate

import testsupport.runMainLooperUntil

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dialog.VersionUpdateFragment
import app.prefs2.AppConfig
import app.services.UpdatePromptStore
import app.util3.AppUtils
import com.eldero.android.platform.network.GNetConfig
import com.eldero.jmportal.base.config.Initialization
import com.eldero.jmportal.business.versionupdate.spi.VersionUpdate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VersionUpdateTest {
    private val files = File("target/tmp/update-files").apply { deleteRecursively(); mkdirs() }
    private val server = StandInServer(File("stubs/server/data"), filesDir = files).start().also { GNetConfig.init(it.url) }
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val update = VersionUpdate()

    init {
        AppUtils.app = activity.application
        AppConfig.initialization = Initialization("1.0.0", siteId = "12")
    }

    @After
    fun tearDown() = server.stop()

    private fun until(what: String, done: () -> Boolean) = check(runMainLooperUntil(done)) { "timed out: $what" }

    private fun fragment() = activity.supportFragmentManager.findFragmentByTag("VersionUpdateFragment") as VersionUpdateFragment?

    @Test
    fun optionalUpdateCanWaitAForcedOneCannot() {
        // versionupdate answers hasnew "1" with 2.0.0: an optional dialog with "稍后再说"
        update.checkVersionUpdate(activity, "1.0.0", "1", false)
        until("dialog") { fragment()?.dialog?.isShowing == true }
        val later = fragment()!!.dialogBuilder!!.binding.btnUpdateNegative
        assertEquals(View.VISIBLE, later.visibility)
        later.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, fragment())

        update.showUpdateDialog(activity, "新版本", "必须更新", 2, "files/kpgs.apk")
        val forced = fragment()!!
        assertEquals(View.GONE, forced.dialogBuilder!!.binding.btnUpdateNegative.visibility)
        assertFalse(shadowOf(forced.dialog).isCancelable)
    }

    @Test
    fun apkDownloadShowsProgressAndEndsInTheInstallIntent() {
        val apk = ByteArray(64 * 1024) { it.toByte() }
        File(files, "kpgs.apk").writeBytes(apk)
        update.showUpdateDialog(activity, "新版本", "", 1, "files/kpgs.apk")
        val binding = fragment()!!.dialogBuilder!!.binding
        binding.btnUpdatePositive.performClick()
        assertEquals(View.VISIBLE, binding.clProgress.visibility)
        var install: Intent? = null
        until("install intent") { shadowOf(activity).nextStartedActivity?.also { install = it } != null }
        assertEquals(100, binding.progressBar.progress)
        assertEquals("64.00KB/64.00KB", binding.tvUpdateSize.text.toString())
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("${activity.packageName}.fileprovider", install!!.data!!.authority)
        assertEquals("/download/kpgs.apk", install!!.data!!.path)
        assertTrue(apk.contentEquals(File(activity.getExternalFilesDir("Download"), "kpgs.apk").readBytes()))
    }

    private fun rnPackage() = ZipOutputStream(File(files, "rn-package.zip").outputStream()).use { zip ->
        zip.putNextEntry(ZipEntry("bundles/"))
        zip.putNextEntry(ZipEntry("bundles/index.android.bundle"))
        zip.write("bundle v2".toByteArray())
    }

    @Test
    fun newRnFlagDownloadsAndUnzipsItTheSameFlagDownloadsNothing() {
        rnPackage()
        UpdatePromptStore.versionUpdateKv.clearAll()
        // getSameVersionFlag answers flag rn-20261217, version 1.0.1
        runBlocking { update.updateReactNative("13800000000", "a@b.cn") }
        val folder = File(activity.filesDir, "rn-20261217/bundles").absolutePath + "/"
        assertEquals(folder, AppConfig.rnOfflinePath)
        assertEquals("bundle v2", File(folder, "index.android.bundle").readText())
        assertEquals("rn-20261217", UpdatePromptStore.getRnFlag("12"))

        runBlocking { update.updateReactNative("13800000000", "a@b.cn") }
        assertEquals(listOf("/files/rn-package.zip"), server.served.toList())
    }

    @Test
    fun aFailedRnDownloadIsFetchedAtTheNextCheck() {
        val old = File(activity.filesDir, "rn-old").apply { mkdirs(); File(this, "index.android.bundle").writeText("bundle v1") }
        AppConfig.rnOfflinePath = old.absolutePath + "/"
        UpdatePromptStore.versionUpdateKv.clearAll()
        runBlocking { update.updateReactNative("13800000000", "a@b.cn") } // the package is not on the server yet
        assertEquals(old.absolutePath + "/", AppConfig.rnOfflinePath)
        rnPackage()
        runBlocking { update.updateReactNative("13800000000", "a@b.cn") }
        assertEquals(File(activity.filesDir, "rn-20261217/bundles").absolutePath + "/", AppConfig.rnOfflinePath)
    }
}
