/*
 * Unchecked exception with optional message and cause, both null by default; module-internal
 * constructor.
 */
package com.eldero.android.app.router.error

class RouterRuntimeException internal constructor(
    message: String? = null,
    cause: Throwable? = null
) :
    RuntimeException(message, cause)
