/*
 * Serves as a cancellation callback whose three untyped slots are cast by mode: 0 removes a
 * pre-draw listener, 1 reports a held element to the channel's undelivered handler, and any other
 * mode calls a handler stored in first.
 */
package view

import android.view.ViewTreeObserver
import channel.ElementChannel
import channel.NO_ELEMENT
import kotlin.coroutines.CoroutineContext
import select.SelectCall
import util.notifyUndelivered

/** Cancellation handler shared by several callers; [mode] selects which one runs. */
class ViewDisposer(
    val mode: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : (Throwable?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(cause: Throwable?) {
        // Each caller must fill the slots with the types its mode expects, or the casts throw
        // ClassCastException.
        when (mode) {
            0 -> {
                val host = first as ViewHost
                val viewTreeObserver = second as ViewTreeObserver
                val listener = third as ViewTreeObserver.OnPreDrawListener
                if (viewTreeObserver.isAlive) { // the captured observer may be dead; fall back to the view's current one
                    viewTreeObserver.removeOnPreDrawListener(listener)
                } else {
                    host.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
            // NO_ELEMENT marks that no element was held, so nothing is reported then.
            1 -> if (first !== NO_ELEMENT) {
                // Here first is the element, second the channel and third the select call
                // supplying the context.
                notifyUndelivered((second as ElementChannel).undeliveredHandler, first, (third as SelectCall).context)
            }
            else -> notifyUndelivered(first as (Any?) -> Unit, second, third as CoroutineContext)
        }
    }
}
