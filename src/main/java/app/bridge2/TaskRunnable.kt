/*
 * Runnable whose kind selects a job from untyped constructor arguments, each cast to what that
 * kind expects. Kind 0 posts a value to a mediator only when it changed, and kind 2 sets a lazy
 * delegate's value. Other kinds request storage write permission, then download a file or save an
 * image, reporting results through the Cordova callback.
 */
package app.bridge2

import android.Manifest
import android.os.Environment
import androidx.lifecycle.MediatorLiveData
import app.download.downloadFileCoroutine
import app.download.FileDownloadTask
import app.download.SaveImageTask
import launcher.ActivityLauncher
import com.eldero.android.platform.network.utils.scope
import com.eldero.android.platform.serializer.serialize.delegate.SerialLazyDelegate
import com.eldero.jmportal.business.jssdk.download.DownPlugin
import org.apache.cordova.CallbackContext
import java.io.File
import kotlin.jvm.internal.Ref

internal class TaskRunnable(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val value: Any?,
    private val extra: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val old = primary as Ref.ObjectRef<Any?>
                val areEqual = secondary as (Any?, Any?) -> Boolean
                val distinctMediator = extra as MediatorLiveData<Any?>
                // The UNSET sentinel makes the first value always pass. Later values pass only
                // when areEqual reports a change, so 5 followed by 5 posts once.
                if (old.element === LiveDataUtils.UNSET || !areEqual(old.element, value)) {
                    old.element = value
                    // postValue, unlike setValue, may be called from any thread.
                    distinctMediator.postValue(value)
                }
            }
            // The router core has no RouterResult/RouterErrorResult/RouterRequest/RouterUtil.dispatchResult
            // (nothing builds kind 1): RouterUtil.dispatchResult(primary, secondary, value, extra)
            1 -> throw UnsupportedOperationException("router result dispatch is not in the router core")
            2 -> (primary as SerialLazyDelegate<Any?>).setValue(
                extra,
                secondary as kotlin.reflect.KProperty<*>,
                value
            )
            else -> {
                val plugin = secondary as DownPlugin
                val s = value as String?
                val fileType = (primary as Ref.ObjectRef<String?>).element
                val context = extra as CallbackContext
                val cordovaActivity = plugin.cordova.activity
                val request = ActivityLauncher.from(cordovaActivity)
                val launcher = request
                launcher.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // Any fileType other than "file", null included, gets the image rationale.
                launcher.rationale(
                    if (fileType == "file") {
                        "用于下载文件到本地"
                    } else {
                        "用于保存图片到本地"
                    }
                )
                launcher.request { granted ->
                    if (granted) {
                        if (fileType == "file") {
                            // A null or empty URL ends with a failure result and an empty message
                            // before any file work.
                            if (s != null) {
                                if (s == "") {
                                    DownPlugin.sendResult(context, false, "")
                                    return@request
                                }
                            } else {
                                DownPlugin.sendResult(context, false, "")
                                return@request
                            }

                            val fileName = Ref.ObjectRef<String?>()
                            // Takes the text after the last slash, then drops any query, so
                            // "/x/a.pdf?t=1" gives "a.pdf". With no slash, lastIndexOf is -1, so
                            // the whole string is kept.
                            fileName.element = s.substring(s.lastIndexOf("/") + 1)
                            if (fileName.element!!.contains("?")) {
                                fileName.element =
                                    fileName.element!!.substring(0, fileName.element!!.indexOf("?"))
                            }

                            // Files go to the Download folder under external storage, which is
                            // created first if missing.
                            val dirPath = Environment.getExternalStorageDirectory().path + "/Download/"
                            val file = File(dirPath)
                            if (!file.exists()) {
                                file.mkdir()
                            }

                            // Android Q and lower use downloadFileCoroutine. Newer versions run
                            // FileDownloadTask, which receives the fileName ref itself rather than
                            // its current string.
                            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q) {
                                scope {
                                    downloadFileCoroutine(plugin, s, dirPath, fileName.element, context)
                                }
                            } else {
                                scope {
                                    FileDownloadTask(dirPath, fileName, plugin, s, context).run()
                                }
                            }
                        } else {
                            // Any fileType other than "file" saves an image, and a null URL is
                            // passed as an empty string.
                            scope {
                                SaveImageTask(plugin, context, s.orEmpty()).run()
                            }
                        }
                    } else {
                        // Denied permission reports failure with a message instead of the empty
                        // one used for a bad URL.
                        DownPlugin.sendResult(context, false, "权限被拒绝")
                    }
                }
            }
        }
    }
}
