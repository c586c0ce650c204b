package user

import com.facebook.react.bridge.Promise
import com.eldero.android.platform.eventbus.sendEvent
import com.eldero.jmportal.rtn.user.TBMUserModule
import holder.LoginEvent
import kotlinx.coroutines.CoroutineScope

class UserInfoUpdater(
    private val reactWeak: TBMUserModule,
    private val account: String,
    private val promise: Promise?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val success = reactWeak.jisUserService?.run {
            // The user type defaults to 1 when the service reports none.
            requestUserDetail(account, reactWeak.jisUserService?.userType ?: 1)
        } ?: false
        // On failure, or without a service, no LoginEvent is sent and the promise is left
        // unresolved.
        if (success) {
            sendEvent(LoginEvent)
            promise?.resolve("更新用户信息成功")
        }
    }
}
