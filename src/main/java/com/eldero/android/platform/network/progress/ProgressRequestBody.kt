package com.eldero.android.platform.network.progress

import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/** Reports to [listeners] how much of [body] has been written. */
class ProgressRequestBody(private val body: RequestBody, private val listeners: List<ProgressListener>) : RequestBody() {
    override fun contentType() = body.contentType()
    override fun contentLength() = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                listeners.forEach { it.dispatch(written, total) }
            }
        }.buffer()
        body.writeTo(counting)
        counting.flush()
    }
}
