/*
 * Decides whether a throwable can be ignored by walking its cause chain, starting with the
 * throwable itself, and matching each link against a fixed list of exception classes.
 */
package com.eldero.android.app.router.error.ignore

object ErrorIgnore {
    private val DEFAULT_IGNORE_ERRORS = arrayOf(
        NavigationException::class.java,
        NavigationCancelException::class.java,
        ActivityResultException::class.java,
        TargetActivityNotFoundException::class.java,
        InterceptorNotFoundException::class.java
    )

    fun isIgnore(throwable: Throwable): Boolean {
        var cause: Throwable? = throwable
        while (cause != null) {
            for (c in DEFAULT_IGNORE_ERRORS) {
                // Matching is by exact class, so a subclass of NavigationException that is not
                // itself listed does not count as ignorable.
                if (cause.javaClass == c) {
                    return true
                }
            }
            cause = cause.cause
        }
        return false
    }
}
