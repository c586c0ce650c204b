package com.facebook.react

import android.app.Application
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.uimanager.ViewManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PackageListTest {
    @Test
    fun packagesBuildTheAppModulesAndBothComponents() {
        val context = BridgeReactContext(RuntimeEnvironment.getApplication())
        val packages = PackageList(null).packages.drop(1) // after React Native's MainReactPackage

        val modules = packages.filterIsInstance<BaseReactPackage>()
            .flatMap { p -> p.getReactModuleInfoProvider().getReactModuleInfos().keys.map { p.getModule(it, context)?.name } }
        assertEquals(listOf("DHRTNAboutApp", "DHRTNDevice", "DHRTNLocation", "DHRTNNotification", "DHRTNPush", "DHRTNQRScan",
            "DHRTNRequest", "DHRTNRouter", "DHRTNDeviceSettings", "DHRTNShare", "DHRTNSite", "DHRTNUpdate", "DHRTNUser",
            "DHRTNWebview", "DHRTNTBMDemo"), modules)
        assertEquals(
            listOf("DHRTNFabricDemo", "DHRTNWebViewComponent"),
            packages.flatMap { it.createViewManagers(context) }.map { (it as ViewManager<*, *>).name },
        )
    }
}
