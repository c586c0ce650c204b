/*
 * Open, publicly constructible exception with optional message and cause; two ignorable exceptions
 * extend it.
 */
package com.eldero.android.app.router.error.ignore

open class NavigationException constructor(
    message: String? = null,
    cause: Throwable? = null
) :
    RuntimeException(message, cause)
