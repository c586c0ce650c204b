/*
 * For kind 0, runs a TaskRunnable with the incoming value on the given executor; for other kinds,
 * refines first when it is a TypeHolder.
 */
package app.bridge2

import androidx.lifecycle.MediatorLiveData
import app.descriptor.TypeHolder
import app.refine.TypeRefinement
import java.util.concurrent.Executor

internal class DownloadPermissionHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val executor = first as Executor
                // second is the last-value ref, third the equality check and fourth the mediator,
                // as TaskRunnable kind 0 expects.
                executor.execute(TaskRunnable(0, second, third, p1, fourth as MediatorLiveData<Any?>))
                Unit
            }
            else -> {
                val codeType = if (first is TypeHolder) first else null
                if (codeType != null) {
                    TypeRefinement.refine(codeType)
                }
                null
            }
        }
    }
}
