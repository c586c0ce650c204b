/*
 * Opens the system SMS, email or phone dialer screen for a web page through the Cordova bridge.
 * execute takes the first argument as the address, builds a smsto:, mailto: or tel: URI from it
 * and starts an activity with the new-task flag. Only the email branch catches a failure to start:
 * it shows a toast on the UI thread and sends an error reply. The other two branches reply with
 * success right after starting.
 */
package com.eldero.jmportal.business.jssdk.communication

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONException

/**
 * 描述：拨打电话、发送短信、发送邮件
 */
class CommunicationPlugin : CordovaPlugin() {

    @Throws(JSONException::class)
    override fun execute(action: String?, data: JSONArray?, callbackContext: CallbackContext?): Boolean {
        // Missing data gives an empty address, but an empty array makes getString throw
        // JSONException out of execute.
        val str = data?.getString(0) ?: ""
        when (action) {
            "sendMessage" -> {
                val uri = Uri.parse("smsto:$str")
                val intent = Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Intent.ACTION_SENDTO
                intent.data = uri
                // The body extra is empty, so the SMS screen opens with no prefilled text.
                intent.putExtra("sms_body", "")
                cordova.activity.startActivity(intent)
                callbackContext?.success()
                return true
            }
            "sendEmail" -> {
                try {
                    val uri = Uri.parse("mailto:$str")
                    val intent = Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = Intent.ACTION_SENDTO
                    intent.data = uri
                    cordova.activity.startActivity(intent)
                    callbackContext?.success()
                } catch (e: Exception) {
                    e.printStackTrace()
                    cordova.activity.runOnUiThread { Toast.makeText(cordova.activity, "尚未找到邮件应用！", Toast.LENGTH_SHORT).show() }
                    callbackContext?.error("尚未找到邮件应用！")
                }
                return true
            }
            "callPhone" -> {
                val uri = Uri.parse("tel:$str")
                val intent = Intent(Intent.ACTION_DIAL, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                cordova.activity.startActivity(intent)
                callbackContext?.success()
                return true
            }
        }
        // Unknown actions go to the base class, which returns false, so Cordova treats the action
        // as not handled.
        return super.execute(action, data, callbackContext)
    }

}
