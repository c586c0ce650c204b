/*
 * Starts the process-wide services when the app launches. It reads bundled settings into AppConfig
 * and the network config, loads the native libraries and React Native's new architecture, copies
 * the JS bundle into app storage on first launch, pre-initializes push and sets up the router. The
 * React host is created lazily on first use.
 */
package com.eldero.jmportal.android.app

import android.app.Application
import app.concurrent.BundleCopyRunnable
import app.network.OkHttpConfigurer
import app.prefs2.AppConfig
import app.util3.AppUtils
import com.eldero.android.jms.push.PushAgent
import com.eldero.android.platform.network.GNetConfig
import com.eldero.jmportal.base.config.Initialization
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.tencent.mmkv.MMKV
import com.eldero.android.app.router.GRouter
import org.json.JSONObject
import reactnative.AppReactNativeHost
import java.io.IOException

class RTNApplication: Application(), ReactApplication {

  // One host (one React instance) for the whole process.
  override val reactNativeHost: ReactNativeHost by lazy { AppReactNativeHost(this) }

  override fun onCreate() {
    super.onCreate()
    AppUtils.app = this
    MMKV.initialize(this)
    initSettings()
    try {
      //加载原生库
      SoLoader.init(this, OpenSourceMergedSoMapping)
    } catch (e: IOException) {
      // Wrapping as unchecked makes launch fail outright when native libraries cannot be loaded.
      throw RuntimeException(e)
    }
    DefaultNewArchitectureEntryPoint.load()
    //首次启动拷贝bundle
    val bundlesFolder = AppUtils.toFileOrNull("${this.filesDir.absolutePath}/bundles/index.android.bundle")
    var isExistBundle: Boolean = bundlesFolder != null && bundlesFolder.exists()
    // The copy runs only when the bundle file is absent, on a separate thread so onCreate does not
    // wait for it; anything that reads the bundle before the copy ends may not find it.
    if (!isExistBundle) {
      val mainThread = Thread(BundleCopyRunnable(this.filesDir.absolutePath, this))
      mainThread.start()
    }
    //推送预初始化
    PushAgent.instance(this).setLogEnabled(true)
    PushAgent.instance(this).preInit()
    // The service registry: each generated module registers its services.
    GRouter.init(this)
  }

  /** Settings that ship with the app (assets/app_settings.json): AppConfig.initialization and the GNet host. */
  private fun initSettings() {
    // getString makes startup throw when versionName or gatewayHost is missing, while every
    // optString field falls back instead of failing.
    val json = JSONObject(assets.open("app_settings.json").bufferedReader().use { it.readText() })
    AppConfig.initialization = Initialization(
      versionName = json.getString("versionName"),
      httpUrl = json.optString("httpUrl"),
      mobileId = json.optString("mobileId"),
      siteId = json.optString("siteId"),
      siteName = json.optString("siteName"),
      districtId = json.optString("districtId"),
      appendUserAgent = json.optString("appendUserAgent"),
      jisLoginUrl = json.optString("jisLoginUrl"),
      jisLoginComponentName = json.optString("jisLoginComponentName"),
      jisUserCenterUrl = json.optString("jisUserCenterUrl")
    )
    GNetConfig.init(json.getString("gatewayHost"), OkHttpConfigurer(this))
  }
}
