/*
 * Handles the JavaScript actions chooseImage, chooseVideoAndPic and takingPictures. execute reads
 * the size, compress and count arguments into fields, keeps the callback and runs a
 * CameraPickerTask on the UI thread with a mode number chosen per action. The permission helpers,
 * onActivityResult and uploadFiles work on the shared selectedFiles list, and uploadRequest runs
 * inside scope. Results go back through sendResult, sendPictures or sendCancel to the stored
 * callbackContext. Each execute call replaces that callback, so only the latest call receives
 * results.
 */
package com.eldero.jmportal.business.jssdk.camera

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.camera.picker.CameraPickerTask
import app.camera.picker.PickerLambda
import app.camera.picker.uploadRequest
import app.crash.report.AesUtils
import app.push2.NetworkUtils
import app.util3.AppUtils
import com.eldero.android.platform.network.utils.scope
import launcher.ActivityLauncher
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.Date

/**
 * Cordova plugin that picks or takes pictures and uploads the chosen files.
 */
class ChooseImagePlugin : CordovaPlugin() {
    /**
     * The default is 6. It is also restored whenever execute reads a count of zero or less.
     */
    var maxCount: Int = 6
    var compress: String? = null
    var callbackContext: CallbackContext? = null
    /**
     * execute sets this to the first argument divided by 1024, so 2048 becomes 2.0. Without a
     * readable argument the last value stays, which starts at 500.0.
     */
    var maxSizeMb: Double = 500.0
    var selectedFiles = arrayListOf<File>()

    fun sendResult(result: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("result", result)
            callbackContext?.success(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Empty strings at the end are dropped after splitting on commas. For example, "a,b," gives
     * ["a","b"], and "" gives an empty array. Empty items in the middle, as in "a,,b", stay in the
     * array.
     */
    fun splitToJsonArray(path: String): JSONArray {
        val jsonArray = JSONArray()
        val strings = path.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (string in strings) {
            jsonArray.put(string)
        }
        return jsonArray
    }

    /**
     * Picture paths are always reported with empty video and audio paths.
     */
    fun sendPictures(paths: JSONArray) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("result", "true")
            jsonObject.put("picPath", paths)
            jsonObject.put("videoPath", "")
            jsonObject.put("audioPath", "")
            callbackContext?.success(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The cancel result goes through success, not error, so JavaScript must check the result
     * field.
     */
    fun sendCancel() {
        if (callbackContext != null) {
            val jsonObject = JSONObject()
            jsonObject.put("result", "cancel")
            jsonObject.put("message", "用户已取消")
            callbackContext!!.success(jsonObject)
        }
    }

    @Throws(JSONException::class)
    override fun execute(action: String, args: JSONArray, callbackContext: CallbackContext): Boolean {
        this.callbackContext = callbackContext
        // Each argument is read on its own. A missing or badly typed argument only logs, and the
        // field keeps its value from the previous call.
        try {
            maxSizeMb =
                args.getDouble(0) / 1024
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            compress = args.getString(1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            maxCount = args.getInt(2)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Any compress value other than "1", including null, becomes "0".
        compress = if ("1" == compress) "1" else "0"
        if (maxCount <= 0) {
            maxCount = 6
        }
        if ("chooseImage" == action) {
            cordova.activity.runOnUiThread(CameraPickerTask(this, 0))
            return true
        }
        if ("chooseVideoAndPic" == action) {
            cordova.activity.runOnUiThread(CameraPickerTask(this, 1))
            return true
        }
        if ("takingPictures" == action) {
            cordova.activity.runOnUiThread(CameraPickerTask(this, 2))
            return true
        }
        // Returning false tells Cordova this plugin does not handle the action. The arguments
        // above have still been stored by then.
        return false
    }

    fun requestCameraPermission() {
        val permissionLauncher = ActivityLauncher.from(cordova.activity)
        permissionLauncher.permissions("android.permission.CAMERA")
        permissionLauncher.rationale("用于拍照")
        permissionLauncher.request(PickerLambda(this, 2))
    }

    fun requestStoragePermission() {
        val permissionLauncher = ActivityLauncher.from(cordova.activity)
        permissionLauncher.permissions("android.permission.WRITE_EXTERNAL_STORAGE")
        permissionLauncher.rationale("用于选择照片")
        permissionLauncher.request(PickerLambda(this, 0))
    }

    fun uploadFiles() {
        if (!NetworkUtils.isNetworkConnected()) {
            Toast.makeText(cordova.activity, "网络连接异常！", Toast.LENGTH_SHORT).show()
            return
        }
        // deviceId holds the current time in milliseconds. The same value is both hashed into sign
        // and sent to uploadRequest.
        val deviceId = Date().time
        val sign = AesUtils.hashKey((deviceId.toString() + "YOUR_SIGN_SALT"))
        val fileMap = HashMap<String, File>()
        var i = 0
        // Files ending in mp4 or 3gp, checked without regard to case, share the single "videofile"
        // key, so a later video replaces an earlier one. Pictures are keyed picfile, picfile1,
        // picfile2 and so on, counting pictures only. For example, [a.jpg, b.mp4, c.jpg] gives
        // picfile=a, videofile=b and picfile1=c.
        selectedFiles.forEach { file ->
            if (file.name.endsWith("mp4", true) || file.name.endsWith("3gp", true)) {
                fileMap["videofile"] = file
            } else {
                if (i == 0) {
                    fileMap["picfile"] = file
                } else {
                    fileMap["picfile$i"] = file
                }
                i++
            }
        }
        scope { uploadRequest(fileMap, deviceId, sign, this@ChooseImagePlugin) }
    }

    /**
     * Any result code other than RESULT_OK sends a cancel, whatever the request code. A successful
     * result is handled only for request 102.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {
                val files = ArrayList<File>()
                // The list is replaced before the file is resolved. If the file cannot be
                // resolved, the list stays empty and nothing is sent back.
                selectedFiles = files
                val file = data?.data?.let {
                    AppUtils.getFileFromUri(
                        cordova.activity,
                        it
                    )
                }
                if (file != null) {
                    files.add(file)
                    uploadFiles()
                }
            }
        } else {
            sendCancel()
        }
    }
}
