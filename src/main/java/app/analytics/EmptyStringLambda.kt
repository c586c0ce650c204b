package app.analytics

/**
 * No-op handler for places that require a (String) -> Unit callback.
 */
object EmptyStringLambda : (String) -> Unit {
    override fun invoke(text: String) {
        // do nothing.
    }
}
