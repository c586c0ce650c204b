/*
 * Saves the account through the user service and reports the outcome through answer; on success it
 * also broadcasts LoginEvent and closes the current activity with RESULT_OK.
 */
package user

import android.app.Activity
import app.bridge.UserService
import com.eldero.android.platform.eventbus.sendEvent
import holder.LoginEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the login data the login page hands over (DHRTNUser.userLoginSuccess, LoginPlugin
 * userLoginSuc) and answers through [answer].
 */
class UserInfoSaver(
    private val userService: UserService?,
    private val account: String,
    private val currentActivity: () -> Activity?,
    private val answer: (String) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val success = userService?.run {
            saveUserInfo(account)
        } ?: false
        if (success) {
            sendEvent(LoginEvent)
            answer("保存用户信息成功")
            // With no current activity, the event and answer still go out; only the finishing step
            // is skipped.
            currentActivity()?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            answer("保存用户信息失败")
        }
    }
}
