/*
 * Reads the response's Content-Type header and parses it into a MediaType, yielding null when
 * absent or unparsable.
 */
package app.http.header

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * MediaType from the Content-Type header.
 */
class ContentTypeProvider(
    val response: HttpResponseHolder,
) : () -> MediaType? {
    override fun invoke(): MediaType? = response.headers["Content-Type"]?.toMediaTypeOrNull()
}
