package com.eldero.android.app.router.impl.service

import com.eldero.android.app.router.support.SingletonCallable
import kotlin.reflect.KClass

/** The service registry: an interface and a tag name one implementation factory. */
object ServiceManager {
    private val services = HashMap<Pair<KClass<*>, String>, SingletonCallable<*>>()

    @Synchronized
    fun register(kClass: KClass<*>, tag: String, callable: SingletonCallable<*>) {
        services[kClass to tag] = callable
    }

    @Synchronized
    fun unregister(kClass: KClass<*>, tag: String) {
        services.remove(kClass to tag)
    }

    /** The implementation registered for [kClass] and [tag], or null when none is. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(kClass: KClass<T>, tag: String = ""): T? {
        val callable = synchronized(this) { services[kClass to tag] } ?: return null
        return callable.get() as T?
    }
}
