package com.eldero.android.platform.network.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.eldero.android.platform.network.scope.GScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [block] on the IO dispatcher and returns its result. */
suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/** Launches [block]; a failure goes to the scope's catch handler or the log. */
fun scope(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): GScope =
    GScope(dispatcher).launch(block)

/** [scope] for network work: a failed request goes to the catch handler or the log, never crashes. */
fun scopeNet(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): GScope =
    scope(dispatcher, block)

/** [scope] cancelled when this owner reaches [lifeEvent]. */
fun LifecycleOwner.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): GScope {
    val scope = GScope(dispatcher)
    lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == lifeEvent) scope.cancel() })
    return scope.launch(block)
}

/** A scope cancelled when [viewModel] is cleared. */
fun netLifeScope(viewModel: ViewModel, dispatcher: CoroutineDispatcher = Dispatchers.Main): GScope =
    GScope(dispatcher).also { scope -> viewModel.addCloseable { scope.cancel() } }

/** Runs [block] on the main thread: now if already there, else posted. */
fun runOnMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}
