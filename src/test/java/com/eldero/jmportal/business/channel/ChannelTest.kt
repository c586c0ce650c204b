package com.eldero.jmportal.business.channel

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.widget.ImageView
import android.widget.TextView
import android.graphics.Bitmap
import android.graphics.drawable.StateListDrawable
import app.prefs2.AppConfig
import app.util3.AppUtils
import com.tencent.mmkv.MMKV
import com.eldero.android.platform.architecture.internal.ArchitectureInitializer
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.eldero.android.platform.eventbus.receiveEventHandler
import com.eldero.android.platform.eventbus.sendEvent
import com.eldero.android.platform.network.GNetConfig
import com.eldero.jmportal.base.base.GSReactFragment
import com.eldero.jmportal.base.config.Initialization
import com.eldero.jmportal.business.channel.spi.ChannelService
import com.eldero.jmportal.business.channel.ui.ChannelMainActivity
import com.eldero.jmportal.business.channel.ui.LocationActivity
import com.eldero.jmportal.business.channel.ui.TestActivity
import event.AddressEvent
import holder.IntHolder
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import testsupport.runMainLooperUntil
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowReactFragment::class],
    instrumentedPackages = ["com.facebook.react.ReactFragment"])
class ChannelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    // a copy of the stand-in's answers, so a case can change the notice
    private val data = File("target/tmp/channel-data").apply { deleteRecursively(); File("stubs/server/data").copyRecursively(this) }
    private val server = StandInServer(data).start().also { GNetConfig.init(it.url) }

    init {
        AppUtils.app = app
        MMKV.defaultMMKV().clearAll()
        ArchitectureInitializer().create(app)
        AppConfig.initialization = Initialization("1.0.0", httpUrl = "http://portal", siteId = "1", siteName = "Site", mobileId = "m1")
    }

    @After
    fun tearDown() = server.stop()

    private fun openChannels(): ChannelMainActivity = Robolectric.buildActivity(ChannelMainActivity::class.java, started("1")).setup().get()

    /** The intent ChannelService opens the screen with for [siteId]. */
    private fun started(siteId: String): Intent {
        ChannelService().startChannelMain(app, siteId, "Site")
        return shadowOf(app).nextStartedActivity
    }

    private fun ChannelMainActivity.tabNames() =
        (0 until binding.tlChannel.tabCount).map { binding.tlChannel.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_tv).text.toString() }

    private fun ChannelMainActivity.fragment(i: Int) = supportFragmentManager.findFragmentByTag("$i") as GSReactFragment?

    @Test
    fun theSiteChannelsBecomeTabsOfReactPagesThatJsSwitchesAndBackTwiceExits() {
        val controller = Robolectric.buildActivity(ChannelMainActivity::class.java, started("1")).setup()
        val screen = controller.get()
        assertTrue(runMainLooperUntil { screen.binding.tlChannel.tabCount == 3 })
        assertEquals(listOf("首页", "服务", "我的"), screen.tabNames())
        val first = screen.fragment(0)!!.requireArguments()
        assertEquals("PlatformProject", first.getString("arg_component_name"))
        val options = first.getBundle("arg_launch_options")!!
        assertEquals(listOf("1", "Site", "m1", "http://portal", "c1", "c1,c10"),
            listOf("siteId", "siteName", "mobileId", "hostUrl", "channelId", "colIds").map { options.getString(it) })

        // DHRTNDevice.changeTab(2) sends IntHolder(2): the third tab's page is created at position 2
        sendEvent(IntHolder(2))
        assertTrue(runMainLooperUntil { screen.fragment(2) != null })
        assertEquals(2, screen.binding.tlChannel.selectedTabPosition)
        assertEquals(2, screen.fragment(2)!!.currentFragmentPosition)
        assertEquals("c3", screen.fragment(2)!!.requireArguments().getBundle("arg_launch_options")!!.getString("channelId"))

        // a new site (TBMSiteModule reopens the screen) rebuilds the pages for that site
        controller.newIntent(started("2"))
        assertTrue(runMainLooperUntil { screen.fragment(0)?.requireArguments()?.getBundle("arg_launch_options")?.getString("siteId") == "2" })

        screen.onBackPressed()
        assertEquals(app.getString(R.string.apply_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun tabIconsLoadFromTheChannelsPictures() {
        val icons = File(data, "../files").apply { mkdirs() }
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, File(icons, "tab.png").outputStream())
        val list = File(data, "kpgsjmportal/getChannels.json")
        list.writeText(list.readText().replace("\"firstpic\": \"\"", "\"firstpic\": \"${server.url}files/tab.png\""))
        val screen = openChannels()
        assertTrue(runMainLooperUntil { screen.binding.tlChannel.tabCount == 3 })
        val icon = screen.binding.tlChannel.getTabAt(0)!!.customView!!.findViewById<ImageView>(R.id.tab_iv)
        assertTrue(runMainLooperUntil { (icon.drawable as? StateListDrawable)?.getStateDrawable(0) != null })
    }

    @Test
    fun offlineShowsTheNoNetworkViewRetryLoadsTheTabsAndTheyAreStored() {
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        cm.setActiveNetworkInfo(null)
        val screen = openChannels()
        val status = screen.binding.statusView
        assertTrue(runMainLooperUntil { status.noNetworkView?.isShown == true })
        assertEquals(0, screen.binding.tlChannel.tabCount)

        cm.setActiveNetworkInfo(online)
        status.noNetworkView!!.findViewById<TextView>(com.eldero.jmportal.base.R.id.status_refresh_tv).performClick()
        assertTrue(runMainLooperUntil { screen.binding.tlChannel.tabCount == 3 })
        assertFalse(status.isShown)

        // the answer is stored: when the gateway has none, the next screen shows the stored tabs
        File(data, "kpgsjmportal/getChannels.json").delete()
        val again = openChannels()
        assertTrue(runMainLooperUntil { again.binding.tlChannel.tabCount == 3 })
    }

    @Test
    fun anOpenNoticeShowsFirstAndItsButtonLoadsTheChannelsOrWithTxtype1ClosesTheScreen() {
        fun noticeClicked(txtype: String): ChannelMainActivity {
            File(data, "kpgsjmportal/getNoticeParameter.json").writeText(
                """{"success":true,"message":"","code":"200","data":{"isopenqtx":"1","txtitle":"维护通知","txcontent":"今晚维护","txtype":"$txtype"}}""")
            ShadowDialog.reset()
            MMKV.defaultMMKV().clearAll() // no stored tabs from the screen before
            val screen = openChannels()
            assertTrue(runMainLooperUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("维护通知", dialog.findViewById<TextView>(R.id.tv_notice_title).text.toString())
            assertEquals(0, screen.binding.tlChannel.tabCount)
            dialog.findViewById<TextView>(R.id.btn_positive).performClick()
            assertFalse(dialog.isShowing)
            return screen
        }
        val screen = noticeClicked("0")
        assertTrue(runMainLooperUntil { screen.binding.tlChannel.tabCount == 3 })
        assertFalse(screen.isFinishing)

        val closed = noticeClicked("1")
        assertTrue(closed.isFinishing)
        assertEquals(1, server.calls.count { it["interface_id"] == "getChannels" }) // only the first screen asked
    }

    @Test
    fun coloursAndroidCannotParseLeaveTheTabsAsLaidOut() {
        val list = File(data, "kpgsjmportal/getChannels.json")
        list.writeText(list.readText().replace("#E60012", "#f00").replace("#FFFFFF", "rgb(255,255,255)"))
        val screen = openChannels()
        assertTrue(runMainLooperUntil { screen.binding.tlChannel.tabCount == 3 })
        assertEquals(listOf("首页", "服务", "我的"), screen.tabNames())
    }

    @Test
    fun aSiteWithOneChannelShowsItsPageWithoutTheTabBar() {
        val list = File(data, "kpgsjmportal/getChannels.json")
        list.writeText(org.json.JSONObject(list.readText()).run { put("channels", org.json.JSONArray().put(getJSONArray("channels")[0])) }.toString())
        val screen = openChannels()
        assertTrue(runMainLooperUntil { screen.fragment(0) != null })
        assertEquals("c1", screen.fragment(0)!!.requireArguments().getBundle("arg_launch_options")!!.getString("channelId"))
        assertEquals(android.view.View.GONE to 0, screen.binding.tlChannel.visibility to screen.binding.tlChannel.tabCount)
    }

    /** A geocoder that knows one town at every point. */
    @Implements(Geocoder::class)
    class ShadowTownGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.CHINA).also { it.latitude = latitude; it.longitude = longitude; it.locality = "南京市" })
    }

    @Test
    @Config(shadows = [ShadowTownGeocoder::class])
    fun locationScreenPostsTheAddressOfTheDeviceLocationAndCloses() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        var posted: AddressEvent? = null
        val job = receiveEventHandler<AddressEvent> { posted = it }
        val screen = Robolectric.buildActivity(LocationActivity::class.java, Intent(app, LocationActivity::class.java)).setup().get()
        val lm = app.getSystemService(LocationManager::class.java)
        // the device reports a fix (on every provider) until the screen has listened and answered
        assertTrue(runMainLooperUntil {
            lm.allProviders.forEach { shadowOf(lm).simulateLocation(Location(it).apply { latitude = 32.0; longitude = 118.8 }) }
            posted != null
        })
        job.cancel()
        assertEquals(20, posted!!.code)
        assertEquals("南京市 32.0", posted!!.address!!.run { "$locality $latitude" })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun testScreenOpensAndLoadsTheSiteChannels() {
        val intent = Intent(app, TestActivity::class.java).putExtra("test", "demo")
        val screen = Robolectric.buildActivity(TestActivity::class.java, intent).setup().get()
        assertTrue(runMainLooperUntil { screen.viewModel.channelsLiveData.value?.size == 3 })
    }
}
