package com.eldero.jmportal.rtn

import android.Manifest
import android.app.Activity
import android.content.pm.ActivityInfo
import android.location.Location
import android.os.Looper
import android.provider.Settings
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import app.bridge.AppUpdateService
import app.bridge.ChannelNavigator
import app.bridge.KeyValueStore
import app.prefs2.AppConfig
import app.util3.AppUtils
import com.eldero.android.app.router.impl.service.ServiceManager
import com.eldero.android.platform.eventbus.receiveEventHandler
import com.eldero.jmportal.base.config.Initialization
import com.eldero.jmportal.business.channel.spi.ChannelService
import com.eldero.jmportal.business.channel.spi.RNStorageService
import com.eldero.jmportal.business.channel.ui.ChannelMainActivity
import com.eldero.jmportal.rtn.device.TBMDeviceModule
import com.eldero.jmportal.rtn.location.TBMLocationModule
import com.eldero.jmportal.rtn.notification.TBMNotificationModule
import com.eldero.jmportal.rtn.router.TBMReactActivity
import com.eldero.jmportal.rtn.router.TBMRouterModule
import com.eldero.jmportal.rtn.settings.TBMSettingsModule
import com.eldero.jmportal.rtn.update.TBMUpdateModule
import com.eldero.rtn.ShadowArguments
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableMap
import coil.imageLoader
import holder.IntHolder
import holder.IntegerHolder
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
import java.util.UUID
import testsupport.runMainLooperUntil
import testsupport.register

/**
 * A promise as the bridge hands it: the resolved [value], or the rejection's code ([error]) and
 * message ([rejected]). Its reject builds a WritableNativeMap, which has no JVM code, so they are
 * taken before that.
 */
class TestPromise {
    var value: Any? = null
    var error: String? = null
    var rejected: String? = null
    var settled = false
    val promise = object : PromiseImpl(Callback { value = it.getOrNull(0); settled = true }, null) {
        override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) {
            error = code; rejected = message; settled = true
        }
    }

    /** Runs the main looper until the promise settles (the module may work on an IO thread). */
    fun await() = apply { runMainLooperUntil { settled } }
}

fun reactContext() = BridgeReactContext(RuntimeEnvironment.getApplication())

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowArguments::class],
    instrumentedPackages = ["com.facebook.react.bridge"])
class RNModuleTests {

    @Test
    fun deviceAnswersBridgeFunUuidTabAndStorage() {
        AppUtils.app = RuntimeEnvironment.getApplication()
        val module = TBMDeviceModule(reactContext())
        fun call(f: (TestPromise) -> Unit) = TestPromise().also(f).await()

        assertEquals("{\"success\":true}", call { module.bridgeFun("{\"action\":\"hideTab\"}", it.promise) }.value)
        assertEquals("{\"success\":false,\"error\":\"fail\"}", call { module.bridgeFun("not json", it.promise) }.value)
        Settings.Secure.putString(AppUtils.app.contentResolver, Settings.Secure.ANDROID_ID, "a1")
        assertEquals(UUID.nameUUIDFromBytes("a1".toByteArray()).toString(), call { module.getUUID(it.promise) }.value)

        val tabs = mutableListOf<Int>()
        val handler = receiveEventHandler<IntHolder> { tabs += it.value }
        module.changeTab(2.0, null)
        module.changeTab(-1.0, null)
        shadowOf(Looper.getMainLooper()).idle()
        handler.cancel()
        assertEquals(listOf(2), tabs)

        register(KeyValueStore::class) { RNStorageService() }
        val saved = call { module.setItem(JavaOnlyMap.of("key", "k", "value", "v"), it.promise) }.value as JavaOnlyMap
        assertTrue(saved.getBoolean("result"))
        assertEquals("v", (call { module.getItem("k", it.promise) }.value as JavaOnlyMap).getString("data"))
        call { module.removeAll(it.promise) }
        assertEquals("", (call { module.getItem("k", it.promise) }.value as JavaOnlyMap).getString("data"))
        assertFalse((call { module.getItem("", it.promise) }.value as JavaOnlyMap).getBoolean("result"))
    }

    @Test
    fun locationRejectsWithoutFixThenStoresAFixThatTheNextCallReadsFromCache() {
        val context = reactContext()
        val module = TBMLocationModule(context)
        AppConfig.locationTime = 0L
        assertEquals("location_error", TestPromise().also { module.getLocation(it.promise) }.error) // no activity

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        context.onHostResume(activity)
        val fresh = TestPromise().also { module.getLocation(it.promise) }
        module.locationUtil!!.onLocationChanged(Location("gps").apply { latitude = 31.5; longitude = 120.25 })
        assertEquals(120.25, (fresh.value as JavaOnlyMap).getDouble("longitude"), 0.0)

        context.onHostPause()
        val cached = TestPromise().also { module.getLocation(it.promise) }.value as JavaOnlyMap
        assertEquals(31.5, cached.getDouble("latitude"), 0.0)
        assertTrue(cached.hasKey("region"))
    }

