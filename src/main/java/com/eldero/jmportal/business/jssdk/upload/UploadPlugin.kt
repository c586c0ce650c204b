/*
 * Lets a page pick one file and upload it by type. execute reads type (1 image, 2 video, 3 PDF),
 * maxNumPic and, for video, a required detailId into plugin fields, then posts an UploadStarter to
 * the UI thread. showPickerDialog asks for storage permission through ActivityLauncher. A picker
 * result reaches onActivityResult, which checks the extension, stores the file in selectedFiles
 * and calls checkAndUpload. That method checks network, format and size, then launches an upload
 * task in a coroutine via scope. Replies go through success as a JSON object holding "result".
 */
package com.eldero.jmportal.business.jssdk.upload

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.eldero.android.platform.network.utils.scope
import app.util3.AppUtils
import app.push2.NetworkUtils
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import launcher.ActivityLauncher
import upload.PermissionResultHandler
import upload.UploadFileTask
import upload.UploadRecordTask
import upload.UploadStarter
import upload.VideoUploadTask
import java.io.File

class UploadPlugin : CordovaPlugin() {

    /**
     * Request codes compared in onActivityResult; a result with any other code skips the extension
     * check and the file is kept as it is.
     */
    private val REQUEST_VIDEO = 102
    private val REQUEST_PDF = 103

    /**
     * Holds the callback of the latest execute, which sendResult and sendCancel reply through, so
     * a newer call takes over the replies of an older one.
     */
    var callbackContext: CallbackContext? = null
    /**
     * onActivityResult replaces this list on each successful pick, so it holds exactly one file
     * when that path calls checkAndUpload.
     */
    var selectedFiles: ArrayList<File> = ArrayList()
    var maxCount: Int = 1
    var fileType: String = "IMAGE"
    var detailId: String = ""

    override fun execute(action: String, args: JSONArray, callbackContext: CallbackContext): Boolean {
        this.callbackContext = callbackContext
        if ("jsmcUpload" == action) {
            var argsValid = true
            try {
                val jsonObject = args.getJSONObject(0)
                // Any type other than 2 or 3, including a missing one, means image.
                val type = jsonObject.optInt("type", 1) // 1-图片 2-视频 3-PDF
                fileType = when (type) {
                    2 -> "VIDEO"
                    3 -> "PDF"
                    else -> "IMAGE"
                }
                if ("VIDEO" == fileType) {
                    detailId = jsonObject.optString("detailId", "")
                    // Only video requires detailId; an empty one answers the page and stops before
                    // any picker starts.
                    if ("" == detailId) {
                        sendResult("必传参数为空")
                        argsValid = false
                    } else {
                        maxCount = jsonObject.optInt("maxNumPic", 1)
                    }
                } else {
                    maxCount = jsonObject.optInt("maxNumPic", 1)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                sendResult("必传参数为空")
                argsValid = false
            }

            if (argsValid) {
                when (fileType) {
                    "VIDEO" -> cordova.activity.runOnUiThread(UploadStarter(this, 1))
                    "IMAGE" -> cordova.activity.runOnUiThread(UploadStarter(this, 0))
                    "PDF" -> cordova.activity.runOnUiThread(UploadStarter(this, 2))
                }
            }
            return true
        }
        // Unknown actions return false here without asking the base class.
        return false
    }

    fun showPickerDialog() {
        val context = cordova.activity
        val launcher = ActivityLauncher.from(context)
        launcher.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        launcher.rationale("用于选择照片或视频")
        launcher.request(PermissionResultHandler(0, this))
    }

    fun checkAndUpload() {
        val networkOk = NetworkUtils.isNetworkConnected()

        if (!networkOk) {
            // With no network only a toast is shown, and the page callback is left unanswered.
            Toast.makeText(cordova.activity, "网络连接异常！", Toast.LENGTH_SHORT).show()
            return
        }

        if (selectedFiles.isEmpty()) {
            sendResult("未选择文件")
            return
        }

        when (fileType) {
            "PDF" -> {
                val multiMap = HashMap<String, Any?>()
                // Only the first selected file is sent for PDF and video.
                multiMap["file"] = selectedFiles[0]
                scope {
                    UploadRecordTask(multiMap, this@UploadPlugin).record()
                }
            }

            "VIDEO" -> {
                val videoPath = selectedFiles[0].path
                val size = AppUtils.toFileOrNull(videoPath)?.takeIf { it.exists() && it.isFile }?.length() ?: -1L
                // 524288000 bytes is 500 × 1024 × 1024; a path that cannot be resolved gets size
                // -1 and passes this check.
                if (size > 524288000L) {
                    sendResult("视频大小不能超过500M")
                } else if (!videoPath.endsWith("mp4") && !videoPath.endsWith("avi") && !videoPath.endsWith("mov")) {
                    sendResult("视频格式不正确")
                } else {
                    val multiMap = HashMap<String, Any?>()
                    multiMap["file"] = selectedFiles[0]
                    scope {
                        VideoUploadTask(multiMap, this@UploadPlugin).upload()
                    }
                }
            }

            "IMAGE" -> {
                var result = ""
                // Limitation: Maximum file size of 10MB
                for (file in selectedFiles) {
                    val filePath = file.path
                    val isValidFormat =
                        filePath.endsWith("png") || filePath.endsWith("jpg") || filePath.endsWith("jpeg")
                    if (!isValidFormat) {
                        result = "图片格式不正确"
                        break
                    }
                    val size = AppUtils.toFileOrNull(file.path)?.takeIf { it.exists() && it.isFile }?.length() ?: -1L
                    // 10485760 bytes is 10 × 1024 × 1024.
                    if (size > 10485760L) {
                        result = "图片大小不能超过10M"
                        break
                    }
                }
                if (result != "") {
                    sendResult(result)
                    return // Exit the function if there's a result
                }
                val multiMap = HashMap<String, Any?>()
                multiMap["file"] = selectedFiles[0]
                scope {
                    UploadFileTask(this@UploadPlugin).upload(this)
                }
            }
        }
    }

    /**
     * A JSONException from put is only logged, and the callback stays unanswered.
     */
    fun sendResult(message: String?) {
        try {
            val resultObject = JSONObject()
            resultObject.put("result", message)
            callbackContext?.success(resultObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * A cancel is still sent through success, so pages must read "result" to tell it from an
     * upload reply.
     */
    fun sendCancel() {
        val resultObject = JSONObject()
        resultObject.put("result", "cancel")
        resultObject.put("message", "用户已取消")
        callbackContext?.success(resultObject)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Any result code other than RESULT_OK, for any request code, is reported as a cancel.
        if (resultCode == Activity.RESULT_OK) {
            selectedFiles = ArrayList<File>()
            val uri = intent?.getData()
            // A RESULT_OK without a Uri produces no reply at all.
            if(uri!=null){
                val context = cordova.activity
                val file = AppUtils.getFileFromUri(context, uri)
                when(requestCode){
                    REQUEST_VIDEO -> {
                        val videoPath = file.path
                        if (!videoPath.endsWith("mp4") && !videoPath.endsWith("avi") && !videoPath.endsWith("mov")) {
                            sendResult("视频格式不正确")
                            return
                        }
                    }
                    REQUEST_PDF -> {
                        val filePath = file.path
                        // Suffix match only, so "report.PDF" is rejected.
                        val isPDF = filePath.endsWith("pdf")
                        if(!isPDF){
                            sendResult("文件格式不正确")
                            return
                        }
                    }
                }
                selectedFiles.add(file)
                checkAndUpload()
            }
        } else {
            sendCancel()
        }
    }
}
