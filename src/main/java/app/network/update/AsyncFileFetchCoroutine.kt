/*
 * Runs fileRequestCoroutine as an async job on the IO dispatcher, waits for its result, and
 * returns null on any thrown failure, including cancellation, because runCatching catches every
 * Throwable.
 */
package app.network.update

import com.eldero.android.platform.network.internal.GNetDeferred
import com.eldero.android.platform.network.request.BaseRequest
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

suspend fun asyncFileFetchCoroutine(
    scope: CoroutineScope,
    url: String,
    dir: String?,
    fileName: String?
): File? {
    return runCatching {
        val spec: BaseRequest.() -> Unit = {
            setDownloadDir(dir)
            setDownloadFileName(fileName)
        }
        // Passing SupervisorJob makes it the job's parent instead of the caller's job. As a
        // result, a failed download does not cancel the caller's scope.
        val gnetDeferred = GNetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            fileRequestCoroutine(this, url, null, spec)
        })
        gnetDeferred.await()
    }.getOrNull()
}
