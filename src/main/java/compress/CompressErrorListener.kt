package compress

/** A failed compression of one picked file: its source path and the error (ErrorCallback answers it). */
interface CompressErrorListener {
    fun onFailure(source: String, error: Throwable)
}
