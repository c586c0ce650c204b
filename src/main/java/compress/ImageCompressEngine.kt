package compress

import android.content.Context
import android.net.Uri
import app.camera.picker.ErrorCallback
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * PictureSelector's compress step on Luban: pictures over 100 KB are compressed, each answered as
 * (source, compressed path); a failure answers the source with no path through ErrorCallback.
 * [kind] is the caller's number for its picker; all kinds compress alike.
 */
class ImageCompressEngine(private val kind: Int) : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
            override fun onStart() {}

            override fun onSuccess(source: String, compressFile: File) {
                call?.onCallback(source, compressFile.absolutePath)
            }

            override fun onError(source: String, e: Throwable) = ErrorCallback(call, kind).onFailure(source, e)
        }).launch()
    }
}
