package com.eldero.android.platform.network.internal

import kotlinx.coroutines.Deferred

/** Wraps a request's Deferred; [await] returns its result or rethrows its failure. */
class GNetDeferred<M>(private val deferred: Deferred<M>) {
    suspend fun await(): M = deferred.await()
}
