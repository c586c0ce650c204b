/*
 * Logs any exception raised in a scope through LogDog at error level; the scope is ignored.
 */
package app.analytics

import com.eldero.android.platform.logdog.LogDog
import com.eldero.android.platform.network.scope.GScope

/** 作用域内出现异常时打印错误日志。 */
object ScopeErrorLogger : (GScope, Throwable) -> Unit {

    override fun invoke(scope: GScope, e: Throwable) {
        LogDog.e(e)
    }
}
