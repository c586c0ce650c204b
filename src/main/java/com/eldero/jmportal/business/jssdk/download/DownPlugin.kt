/*
 * Classifies a URL from the page as "image" or "file" and posts a TaskRunnable to the UI thread.
 * The runnable gets that type, the plugin, the URL and the callback. The companion holds
 * downloadFile, which loads a URL into a Drawable with Coil, and sendResult, which replies with a
 * JSON object holding result and path.
 */
package com.eldero.jmportal.business.jssdk.download

import app.bridge2.TaskRunnable
import app.util3.AppUtils
import kotlin.jvm.internal.Ref
import coil.ImageLoader
import coil.request.ImageRequest
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 描述：下载文件
 */
class DownPlugin : CordovaPlugin() {

    @Throws(JSONException::class)
    override fun execute(action: String?, data: JSONArray?, callbackContext: CallbackContext?): Boolean {
        when (action) {
            "downloadFiles" -> {
                val fileUrl = data?.getString(0)
                // The type is kept in a mutable Ref.ObjectRef holder, and that holder is what
                // TaskRunnable receives.
                val downloadType = Ref.ObjectRef<String>().apply { element = "" }
                if (!fileUrl.isNullOrEmpty()) {
                    // The text after the last dot is tested with case-sensitive endsWith. So
                    // "x.JPG" is "file" and "a.png?x=1" is "file", while "x.jpeg" is "image". With
                    // no dot, the whole URL is tested, so "h/pic_png" counts as an image.
                    val fileUrlPrefix = fileUrl.substring(fileUrl.lastIndexOf(".") + 1)
                    downloadType.element = when {
                        fileUrlPrefix.endsWith("jpg") ||
                                fileUrlPrefix.endsWith("png") ||
                                fileUrlPrefix.endsWith("gif") ||
                                fileUrlPrefix.endsWith("jpeg") ||
                                fileUrlPrefix.endsWith("bmp") ||
                                fileUrlPrefix.endsWith("webp") ||
                                fileUrlPrefix.endsWith("svg") -> "image"

                        else -> "file"
                    }
                    cordova.activity.runOnUiThread(TaskRunnable(3, downloadType, this, fileUrl, callbackContext))
                }
                // A null or empty URL still returns true but sends no callback reply.
                return true
            }

        }
        return super.execute(action, data, callbackContext)
    }

    companion object {
        suspend fun downloadFile(plugin: DownPlugin, url: String): android.graphics.drawable.Drawable? {
            return try {
                val database = ImageLoader(AppUtils.app)
                val builder = ImageRequest.Builder(AppUtils.app).data(url)
                val request = builder.build()
                // A new ImageLoader is built on each call. Any exception is printed and gives
                // null.
                database.execute(request).drawable
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun sendResult(context: CallbackContext?, success: Boolean, path: String?) {
            context?.let {
                try {
                    JSONObject().apply {
                        put("result", success)
                        put("path", path)
                        it.success(this)
                    }
                } catch (e: JSONException) {
                    it.error("下载文件失败")
                    // After the error reply, the JSONException is rethrown to the caller as a
                    // RuntimeException.
                    throw RuntimeException(e)
                }
            }
        }
    }

}
