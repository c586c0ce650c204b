package com.eldero.jmportal.rtn

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Process
import app.bridge.AboutUsLauncher
import app.bridge.AgreementService2
import app.prefs2.AppConfig
import androidx.startup.AppInitializer
import app.util3.AppUtils
import com.eldero.android.app.router.impl.service.ServiceManager
import com.eldero.android.jms.push.PushAgent
import com.eldero.android.platform.architecture.internal.ArchitectureInitializer
import com.eldero.jmportal.base.config.Initialization
import com.eldero.jmportal.business.about.AboutUsActivity
import com.eldero.jmportal.business.about.AboutUsService
import com.eldero.jmportal.business.jssdk.CordovaPluginHost
import com.eldero.jmportal.business.jssdk.intent.TBMReactJSSDKActivity
import com.eldero.jmportal.rtn.about.TBMAboutModule
import com.eldero.jmportal.rtn.push.TBMPushModule
import com.eldero.jmportal.rtn.router.TBMReactActivity
import com.facebook.react.ReactFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import singleton.SingletonHolder
import testsupport.runMainLooperUntil
import kotlin.reflect.KClass
import testsupport.register

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RNModules1Test {
    private val app: Application = RuntimeEnvironment.getApplication()


    /** The launch options ReactFragment reads (arg_launch_options), after checking name and renderer. */
    private fun launchOptions(fragment: ReactFragment, name: String): android.os.Bundle {
        val args = fragment.arguments!!
        assertEquals(name, args.getString("arg_component_name"))
        assertTrue(args.getBoolean("arg_fabric_enabled"))
        return args.getBundle("arg_launch_options")!!
    }

    @Test
    fun openAboutStartsTheAboutScreenFromTheCurrentActivity() {
        register(AboutUsLauncher::class) { AboutUsService() }
        val context = reactContext()
        val module = TBMAboutModule(context)
        module.openAbout() // no current activity: nothing opens
        assertNull(shadowOf(app).nextStartedActivity)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        context.onHostResume(activity)
        module.openAbout()
        assertEquals(AboutUsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        ServiceManager.unregister(AboutUsLauncher::class, "")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real bitmaps, to see the rounded corners
    fun aboutScreenShowsNameAndVersionAndOpensAgreementAndPrivacy() {
        AppUtils.app = app
        AppInitializer.getInstance(app).initializeComponent(ArchitectureInitializer::class.java) // the manifest's start-up step
        AppConfig.initialization = Initialization("2.1.0")
        val opened = mutableListOf<Boolean>()
        register(AgreementService2::class) {
            object : AgreementService2 {
                override suspend fun initAgreement(context: Context, isAgreeListener: (Boolean) -> Unit) {}
                override fun isAgreeTheUserAgreement() = true
                override fun openAgreementActivity(context: Context, isUserAgreement: Boolean) { opened += isUserAgreement }
                override fun showAgreementForAuthorization(context: Context, title: String, positiveText: String, negativeText: String, isAgreeListener: (Boolean) -> Unit) {}
            }
        }
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val b = about.binding
        assertEquals("版本2.1.0", b.tvAppVersion.text.toString())
        assertEquals(app.applicationInfo.loadLabel(app.packageManager).toString(), b.tvAppName.text.toString())
        assertTrue(runMainLooperUntil { b.ivAppLogo.drawable != null }) // the launcher icon, through Coil
        val logo = (b.ivAppLogo.drawable as BitmapDrawable).bitmap
        assertEquals(0, Color.alpha(logo.getPixel(0, 0))) // a rounded corner
        assertEquals(255, Color.alpha(logo.getPixel(logo.width / 2, logo.height / 2)))
        b.tvAboutUserAgreement.performClick()
        b.tvAboutPrivacyPolicy.performClick()
        assertEquals(listOf(true, false), opened)
        b.ivAboutBack.performClick()
        assertTrue(about.isFinishing)
        ServiceManager.unregister(AgreementService2::class, "")
    }

    @Test
    fun pushEnableAndDisableAreStoredAndIsPushEnabledReadsThem() {
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(
            listOf(ActivityManager.RunningAppProcessInfo(app.applicationInfo.processName, Process.myPid(), null))
        )
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(PushAgent, null)
        PushAgent.instance(app).preInit()
        val context = reactContext()
        val module = TBMPushModule(context)
        fun call(f: (TestPromise) -> Unit) = TestPromise().also(f).await().value

        assertEquals(false, call { module.enablePush(it.promise) }) // no current activity
        assertEquals(false, call { module.isPushEnabled(it.promise) })
        context.onHostResume(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertEquals(true, call { module.enablePush(it.promise) })
        assertEquals(true, call { module.isPushEnabled(it.promise) })
        assertEquals(true, call { module.disablePush(it.promise) })
        assertEquals(false, call { module.isPushEnabled(it.promise) })
    }

    @Test
    fun pushedPageHostsTheComponentWithItsLaunchOptions() {
        AppConfig.initialization = Initialization("2.1.0", httpUrl = "http://127.0.0.1:8480", siteId = "12", siteName = "S")
        AppConfig.chooseSiteId = "7"
        val intent = Intent(app, TBMReactActivity::class.java).putExtra("componentName", "Detail").putExtra("params", "{\"id\":1}")
        val page = Robolectric.buildActivity(TBMReactActivity::class.java, intent).create().get()
        val options = launchOptions(page.fragment, "Detail")
        assertEquals(listOf("{\"id\":1}", "7", "S", "2.1.0", "http://127.0.0.1:8480"),
            listOf("params", "siteId", "siteName", "version", "hostUrl").map { options.getString(it) })
        AppConfig.chooseSiteId = ""
    }

    @Test
    fun webPageOpensTheRnPageWhichBackCloses() {
        AppConfig.initialization = Initialization("2.1.0", siteId = "12")
        val host = CordovaPluginHost()
        host.exec("WebViewUrlPlugin", "openRTNPage", JSONObject().put("name", "News").put("params", "{\"n\":2}"))
        val intent = shadowOf(host.activity).nextStartedActivity
        assertEquals(TBMReactJSSDKActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(TBMReactJSSDKActivity::class.java, intent).create().get()
        val options = launchOptions(page.reactFragment, "News")
        assertEquals("{\"n\":2}" to "12", options.getString("params") to options.getString("siteId"))
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
    }
}
