/*
 * Records one source's latest value in its shared ref and, once both refs are non-null, writes
 * their combination to the target; a null clears the target.
 */
package app.bridge2

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class CombineObserver<T>(
    private val mode: Int,
    private val ownValue: Ref.ObjectRef<T?>,
    private val otherValue: Ref.ObjectRef<T?>,
    private val target: MediatorLiveData<T?>,
    private val combiner: (T, T) -> T
) : Function1<T?, Unit> {
    override fun invoke(value: T?) {
        ownValue.element = value
        val other = otherValue.element

        // Mode 1 swaps the arguments, so the first source's value is always the combiner's left
        // operand.
        if (mode == 0) {
            when {
                value == null && target.value != null -> target.value = null
                value != null && other != null -> target.value = combiner(value, other)
            }
        } else {
            when {
                value == null && target.value != null -> target.value = null
                other != null && value != null -> target.value = combiner(other, value)
            }
        }
    }
}
