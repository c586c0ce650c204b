package com.eldero.android.platform.architecture.domain

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Events go in through [transmit], are handled in [onHandle], and results go out through
 * [sendResult] to every [receive]r whose owner is still alive. Results sent while nobody collects
 * are dropped.
 */
abstract class MVIDispatcher<E> : ViewModel() {

    private val results = MutableSharedFlow<E>(extraBufferCapacity = 64)

    open fun transmit(event: E) {
        viewModelScope.launch { onHandle(event) }
    }

    /** Open with an empty body: GNetMVIDispatcher is an open class that does not override it. */
    open suspend fun onHandle(event: E) {}

    suspend fun sendResult(event: E) {
        results.emit(event)
    }

    /** Collects in the owner's lifecycleScope, so it stops when the owner is destroyed. */
    fun receive(owner: LifecycleOwner, observer: (E) -> Unit) {
        owner.lifecycleScope.launch {
            results.collect { observer(it) }
        }
    }
}