    @Test
    fun settingsMeasureAndClearCoilDiskCache() {
        val context = reactContext()
        val module = TBMSettingsModule(context)
        val cache = context.imageLoader.diskCache!!
        cache.openEditor("k")!!.apply { cache.fileSystem.write(data) { writeUtf8("0123456789") } }.commit()

        assertTrue((TestPromise().also { module.getCacheSize(it.promise) }.value as Int) >= 10)
        assertEquals(true, TestPromise().also { module.clearCache(it.promise) }.value)
        assertEquals(0, TestPromise().also { module.getCacheSize(it.promise) }.value)
    }

    @Test
    fun notificationShowsAndHidesTheLoadingDialog() {
        val context = reactContext()
        val module = TBMNotificationModule(context)
        val refused = TestPromise().also { module.showLoading("x", it.promise) }
        assertEquals("E_NO_ACTIVITY", refused.error) // no current activity: nothing shown

        context.onHostResume(Robolectric.buildActivity(Activity::class.java).setup().get())
        val shown = TestPromise().also { module.showLoading("加载中", it.promise) }
        assertTrue(shown.settled)
        val first = ShadowDialog.getLatestDialog()
        module.showLoading("加载中", null)
        val dialog = ShadowDialog.getLatestDialog()
        assertFalse(first.isShowing) // a second showLoading replaces the first dialog
        assertTrue(dialog.isShowing)
        assertTrue(TestPromise().also { module.hideLoading(it.promise) }.settled)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun updateShowsTheDialogFromTheMapAndSendsStopRefresh() {
        val shown = mutableListOf<List<Any>>()
        register(AppUpdateService::class) {
            object : AppUpdateService {
                override fun checkVersionUpdate(activity: FragmentActivity, versionName: String?, versionCode: String?, force: Boolean) {}
                override fun showUpdateDialog(activity: FragmentActivity, title: String, message: String, type: Int, downloadUrl: String) {
                    shown += listOf(title, message, type, downloadUrl)
                }
                override suspend fun updateReactNative(phone: String?, email: String?) {}
            }
        }
        val context = reactContext()
        val module = TBMUpdateModule(context)
        module.checkUpdate(JavaOnlyMap.of("title", "t", "messageContent", "m", "updateType", 2, "downloadUrl", "u"))
        assertEquals(0, shown.size) // no current activity
        context.onHostResume(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        module.checkUpdate(JavaOnlyMap.of("title", "t", "messageContent", "m", "updateType", 2, "downloadUrl", "u"))
        assertEquals(listOf(listOf("t", "m", 2, "u")), shown)

        val stops = mutableListOf<Int?>()
        val handler = receiveEventHandler<IntegerHolder> { stops += it.value }
        module.notificationStopRefresh(2.9)
        module.notificationStopRefresh(null)
        shadowOf(Looper.getMainLooper()).idle()
        handler.cancel()
        assertEquals(listOf(2, 0), stops)
        ServiceManager.unregister(AppUpdateService::class, "")
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouterModuleTest {

    @Test
    fun pushOpensThePageAndPopClosesTheCurrentActivity() {
        val context = reactContext()
        val module = TBMRouterModule(context)
        val promise = TestPromise()
        module.push(JavaOnlyMap.of("name", "x"), promise.promise) // no current activity: nothing opens
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        context.onHostResume(activity)
        module.push(JavaOnlyMap.of("name", "Detail", "params", "{\"id\":1}"), promise.promise)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TBMReactActivity::class.java.name, intent.component!!.className)
        assertEquals("Detail", intent.getStringExtra("componentName"))
        assertEquals("{\"id\":1}", intent.getStringExtra("params"))
        module.pop(promise.promise)
        assertTrue(activity.isFinishing)
        assertFalse(promise.settled)
    }

    @Test
    fun goRootOpensTheChannelScreenOfTheCurrentSiteOverThePages() {
        register(ChannelNavigator::class) { ChannelService() }
        AppConfig.initialization = Initialization("1.0.0", siteId = "1", siteName = "Portal")
        AppConfig.chooseSiteId = "7"
        AppConfig.chooseSiteName = ""
        val context = reactContext()
        val page = Robolectric.buildActivity(TBMReactActivity::class.java).get()
        context.onHostResume(page)
        TBMRouterModule(context).goRoot(TestPromise().promise)
        val intent = shadowOf(page).nextStartedActivity
        assertEquals("${ChannelMainActivity::class.java.name} 7/Portal",
            "${intent.component!!.className} ${intent.getStringExtra("siteId")}/${intent.getStringExtra("siteName")}")
        // single-task: the system closes the pages over the channel screen and hands it the intent
        val info = page.packageManager.getActivityInfo(intent.component!!, 0)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode)
        ServiceManager.unregister(ChannelNavigator::class, "")
    }

    @Test
    fun backThatJsDoesNotHandleClosesThePage() {
        val page = Robolectric.buildActivity(TBMReactActivity::class.java).get()
        var handedToJs = 0 // stands for onCreate's callback, which hands back to the fragment (JS)
        page.onBackPressedDispatcher.addCallback { handedToJs++ }
        page.invokeDefaultOnBackPressed() // JS answered: not handled
        assertTrue(page.isFinishing)
        assertEquals(0, handedToJs)
    }
}
