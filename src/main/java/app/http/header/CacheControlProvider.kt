package app.http.header

import okhttp3.CacheControl

/**
 * CacheControl from the response headers.
 */
class CacheControlProvider(
    val response: HttpResponseHolder,
) : () -> CacheControl {
    override fun invoke(): CacheControl = CacheControl.parse(response.headers)
}
