package voice

import android.os.Handler
import android.os.Looper
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener
import java.io.File

/** One finished recording: the recorder's [file] and the [holder] whose plugin keeps and uploads it (VoiceStartRunnable). */
class VoiceRecorder(val holder: Holder?, val file: File?) {
    /** The recorder's result listener for a VoicePlugin: each finished file goes to VoiceStartRunnable on the main thread. */
    class Holder(val plugin: Any) : RecordResultListener {
        override fun onResult(result: File?) {
            Handler(Looper.getMainLooper()).post(VoiceStartRunnable(VoiceRecorder(this, result)))
        }
    }
}
