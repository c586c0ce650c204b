/*
 * Runs one FetchAgreementCoroutine fetch inside withIO, passing params and promise through
 * unchanged; callers must already be in a coroutine.
 */
package app.agreement.bridge

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.eldero.android.platform.network.utils.withIO

class FetchAgreementLauncher(
    private val params: ReadableMap,
    private val promise: Promise?
) {
    suspend fun launch() {
        withIO {
            FetchAgreementCoroutine(params, promise).fetch()
        }
    }
}
