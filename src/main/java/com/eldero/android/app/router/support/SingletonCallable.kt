package com.eldero.android.app.router.support

/** Builds a service with [getRaw] on the first [get] and hands out that one instance after. */
abstract class SingletonCallable<T> {
    @Volatile
    private var created = false
    private var instance: T? = null

    abstract fun getRaw(): T

    @Suppress("UNCHECKED_CAST")
    fun get(): T {
        if (!created) {
            synchronized(this) {
                if (!created) {
                    instance = getRaw()
                    created = true
                }
            }
        }
        return instance as T
    }
}
