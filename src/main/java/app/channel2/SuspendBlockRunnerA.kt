/*
 * Calls the stored block with the given scope as receiver and the value captured at construction.
 */
package app.channel2

import kotlinx.coroutines.CoroutineScope

class SuspendBlockRunnerA(
    private val block: suspend CoroutineScope.(Any?) -> Unit,
    private val value: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block(scope, value)
    }
}
