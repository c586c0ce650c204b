/*
 * Handles each transmitted event by launching `onHandle` in a coroutine on the scope
 * `netLifeScope` returns for this dispatcher; `transmit` is final, so subclasses cannot replace
 * this path.
 */
package com.eldero.android.app.jim.base.domain

import com.eldero.android.platform.architecture.domain.MVIDispatcher
import com.eldero.android.platform.network.utils.netLifeScope

open class GNetMVIDispatcher<
        E,
        > : MVIDispatcher<E>() {

    companion object {
        const val MODE = 0
    }

    final override fun transmit(event: E) {
        var gScope = netLifeScope(this)
        gScope.launch { onHandle(event) }
    }
}
