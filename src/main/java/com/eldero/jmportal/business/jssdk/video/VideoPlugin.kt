/*
 * Lets page script pick a video and then uploads the picked file. "chooseVideo" stores the
 * callback and runs a ChooseVideoTask in scope. The activity result resolves the returned URI to a
 * File in videoFile and calls uploadVideo. uploadVideo checks the network, builds a timestamp and
 * signature, and runs a VideoUploadTask that gets this plugin. The tasks receive the plugin
 * itself, so videoFile and callbackContext are state they can reach. execute must run before any
 * activity result arrives, because the cancel branch dereferences callbackContext with !!.
 */
package com.eldero.jmportal.business.jssdk.video

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.eldero.android.platform.network.utils.scope
import app.crash.report.AesUtils
import app.push2.NetworkUtils
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util3.AppUtils
import app.video.ChooseVideoTask
import app.video.VideoUploadTask
import java.io.File
import java.util.Date

class VideoPlugin : CordovaPlugin() {
    /**
     * Written by onActivityResult and read by uploadVideo, which skips the upload when it is null
     * or no longer exists.
     */
    var videoFile: File? = null
    /**
     * Replaced on every execute call, so results go to the most recent caller.
     */
    var callbackContext: CallbackContext? = null

    fun uploadVideo() {
        if (!NetworkUtils.isNetworkConnected()) {
            Toast.makeText(cordova.activity, "网络连接异常！", Toast.LENGTH_SHORT).show()
            return
        }
        // The millisecond timestamp and the signature built from it are passed together to the
        // upload task.
        val timestamps = Date().time
        // Request signature built from the timestamp and the app secret
        val sign = AesUtils.hashKey(
            timestamps.toString() + "YOUR_APP_SECRET"
        )
        // A null or missing file returns silently, and no callback is sent.
        videoFile?.also {
            if (!it.exists())
                return
            scope {
                VideoUploadTask(
                    this@VideoPlugin,
                    timestamps, sign
                ).upload()
            }
        }
    }


    override fun execute(
        action: String?,
        args: JSONArray?,
        callbackContext: CallbackContext?
    ): Boolean {
        this.callbackContext = callbackContext
        if ("chooseVideo" == action) {
            scope {
                ChooseVideoTask(this@VideoPlugin)()
            }
            return true
        }
        return super.execute(action, args, callbackContext)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Only this request code applies the size limit.
                101 -> {
                    data?.data?.let {
                        val file = AppUtils.getFileFromUri(cordova.activity, it)
                        videoFile = file
                        // An unresolvable URI gives -1, and -1 / 1024 / 1024 truncates to 0. That
                        // passes the limit, and uploadVideo then returns because the file is null
                        // or missing.
                        val size = if (file != null && file.exists() && file.isFile) {
                            file.length()
                        } else {
                            -1L
                        }
                        val kb = 1024L
                        // Integer division truncates to whole MiB. 16,777,216 bytes gives 16,
                        // which is rejected. 16,252,928 bytes (15.5 MiB) gives 15, which is not >
                        // 15 and is uploaded.
                        val m = size / kb / kb
                        if (m > 15.0) {
                            Toast.makeText(cordova.activity, "文件大小大于15M,不能进行上传", Toast.LENGTH_SHORT).show()
                            return@let
                        }
                        uploadVideo()
                    }
                }
                // This request code uploads without any size check.
                102 -> {
                    data?.data?.let {
                        videoFile = AppUtils.getFileFromUri(cordova.activity, it)
                        uploadVideo()
                    }
                }
                else -> {
                }
            }
        } else {
            // Any result other than RESULT_OK, including a missing result, is reported to the
            // caller as a success carrying result "cancel".
            val obj = JSONObject()
            try {
                obj.put("result", "cancel")
                obj.put("message", "用户已取消")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            callbackContext!!.success(obj)
        }
    }
}
