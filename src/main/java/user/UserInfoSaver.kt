package user

import android.app.Activity
import com.facebook.react.bridge.Promise
import com.eldero.android.platform.eventbus.sendEvent
import com.eldero.jmportal.rtn.user.TBMUserModule
import holder.LoginEvent
import kotlinx.coroutines.CoroutineScope

class UserInfoSaver(
    private val reactWeak: TBMUserModule,
    private val account: String,
    private val promise: Promise?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing user service counts as a failed save.
        val success = reactWeak.jisUserService?.run {
            saveUserInfo(account)
        } ?: false
        if (success) {
            sendEvent(LoginEvent)
            promise?.resolve("保存用户信息成功")
            // On success the current activity, if any, closes with RESULT_OK after the event and
            // promise.
            reactWeak.reactContext.currentActivity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            promise?.resolve("保存用户信息失败")
        }
    }
}
