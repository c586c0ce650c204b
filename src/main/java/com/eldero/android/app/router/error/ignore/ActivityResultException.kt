/*
 * Message-only unchecked exception; ErrorIgnore lists it as an error to ignore.
 */
package com.eldero.android.app.router.error.ignore

class ActivityResultException internal constructor(message: String?) : RuntimeException(
    message
)
