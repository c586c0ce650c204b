package com.eldero.jmportal.android.app

import android.app.Application
import app.concurrent.TaskRunnable
import app.util3.AppUtils
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.soloader.SoLoader
import com.eldero.android.jms.push.PushAgent
import reactnative.AppReactNativeHost
import java.io.IOException

class RTNApplication: Application(), ReactApplication {

  override val reactNativeHost: ReactNativeHost
    get() = AppReactNativeHost(this)

  override fun onCreate() {
    super.onCreate()
    try {
      //加载原生库
      SoLoader.g(this, 0, SoLoader.l)
    } catch (e: IOException) {
      throw RuntimeException(e)
    }
    DefaultNewArchitectureEntryPoint.load()
    //首次启动拷贝bundle
    val bundlesFolder = AppUtils.toFileOrNull("${this.filesDir.absolutePath}/bundles/index.android.bundle")
    var isExistBundle: Boolean = bundlesFolder != null && bundlesFolder.exists()
    // The bundle is copied only when it is missing, on a separate thread, so onCreate continues
    // while the copy runs.
    if (!isExistBundle) {
      val mainThread = Thread(TaskRunnable(this.filesDir.absolutePath, 12, this))
      mainThread.start()
    }
    //推送预初始化
    PushAgent.instance(this).setLogEnabled(true)
    PushAgent.instance(this).preInit()
  }
}
