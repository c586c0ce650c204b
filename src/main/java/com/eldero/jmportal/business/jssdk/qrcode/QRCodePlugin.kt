/*
 * Bridges a JavaScript "getQRCode" call to a native scanner screen and returns its outcome to the
 * page. execute stores the caller's callback, asks the lazily loaded IntentProvider for an Intent
 * and starts it with request code 100, and onActivityResult later answers through that stored
 * callback. Only one callback is held, so a second call before the first result replaces it. Each
 * handled outcome, including cancel and missing permission, is reported with success and a text,
 * never with error.
 */
package com.eldero.jmportal.business.jssdk.qrcode

import android.app.Activity
import android.content.Intent
import app.bridge.IntentProvider
import login.LoginModules
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray

class QRCodePlugin : CordovaPlugin() {

    var callbackContext: CallbackContext? = null
    /**
     * The loader runs on the first read of value, so it runs only when getQRCode is first
     * requested; a null provider makes the call do nothing.
     */
    val pluginLazy: Lazy<IntentProvider?> = lazy(LoginModules.qrCodeServiceLoader)

    override fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext?): Boolean {
        this.callbackContext = callbackContext
        if ("getQRCode" == action) {
            pluginLazy.value?.let {
                val activity = this.cordova.activity
                val intent = it.getIntent(activity)
                if (intent != null) {
                    // Passing this plugin as the receiver makes Cordova route the outcome to its
                    // onActivityResult.
                    this.cordova.startActivityForResult(this, intent, 100)
                }
            }
            // True is returned even when no provider or Intent was found, and in that case the
            // callback is never answered.
            return true
        }
        return super.execute(action, args, callbackContext)
    }

    /**
     * 处理二维码扫描结果的回调方法
     * 此方法在Activity回调后被调用，根据请求码、结果码和传递的数据来处理扫描结果
     *
     * @param requestCode 请求码，用于确定是哪个请求的结果，这里专门处理二维码扫描的结果
     * @param resultCode 结果码，指示Activity的执行结果，这里根据不同的结果码处理不同的情况
     * @param intent 数据，包含扫描结果的数据，如果扫描成功，此数据中包含二维码内容
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results carrying other request codes come from other launches and are ignored.
        if (requestCode != 100) {
            return
        }
        when (resultCode) {
            Activity.RESULT_OK -> {
                // 扫描成功，获取二维码内容并回调给插件调用者
                val result = intent?.getStringExtra("qrcodeData")
                callbackContext?.success(result)
            }

            Activity.RESULT_CANCELED -> {
                // 扫描被取消，回调给插件调用者
                callbackContext?.success("已取消")
            }

            101 -> {
                // 未开启相机权限，回调给插件调用者
                callbackContext?.success("未开启相机权限")
            }

            else -> {

            }
        }
    }
}
