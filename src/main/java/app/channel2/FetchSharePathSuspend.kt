package app.channel2

import android.util.Log
import app.prefs2.AppConfig
import com.eldero.jmportal.utils.ShareImageSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchSharePath() {
    // The image is saved on the IO dispatcher; a null path keeps the previous AppConfig value but
    // is still logged.
    val sharePath = withContext(Dispatchers.IO) {
            ShareImageSaver().saveLocalImage()
    }
    if (sharePath != null) {
        AppConfig.INSTANCE.shareImagePath = sharePath
    }
    Log.i("ShareImage", "默认分享图片路径$sharePath")
}
