/*
 * Serves the page's dialog, loading, toast and picker actions. Each dialog-style action hands the
 * argument array, this plugin and the callback to PickerDialogAction, with a distinct number per
 * action, and runs it through runOnMain. That action then supplies the reply, while toast and
 * hidePreloader answer directly.
 */
package com.eldero.jmportal.business.jssdk.notification

import android.widget.Toast
import app.jssdk.dialog.PickerDialogAction
import app.status.LoadingDialog
import com.eldero.android.platform.network.utils.runOnMain
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray

/**
 *  description :提示的插件
 */
class NotificationPlugin : CordovaPlugin() {

    /**
     * hidePreloader dismisses this dialog and replies only when it is set, and nothing in this
     * class assigns it.
     */
    var preloader: LoadingDialog? = null

    override fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext?): Boolean {

        when (action) {
            "showPreloader" -> {
                // With null args no action is run and the page gets no reply; the same holds for
                // the other dialog actions.
                args?.let { runOnMain(PickerDialogAction(it, this, callbackContext, 5)) }
            }
            "hidePreloader" -> {
                preloader?.apply {
                    dismiss()
                    callbackContext?.success("success")
                }
            }
            "prompt" -> {
                args?.let { runOnMain(PickerDialogAction(it, this, callbackContext, 3)) }
            }
            "confirm" -> {
                args?.let { runOnMain(PickerDialogAction(it, this, callbackContext, 2)) }
            }
            "alert" -> {
                args?.let { runOnMain(PickerDialogAction(it, this, callbackContext, 1)) }
            }
            "toast" -> {
                val msg = args?.optString(0)
                runOnMain { Toast.makeText(cordova.context, msg, Toast.LENGTH_SHORT).show() }
                // Replies right after handing the toast to runOnMain, without waiting for it to
                // show.
                callbackContext?.success("success")
            }
            "actionSheet" -> {
                args?.let { runOnMain(PickerDialogAction(it, this, callbackContext, 0)) }
            }
            "showMultiPicker" -> {
                args?.let { runOnMain(PickerDialogAction(it, this, callbackContext, 4)) }
            }
            else -> {
               return super.execute(action, args, callbackContext)
            }
        }
        return true
    }

}
