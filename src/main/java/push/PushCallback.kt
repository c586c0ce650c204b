package push

import app.prefs2.AppConfig
import com.eldero.android.jms.push.api.JmsPushSettingCallback
import com.eldero.android.jms.push.util.JmsLog
import com.facebook.react.bridge.Promise

/**
 * Answers the RN module's disablePush (kind 0) or enablePush (kind 1) promise: true once the push
 * channel has taken the setting (stored as AppConfig.pushEnabled), false when it failed.
 */
class PushCallback(private val promise: Promise?, private val kind: Int) : JmsPushSettingCallback {

    override fun onSuccess() {
        JmsLog.i("PushCallback", if (kind == 1) "push enabled" else "push disabled")
        AppConfig.pushEnabled = kind == 1 // what DHRTNPush.isPushEnabled answers
        promise?.resolve(true)
    }

    override fun onFailure(code: Long, msg: String) {
        JmsLog.e("PushCallback", "push setting $kind failed, code=$code, msg=$msg")
        promise?.resolve(false)
    }
}
