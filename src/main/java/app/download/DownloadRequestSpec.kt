/*
 * Holds the file name, directory and kind for one download and applies them in two ways:
 * configureRequest sets download options on a UrlRequest, and defineFunctions writes parameter and
 * return entries to a FunctionSignatureBuilder. Both methods choose their branch by kind alone.
 */
package app.download

import com.eldero.android.platform.network.request.UrlRequest
import descriptors.FunctionSignatureBuilder
import descriptors.SignatureQualifiers

internal class DownloadRequestSpec(
    private val fileName: String,
    private val dirPath: String,
    private val kind: Int
) {
    // kind 0 keeps the file name, any other kind downloads it as a .zip
    fun configureRequest(urlRequest: UrlRequest) {
        // Both branches set the same directory, MD5 verification, temp-file mode and a listener;
        // they differ only in the file name and the listener's argument.
        when (kind) {
            0 -> {
                urlRequest.setDownloadFileName(fileName)
                urlRequest.setDownloadDir(dirPath)
                urlRequest.setDownloadMd5Verify()
                urlRequest.setDownloadTempFile()
                urlRequest.addDownloadListener(
                    FileDownloadListener(0)
                )
            }
            else -> {
                // For example, fileName "report" with kind 1 is saved as "report.zip" and reported
                // to FileDownloadListener(1).
                urlRequest.setDownloadFileName(fileName + ".zip")
                urlRequest.setDownloadDir(dirPath)
                urlRequest.setDownloadMd5Verify()
                urlRequest.setDownloadTempFile()
                urlRequest.addDownloadListener(
                    FileDownloadListener(1)
                )
            }
        }
    }

    fun defineFunctions(n: FunctionSignatureBuilder) {
        // Kinds 2 to 6 each have their own layout. Every other kind, including 0 and 1, takes the
        // else branch, which has one nullable parameter from fileName and a return from dirPath.
        when (kind) {
            2 -> {
                n.parameter(fileName, SignatureQualifiers.NOT_PLATFORM)
                // Kind 2 adds a second parameter from dirPath with four qualifiers, then a
                // nullable return from fileName.
                n.parameter(
                    dirPath,
                    SignatureQualifiers.NOT_PLATFORM,
                    SignatureQualifiers.NOT_PLATFORM,
                    SignatureQualifiers.NULLABLE,
                    SignatureQualifiers.NULLABLE
                )
                n.returns(fileName, SignatureQualifiers.NULLABLE)
            }
            3 -> {
                // Kind 3 follows the shape of kind 2 but uses NOT_PLATFORM for every qualifier,
                // with three on the dirPath parameter.
                n.parameter(fileName, SignatureQualifiers.NOT_PLATFORM)
                n.parameter(
                    dirPath,
                    SignatureQualifiers.NOT_PLATFORM,
                    SignatureQualifiers.NOT_PLATFORM,
                    SignatureQualifiers.NOT_PLATFORM
                )
                n.returns(fileName, SignatureQualifiers.NOT_PLATFORM)
            }
            4 -> {
                n.parameter(fileName, SignatureQualifiers.NOT_PLATFORM)
                n.parameter(
                    dirPath,
                    SignatureQualifiers.NOT_PLATFORM,
                    SignatureQualifiers.NOT_PLATFORM,
                    SignatureQualifiers.NOT_NULL,
                    SignatureQualifiers.NULLABLE
                )
                n.returns(fileName, SignatureQualifiers.NULLABLE)
            }
            5 -> {
                n.parameter(fileName, SignatureQualifiers.NOT_PLATFORM)
                // Kind 5 is the only branch with three parameters; fileName appears twice, first
                // as NOT_PLATFORM and then as NOT_NULL.
                n.parameter(fileName, SignatureQualifiers.NOT_NULL)
                n.parameter(
                    dirPath,
                    SignatureQualifiers.NOT_PLATFORM,
                    SignatureQualifiers.NOT_NULL,
                    SignatureQualifiers.NOT_NULL,
                    SignatureQualifiers.NULLABLE
                )
                n.returns(fileName, SignatureQualifiers.NULLABLE)
            }
            6 -> {
                // Kind 6 returns from dirPath like the else branch, but its single parameter is
                // NOT_NULL instead of NULLABLE.
                n.parameter(fileName, SignatureQualifiers.NOT_NULL)
                n.returns(dirPath, SignatureQualifiers.NOT_PLATFORM, SignatureQualifiers.NOT_NULL)
            }
            else -> {
                n.parameter(fileName, SignatureQualifiers.NULLABLE)
                n.returns(dirPath, SignatureQualifiers.NOT_PLATFORM, SignatureQualifiers.NOT_NULL)
            }
        }
    }
}
