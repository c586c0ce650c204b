package app.push

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.bridge.PushService
import com.eldero.android.jms.push.JmsPushConstant
import com.eldero.android.jms.push.PushAgent
import com.eldero.android.jms.push.api.JmsPushAliasCallback
import com.eldero.android.jms.push.api.JmsPushClickActionCallback
import com.eldero.android.jms.push.api.JmsPushRegisterCallback
import com.eldero.android.jms.push.util.JmsLog

/**
 * LaunchActivity's PushService (found through ServiceLoader): registers the device for push (the
 * agent is pre-initialized by the application), binds the device id as alias once the token is
 * uploaded, and acts on the notification click that opened the activity.
 */
class AppPushService : PushService {

    override fun initPush(activity: Activity) {
        val agent = PushAgent.instance(activity.application)
        val alias = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        agent.init(object : JmsPushRegisterCallback {
            override fun onSuccess() {
                JmsLog.i(TAG, "push registered")
                if (alias.isNotEmpty()) agent.setAlias(alias, object : JmsPushAliasCallback {
                    override fun onMessage(isBind: Boolean, code: Long, msg: String) {
                        JmsLog.i(TAG, "alias $alias bound=$isBind, code=$code, msg=$msg")
                    }
                })
            }

            override fun onFailed(code: Long, msg: String) {
                JmsLog.e(TAG, "push register failed, code=$code, msg=$msg")
            }
        })
        activity.intent?.extras?.let { agent.handleMsgClickAction(it, ClickActions(activity)) }
    }

    /** clickAction 0, 1 and 2: open the app, the web address, or the activity named by class. */
    private class ClickActions(private val activity: Activity) : JmsPushClickActionCallback {
        override fun onOpenApp() {
            activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
                activity.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED))
            }
        }

        override fun onOpenUrl(url: String) {
            if (url.isNotEmpty()) try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (ignored: ActivityNotFoundException) {
            }
        }

        override fun onOpenActivity(action: String, content: String) {
            if (action.isEmpty()) return
            activity.startActivity(
                Intent().setClassName(activity, action)
                    .putExtra(JmsPushConstant.KEY_OPEN_ACTIVITY_PARAMS, content)
            )
        }
    }

    private companion object {
        const val TAG = "AppPushService"
    }
}
