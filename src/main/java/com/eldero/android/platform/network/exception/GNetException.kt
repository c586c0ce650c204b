package com.eldero.android.platform.network.exception

import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** A GNet request failed; [request] is the request that was sent. */
open class GNetException(val request: Request, message: String? = null, cause: Throwable? = null) :
    IOException(message, cause) {
    override fun getLocalizedMessage(): String = "${request.url} ${message.orEmpty()}"
}

/** The response could not be converted to the requested type. */
open class ConvertException(val response: Response, message: String? = null, cause: Throwable? = null) :
    GNetException(response.request, message, cause)

/** The server refused the request's params (HTTP 4xx). */
class RequestParamsException(val response: Response, message: String? = null) : GNetException(response.request, message)

/** The server failed (HTTP 5xx). */
class ServerResponseException(val response: Response, message: String? = null) : GNetException(response.request, message)
