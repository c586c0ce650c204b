/*
 * Unchecked exception carrying only a message, constructible only inside this module.
 */
package com.eldero.android.app.router.error

class InterceptorNameExistException internal constructor(message: String?) :
    RuntimeException(message)
