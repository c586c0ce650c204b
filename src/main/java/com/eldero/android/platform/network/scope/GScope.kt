package com.eldero.android.platform.network.scope

import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * A scope whose coroutines' failures go to the [catch] handler, or are logged when there is none.
 * Cancelling it cancels every coroutine launched in it.
 */
open class GScope(dispatcher: CoroutineDispatcher = Dispatchers.Main) : CoroutineScope {
    private var onError: (GScope.(Throwable) -> Unit)? = null
    private val handler = CoroutineExceptionHandler { _, e -> onError?.invoke(this, e) ?: Log.e("GNet", "scope failed", e) }
    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob() + handler

    fun launch(block: suspend CoroutineScope.() -> Unit): GScope = apply { (this as CoroutineScope).launch(block = block) }

    @JvmName("catch_")
    fun `catch`(block: GScope.(Throwable) -> Unit): GScope = apply { onError = block }

    fun cancel() = (this as CoroutineScope).cancel()
}
