/*
 * Unchecked exception carrying only a cause, constructible only inside this module.
 */
package com.eldero.android.app.router.error

class CreateInterceptorException internal constructor(cause: Throwable?) :
    RuntimeException(cause)
