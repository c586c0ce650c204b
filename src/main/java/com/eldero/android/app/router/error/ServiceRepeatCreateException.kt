/*
 * Message-only unchecked exception whose constructor is visible only inside this module.
 */
package com.eldero.android.app.router.error

class ServiceRepeatCreateException internal constructor(message: String?) : RuntimeException(
    message
)
