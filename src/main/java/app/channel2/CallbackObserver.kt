/*
 * Wraps a logging lambda as a LiveData observer, so each changed value is written to the info log
 * under the "demo" tag.
 */
package app.channel2

import androidx.lifecycle.Observer
import android.util.Log
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver : Observer<Any?>, FunctionAdapter {
    private val callback: (Any?) -> Unit = { Log.i("demo", "$it") }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun onChanged(value: Any?) {
        this@CallbackObserver.callback(value)
    }

    /**
     * Equality goes by the wrapped lambda, so observers that share it count as one observer, and
     * hashCode uses the same lambda to stay consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            callback == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return callback.hashCode();
    }
}
