package voice

import android.Manifest
import android.media.AudioFormat
import android.os.Build
import android.os.Environment
import com.eldero.jmportal.business.jssdk.voice.VoicePlugin
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import launcher.ActivityLauncher
import org.apache.cordova.CallbackContext
import org.json.JSONObject
import java.io.File

/**
 * startVoice (app.concurrent.TaskRunnable kind 14 and MultiActionLambda case 11): the record and
 * storage permissions, then the recorder, set up once per plugin (WAV, 16 kHz, 16-bit PCM, the
 * app's Music folder, or the files folder without external storage, each finished file to
 * VoiceStartRunnable), is started. "开始录音" answers the start, "开始录音失败" a failed one; a refusal
 * answers {result: "未开启录音权限"}.
 */
fun startVoice(plugin: VoicePlugin, context: CallbackContext?) {
    val activity = plugin.cordova.activity
    val request = ActivityLauncher.from(activity)
    // API 33 (Android 13) and later never grant READ_EXTERNAL_STORAGE, so only the microphone is requested there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) request.permissions(Manifest.permission.RECORD_AUDIO)
    else request.permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
    request.rationale("用于录音", "用于保存录音文件").request { granted ->
            if (!granted) {
                context?.success(JSONObject().put("result", "未开启录音权限"))
                return@request
            }
            plugin.recording = true
            try {
                if (plugin.recorderHolder == null) {
                    val recorder = RecordManager.getInstance()
                    recorder.init(activity.application, true)
                    recorder.changeFormat(RecordConfig.RecordFormat.WAV)
                    recorder.changeRecordConfig(recorder.getRecordConfig().setSampleRate(16000))
                    recorder.changeRecordConfig(recorder.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT))
                    recorder.changeRecordDir((activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC) ?: activity.filesDir).absolutePath + File.separator)
                    recorder.setRecordResultListener(VoiceRecorder.Holder(plugin))
                    plugin.recorderHolder = recorder
                }
                plugin.recorderHolder?.start()
                context?.success("开始录音")
            } catch (e: Exception) {
                plugin.recording = false
                e.printStackTrace()
                context?.error("开始录音失败")
            }
        }
}
