package com.eldero.android.platform.network

import com.eldero.android.platform.network.request.BodyRequest
import com.eldero.android.platform.network.request.RequestMethod

/** Builds requests for the caller to execute on its own thread. */
object GNetSync {
    fun post(path: String, tag: Any? = null, block: BodyRequest.() -> Unit = {}): BodyRequest =
        BodyRequest().apply {
            setPath(path)
            setMethod(RequestMethod.POST)
            tag(tag)
            block()
        }
}
