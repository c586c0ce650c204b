package androidx.lifecycle

import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] that forwards every changed value to [callback].
 *
 * @param callback The callback that is invoked when the observed value is changed.
 */
public class ObserverAdapter<T>(public val callback: (T) -> Unit) : Observer<T>, FunctionAdapter {
    /**
     * Exposing the callback lets equality compare wrapped functions instead of adapter instances.
     */
    public override fun getFunctionDelegate(): Function1<T, Unit> = callback

    /**
     * Two adapters wrapping the same callback are equal, and hashCode follows the callback to
     * match.
     */
    public override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

    public override fun hashCode(): Int = callback.hashCode()

    public override fun onChanged(`value`: T) {
        callback.invoke(value)
    }
}
