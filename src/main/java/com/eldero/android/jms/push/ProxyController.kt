/*
 * Passes each call made on a dynamic proxy to the wrapped Controller through reflection and
 * returns the controller's result.
 */
package com.eldero.android.jms.push

import com.eldero.android.jms.push.api.Controller

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class ProxyController(private var mPushController: Controller) : InvocationHandler {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun invoke(proxy: Any?, method: Method?, args: Array<Any>?): Any? {
        method?.let {
            // A null args array, which a no-argument method gives, becomes an empty array here.
            return method.invoke(mPushController, *(args ?: arrayOf()))
        }
        return null
    }
}
