package com.eldero.android.platform.network.converter

import com.eldero.android.platform.network.exception.ConvertException
import com.eldero.android.platform.network.exception.RequestParamsException
import com.eldero.android.platform.network.exception.ServerResponseException
import com.eldero.android.platform.network.request.BaseRequest
import okhttp3.Response
import okio.ByteString.Companion.toByteString
import java.io.File
import java.lang.reflect.Type

/** Turns a response into the type a request asked for. */
interface GNetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    /**
     * The default: a 2xx body as String, ByteArray or a downloaded File (per the request's download
     * options); 4xx and 5xx throw RequestParamsException / ServerResponseException; anything else
     * throws ConvertException, which converters built on this one catch to decode other types.
     */
    companion object PrimaryConverter : GNetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            val code = response.code
            if (code in 400..499) throw RequestParamsException(response, code.toString())
            if (code >= 500) throw ServerResponseException(response, code.toString())
            val body = response.body
            if (code !in 200..299 || body == null) throw ConvertException(response)
            return when (succeed) {
                String::class.java -> body.string()
                ByteArray::class.java -> body.bytes()
                File::class.java -> download(response)
                else -> throw ConvertException(response, "No primary conversion to $succeed")
            } as R
        }

        private fun download(response: Response): File {
            val options = response.request.tag(BaseRequest.Download::class.java) ?: BaseRequest.Download()
            val dir = File(options.dir ?: System.getProperty("java.io.tmpdir")!!).apply { mkdirs() }
            val file = File(dir, options.fileName ?: response.request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download")
            val md5 = response.header("Content-MD5")
            if (options.md5Verify && md5 != null && file.exists()) {
                val digest = file.readBytes().toByteString().md5()
                if (md5.equals(digest.hex(), true) || md5 == digest.base64()) return file
            }
            val target = if (options.tempFile) File(dir, file.name + ".downloading") else file
            val body = response.body!!
            val total = body.contentLength()
            body.byteStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        options.listeners.forEach { it.dispatch(done, total) }
                    }
                }
            }
            if (target != file && !target.renameTo(file)) throw ConvertException(response, "Cannot rename $target")
            return file
        }
    }
}
