package com.eldero.jmportal.business.jssdk.intent

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.eldero.android.platform.eventbus.sendEvent
import com.eldero.android.platform.eventbus.internal.EventBusScope
import com.eldero.android.platform.statusbar.getStatusBarHeight
import com.eldero.android.platform.statusbar.immersive
import com.eldero.jmportal.base.base.BaseReactFragment
import com.eldero.jmportal.business.jssdk.R

import app.prefs2.AppConfig
import app.util.AppUtils
import app.util2.DeviceIdProvider
import holder.LoginStatusHolder

import backpress.addBackCallback

import listener.EventBusCoroutine
import ui.listener.ReloadCoroutine

import kotlinx.coroutines.launch

import launcher.ActivityLauncher

class TBMReactJSSDKActivity: AppCompatActivity(),
        DefaultHardwareBackBtnHandler {
    private lateinit var reactFragment: BaseReactFragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100  ) {
            when (resultCode) {
                -1 -> {
                    sendEvent(LoginStatusHolder(1))
                }
                0 -> {
                    sendEvent(LoginStatusHolder(2))
                }
            }

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive(this@TBMReactJSSDKActivity, Color.WHITE, true)
        setContentView(R.layout.dh_router_jssdk_activity)
        if (AppConfig.isGrayscale()) {
            DeviceIdProvider.applyGrayscale(getWindow().getDecorView())
        }else{
            DeviceIdProvider.clearGrayscale(getWindow().getDecorView())
        }
        val componentName = intent.getStringExtra("componentName") ?: ""
        val params = intent.getStringExtra("params")
        Log.i("dev", "router activity: componentName: $componentName")

        supportFragmentManager.beginTransaction()
            .apply {
                reactFragment =  BaseReactFragment.newInstance(componentName, Bundle().apply {
                    putString("params", params)
                    putString("siteId", AppConfig.getChooseSiteId().ifEmpty { AppConfig.getSiteId() })
                    putString("siteName", AppConfig.getChooseSiteName().ifEmpty { AppConfig.getSiteName() })
                    putString("mobileId", AppConfig.getMobileId())
                    putString("hostUrl", AppConfig.getHttpUrl())
                    putString("version", AppConfig.getVersionName())
                    putInt("statusBarHeight", AppUtils.pxToDp(getStatusBarHeight(this@TBMReactJSSDKActivity)))
                }, true)
                replace(R.id.fl_container_page, reactFragment, componentName)
                commit()
            }

        onBackPressedDispatcher.addBackCallback { finish() }
        val handler = ReloadCoroutine(this, null, 0)
        val tags = arrayOf<String>()
        val scope = EventBusScope(this, Lifecycle.Event.ON_DESTROY)
        scope.launch(block = EventBusCoroutine(tags, this, scope, handler, null))
    }


    companion object {
        @JvmField
        val companion = ActivityLauncher(20,0)
    }

    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }
}
