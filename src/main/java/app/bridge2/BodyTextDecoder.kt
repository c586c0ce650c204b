package app.bridge2

import app.http.body.BodyDecoder
import okhttp3.Headers
import okhttp3.MediaType
import okio.Buffer
import okio.ByteString
import java.io.EOFException
import java.util.Locale

/**
 * Decodes bodies as plain text.
 */
internal object BodyTextDecoder : BodyDecoder {
    /**
     * Returns [bytes] as a string in the charset of [contentType] (UTF-8 if it names none),
     * if the `Content-Encoding` of [headers] is supported and the bytes look like text.
     *
     * Otherwise returns `null`.
     */
    @JvmStatic
    fun decodeAsText(bytes: ByteString, headers: Headers, contentType: MediaType?): String? {
        // An empty Content-Encoding header is treated as absent, which counts as supported.
        val decodedContentType = headers["Content-Encoding"]?.takeIf { it.isNotEmpty() }

        return if (!isSupportedEncoding(decodedContentType)) {
            null
        } else {
            // Uses the content type's charset, or UTF-8 when it names none. Returns null when the
            // prefix looks binary.
            bytes.takeIf { bytes.isProbablyText() }?.string(contentType?.charset() ?: Charsets.UTF_8)
        }
    }

    private fun isSupportedEncoding(contentEncoding: String?): Boolean {
        // Locale.ROOT keeps the lowercase mapping independent of the device locale.
        return contentEncoding == null ||
                contentEncoding.lowercase(Locale.ROOT) in ContentEncodings.SUPPORTED
    }

    /**
     * Checks that the first 64 bytes hold no ISO control characters other than whitespace.
     */
    private fun ByteString.isProbablyText(): Boolean {
        // Copies at most 64 bytes, so a 10-byte body is checked whole.
        val prefix = Buffer().write(this, 0, size.coerceAtMost(64))

        try {
            repeat(64) {
                if (prefix.exhausted()) {
                    return true
                }
                // Each read consumes at least one byte, so 64 rounds always exhaust the prefix.
                val codePoint = prefix.readUtf8CodePoint()
                // Allow whitespace characters, even though some are in the ISO control range.
                if (!Character.isWhitespace(codePoint) && Character.isISOControl(codePoint)) {
                    return false
                }
            }
        } catch (e: EOFException) {
            // A multi-byte character split at the 64-byte cut also ends here, so that body counts
            // as non-text.
            return false // Truncated UTF-8 sequence.
        }
        return true
    }
}
