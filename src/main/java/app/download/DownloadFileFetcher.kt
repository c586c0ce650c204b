/*
 * Downloads one file from a URL into a directory and returns it, or null on any error. fetch wraps
 * a DownloadFileRequest, configured by a kind-0 DownloadRequestSpec, in an async job on the given
 * scope and waits for it through GNetDeferred.
 */
package app.download

import com.eldero.android.platform.network.internal.GNetDeferred
import kf.h0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import v4.a_2
import java.io.File

class DownloadFileFetcher(
    private val url: String,
    private val fileName: String,
    private val dirPath: String
) {
    suspend fun fetch(scope: CoroutineScope): File? {
        return try {
            val spec =
                DownloadRequestSpec(
                    fileName,
                    dirPath,0
                )
            val context = h0_2.c.plus(a_2.i())
            val requestBlock: suspend CoroutineScope.() -> File = {
                DownloadFileRequest(
                    scope = this,
                    path = url,
                    tag = null,
                    configBlock = { request -> spec.configureRequest(request) }
                ).run()
            }
            val gNetDeferred = GNetDeferred(scope.async(context, block = requestBlock))
            // The awaited value is cast to File; any Throwable from the request, the await or this
            // cast ends in the null below.
            gNetDeferred.await() as File
        } catch (e: Throwable) {
            null
        }
    }
}
