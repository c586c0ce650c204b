package app.bridge2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

object LiveDataUtils {
    /**
     * Identity sentinel, compared with ===, meaning nothing has been posted yet. It equals no real
     * value.
     */
    @JvmField
    val UNSET = Any()

    @JvmStatic
    fun <T> LiveData<T>.mergeDistinct(other: LiveData<T>, combiner: (T, T) -> T): MediatorLiveData<T?> {
        /*
         * Uses a Mediator to combine the latest values of both liveDatas with [combiner].
         * When a source emits null, the merged value is reset to null.
         */
        val distinctMediator = MediatorLiveData<T?>()

        // Distinct1 and 2 hold the latest value received from each source
        val distinct1 = Ref.ObjectRef<T?>()
        // Both refs start null, so each source counts as empty until it emits.
        val distinct2 = Ref.ObjectRef<T?>()

        // First source
        val observer1 = CombineObserver(0, distinct1, distinct2, distinctMediator, combiner)
        // Modes 0 and 1 keep this source's value first, so the result is always
        // combiner(thisValue, otherValue).
        distinctMediator.addSource(this) { value -> observer1(value) }

        // Second source
        val observer2 = CombineObserver(1, distinct2, distinct1, distinctMediator, combiner)
        distinctMediator.addSource(other) { value -> observer2(value) }

        return distinctMediator
    }
}
