/*
 * Hosts a React Native page in a BaseReactFragment and reloads it whenever login status changes.
 * onCreate builds the fragment from the componentName and params extras plus site, device and app
 * values from AppConfig, and it subscribes to LoginStatusHolder events. A web container opened
 * with request code 100 reports back through onActivityResult. That method turns the container's
 * result into such an event, which triggers the reload.
 */
package com.eldero.jmportal.business.jssdk.intent

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.eldero.android.platform.eventbus.receiveEvent
import com.eldero.android.platform.eventbus.sendEvent
import com.eldero.android.platform.statusbar.getStatusBarHeight
import com.eldero.android.platform.statusbar.immersive
import com.eldero.jmportal.base.base.BaseReactFragment
import com.eldero.jmportal.business.jssdk.R

import app.prefs2.AppConfig
import app.util3.AppUtils
import app.util2.DeviceIdProvider
import holder.LoginStatusHolder

import backpress.addBackCallback


class TBMReactJSSDKActivity: AppCompatActivity(),
        DefaultHardwareBackBtnHandler {
    lateinit var reactFragment: BaseReactFragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is RESULT_OK, which the closeWebView plugin action sets. 0 is RESULT_CANCELED, which
        // comes back when the web activity finishes without setting a result, as on back.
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
        immersive(Color.WHITE, true)
        setContentView(R.layout.dh_router_jssdk_activity)
        if (AppConfig.isGrayscale) {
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
                    // The chosen site wins; an empty chosen id or name falls back to the default
                    // site.
                    putString("siteId", AppConfig.chooseSiteId.ifEmpty { AppConfig.siteId })
                    putString("siteName", AppConfig.chooseSiteName.ifEmpty { AppConfig.siteName })
                    putString("mobileId", AppConfig.mobileId)
                    putString("hostUrl", AppConfig.httpUrl)
                    putString("version", AppConfig.versionName)
                    // The status bar height is converted from pixels to dp for the page's layout.
                    putInt("statusBarHeight", AppUtils.pxToDp(getStatusBarHeight(this@TBMReactJSSDKActivity)))
                }, true)
                replace(R.id.fl_container_page, reactFragment, componentName)
                commit()
            }

        // Back finishes the activity rather than being passed to the page.
        onBackPressedDispatcher.addBackCallback { finish() }
        // The page reloads on each login status (ui/listener/ReloadCoroutine kind 0 is this block compiled).
        receiveEvent<LoginStatusHolder> { reactFragment.reload() }
    }


    /**
     * Named companion, so Kotlin callers write TBMReactJSSDKActivity.companion.openReactPage.
     */
    companion object companion {
        /** Opens the RN page [name] with the [params] JSON the page reads as "params". */
        fun openReactPage(context: Context, name: String, params: String) {
            context.startActivity(Intent(context, TBMReactJSSDKActivity::class.java)
                .putExtra("componentName", name).putExtra("params", params))
        }
    }

    /**
     * React Native calls this when the page does not handle back; it falls through to the platform
     * back behaviour.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }
}
