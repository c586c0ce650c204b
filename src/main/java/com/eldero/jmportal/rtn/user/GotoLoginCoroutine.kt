package com.eldero.jmportal.rtn.user

import com.facebook.react.bridge.Promise
import holder.LoginStatusHolder
import kotlinx.coroutines.CoroutineScope

/**
 * DHRTNUser.gotoLoginPage's answer: the login screen's result as the RN page posts it
 * (LoginStatusHolder 1 signed in, 2 cancelled) settles the promise with that status, and the
 * module's collector ends.
 */
class GotoLoginCoroutine(private val module: TBMUserModule, private val promise: Promise?) :
    suspend (CoroutineScope, LoginStatusHolder) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, holder: LoginStatusHolder) {
        promise?.resolve(holder.status.toString())
        module.job?.cancel()
    }
}
