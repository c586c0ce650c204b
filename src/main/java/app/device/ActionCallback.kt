/*
 * Wraps a callback as a generic (Any?) -> Any? function whose handling of the argument depends on
 * kind: kinds 0 and 1 return Unit, kind 2 returns the callback result as text, and any other kind
 * returns a Throwable or null.
 */
package app.device

import android.view.View
import com.eldero.android.platform.architecture.ui.fragment.dialog.DialogManager

class ActionCallback(private val kind: Int, private val callback: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> callback(argument as Boolean)
            1 -> {
                // Only checks the type, since the View itself is never used; a non-View argument
                // throws ClassCastException.
                argument as View
                callback(false)
                DialogManager.dismiss()
            }

            2 -> {
                return callback(argument).toString()
            }

            else -> {
                (argument as Throwable).also { err ->
                    // 仅当新异常保留了原异常信息时才采用，否则返回 null
                    return kotlin.runCatching {
                        (callback(err) as Throwable).let { res ->
                            if (err.message == res.message || res.message == err.toString()) res else null
                        }
                    }.getOrNull()
                }
            }
        }
        return Unit
    }
}
