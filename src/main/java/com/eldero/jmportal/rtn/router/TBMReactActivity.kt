/*
 * Hosts one React Native page per activity. start puts a component name and a params string into
 * the intent. onCreate reads them back, adds site, device and layout values to a Bundle, and
 * places a BaseReactFragment for that component in the container. A back press goes to the
 * fragment first, and the activity finishes only when the fragment does not consume it. A result
 * for request code 100 becomes a LoginStatusHolder event, which the receiver registered in
 * onCreate answers by reloading the fragment.
 */
package com.eldero.jmportal.rtn.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.eldero.android.platform.eventbus.receiveEvent
import com.eldero.android.platform.eventbus.sendEvent
import com.eldero.android.platform.statusbar.getStatusBarHeight
import com.eldero.android.platform.statusbar.immersive
import com.eldero.jmportal.base.base.BaseReactFragment
import app.prefs2.AppConfig
import app.util2.DeviceIdProvider
import holder.LoginStatusHolder
import app.util3.AppUtils

class TBMReactActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler {

    /**
     * Assigned in onCreate and read by the back callback and the event receiver, so neither may
     * run before onCreate has set it.
     */
    lateinit var fragment: BaseReactFragment

    companion object {
        fun start(context: Context, componentName: String, params: String) {
            val intent = Intent(context, TBMReactActivity::class.java)
            intent.putExtra("componentName", componentName)
            intent.putExtra("params", params)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Status 1 marks RESULT_OK and 2 marks RESULT_CANCELED; any other result code sends no
        // event and so causes no reload.
        if (requestCode == 100) {
            when (resultCode) {
                Activity.RESULT_OK -> sendEvent(LoginStatusHolder(1))
                Activity.RESULT_CANCELED -> sendEvent(LoginStatusHolder(2))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive(Color.WHITE, true)
        setContentView(R.layout.dh_router_activity)
        // Grayscale is applied or cleared again on every creation, so the page follows the current
        // AppConfig flag.
        if (AppConfig.isGrayscale) {
            DeviceIdProvider.applyGrayscale(window.decorView)
        } else {
            DeviceIdProvider.clearGrayscale(window.decorView)
        }
        //获取参数
        val componentName = intent.getStringExtra("componentName") ?: ""
        val params = intent.getStringExtra("params")
        Log.i("dev", "router activity: componentName: $componentName")
        val transaction = supportFragmentManager.beginTransaction()
        val bundle = Bundle().apply {
            putString("params", params)
            // A chosen site overrides the default: an empty chooseSiteId falls back to siteId, so
            // chooseSiteId "" with siteId "s1" sends "s1".
            putString(
                "siteId",
                if (AppConfig.chooseSiteId.isEmpty()) AppConfig.siteId else AppConfig.chooseSiteId
            )
            putString(
                "siteName",
                if (AppConfig.chooseSiteName.isEmpty()) AppConfig.siteName else AppConfig.chooseSiteName
            )
            putString("mobileId", AppConfig.mobileId)
            putString("hostUrl", AppConfig.httpUrl)
            putString("version", AppConfig.versionName)
            // The page receives the status bar height in dp, converted from the pixel value.
            putInt("statusBarHeight", AppUtils.pxToDp(getStatusBarHeight(this@TBMReactActivity)))
        }
        fragment = BaseReactFragment.newInstance(componentName, bundle, true)
        //将新创建的Fragment添加到当前页面
        transaction.replace(R.id.fl_container_page, fragment, componentName)
        transaction.commit()
        onBackPressedDispatcher.addCallback {
            if (!fragment.onBackPressed()) {
                finish()
            }
        }
        // Every LoginStatusHolder event (the one onActivityResult sends) reloads the hosted page.
        receiveEvent<LoginStatusHolder> {
            Log.i("dev", "刷新页面: ${it.status}")
            fragment.reload()
        }
    }

    /**
     * This runs when React does not handle back. super.onBackPressed() would hand back to the
     * callback above, and so to JS, again; the page closes instead.
     */
    override fun invokeDefaultOnBackPressed() {
        finish()
    }

}
