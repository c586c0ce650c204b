package app.analytics

import testsupport.runMainLooperUntil

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import app.prefs2.AppConfig
import app.util3.AppUtils
import com.eldero.android.sdk.analytics.config.AnalyticsInitializer
import com.eldero.android.sdk.analytics.utils.GetLocationUtil
import com.eldero.jmportal.base.config.Initialization
import kotlinx.coroutines.runBlocking
import location.Priority
import org.junit.After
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.location.Geocoder
import server.StandInServer
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = StandInServer(File("stubs/server/data")).start()

    // The SDK started from the app's settings, its analytics host (httpUrl, ending in "/" as shipped) the stand-in.
    private val api = run {
        AppUtils.app = app
        AnalyticsInitializer().create(app)
        AppConfig.initialization = Initialization("1.0.0", httpUrl = server.url, siteId = "12", siteName = "Site")
        AnalyticsManager.initAnalyticsSDK(app).analyticsApi.also { it.eCode = "device-1" }
    }

    @After
    fun tearDown() = server.stop()

    private fun until(what: String, done: () -> Boolean) = check(runMainLooperUntil(done)) { "timed out: $what" }

    /** The device's geocoder: every fix is in Nanjing, Jiangsu. */
    @Implements(Geocoder::class)
    class NanjingGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> =
            listOf(Address(Locale.CHINA).apply { adminArea = "Jiangsu"; locality = "Nanjing" })
    }

    @Test

    @Config(shadows = [NanjingGeocoder::class])
    fun appStartReportCarriesTheLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val util = GetLocationUtil(app, 2000L, priority = Priority.PRIORITY_SPEED, onLocationChanged = LocationChangedCallback(api, "LaunchActivity"))
        api.locationUtil = util
        util.startLocation()
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        manager.allProviders.forEach { p -> shadowOf(manager).simulateLocation(Location(p).apply { latitude = 32.0; longitude = 118.8 }) }
        until("app-start report") { server.reports.isNotEmpty() }
        val report = server.reports.single()
        assertTrue(report, "\"province\":\"Jiangsu\"" in report && "\"city\":\"Nanjing\"" in report)
        assertTrue(report, "\"device_id\":\"device-1\"" in report && "\"page_name\":\"LaunchActivity\"" in report)
    }

    @Test
    fun openingAPageRaisesTheDepthCounterWhichTheDepthReportResets() {
        val before = TrackPrefs.getPageAccessDepth()
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        assertEquals(before + 1, TrackPrefs.getPageAccessDepth())
        runBlocking { ReportInfoSaver(api, before + 1).save() }
        server.reports.single().let { assertTrue(it, "\"use_time\":${before + 1}" in it) }
        assertEquals(0, TrackPrefs.getPageAccessDepth())
    }

    @Test
    fun pendingCrashLogIsUploadedThenDeleted() {
        val log = File(AppUtils.logDir().apply { mkdirs() }, "tombstone_00001700000000000000_1.0.0__app.java.xcrash")
        log.writeText("java.lang.IllegalStateException: boom")
        runBlocking { api.sweepCrashLogs() }
        val upload = server.crashLogs.single()
        assertEquals("jmuba", upload["projectCode"])
        assertEquals("java.lang.IllegalStateException: boom", (upload["file"] as File).readText())
        assertFalse(AppUtils.logDir().listFiles()!!.any())
        // A crash of this run: xCrash's callback hands its log over, and the upload runs on its own thread.
        val crash = File(AppUtils.logDir(), "tombstone_00001700000000000001_1.0.0__app.java.xcrash").apply { writeText("now") }
        api.crashCallback.onCrash(crash.path, null)
        until("crash upload") { server.crashLogs.size == 2 && !AppUtils.logDir().listFiles()!!.any() }
        assertEquals("now", (server.crashLogs[1]["file"] as File).readText())
    }
}
