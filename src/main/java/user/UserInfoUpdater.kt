package user

import app.bridge.UserService
import com.eldero.android.platform.eventbus.sendEvent
import holder.LoginEvent
import kotlinx.coroutines.CoroutineScope

/** Fetches the user details again (DHRTNUser.userInfoUpdate, LoginPlugin updateUserInfo). */
class UserInfoUpdater(
    private val userService: UserService?,
    private val account: String,
    private val answer: (String) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val success = userService?.run {
            // The user type defaults to 1 when the service reports none.
            requestUserDetail(account, userService.userType ?: 1)
        } ?: false
        // On failure, or without a service, no LoginEvent is sent and the answer says so.
        if (success) {
            sendEvent(LoginEvent)
            answer("更新用户信息成功")
        } else {
            answer("更新用户信息失败")
        }
    }
}
