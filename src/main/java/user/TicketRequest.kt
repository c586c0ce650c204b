/*
 * Resolves the React promise with a ticket from the module's user service, or with an empty string
 * when no H5 user info exists.
 */
package user

import com.facebook.react.bridge.Promise
import com.eldero.jmportal.rtn.user.TBMUserModule
import kotlinx.coroutines.CoroutineScope

class TicketRequest(val reactWeak: TBMUserModule, val promise: Promise?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userInfo = reactWeak.jisUserService?.userInfoFromH5
        if (null == userInfo) {
            promise?.resolve("")
            return
        }
        // If the service is gone by now, the promise resolves with null.
        val ticket = reactWeak.jisUserService?.requestUserTicket(userInfo)
        promise?.resolve(ticket)
    }
}
