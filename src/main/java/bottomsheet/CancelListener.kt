package bottomsheet

/** A picker sheet closed without a choice (back, outside tap or its cancel button). */
fun interface CancelListener {
    fun cancel()
}
