/*
 * Process-wide store of values keyed by KClass, backed by a cache from the default factory; every
 * access is synchronized on this object, so get, put, remove and clear never run at once.
 */
package com.eldero.android.app.router.cache

import kotlin.reflect.KClass

/**
 * 缓存
 */
internal object ClassCache {
    private val classCacheMap: Cache<Any, Any> = DefaultCacheFactory.INSTANCE.build(
        CacheType.CLASS_CACHE
    )

    @Synchronized
    fun <T> get(clazz: KClass<*>): T? {
        // The cast is unchecked, so T must match what put stored for this clazz.
        return classCacheMap[clazz] as T?
    }

    @Synchronized
    fun <T> put(clazz: KClass<*>, t: T) {
        classCacheMap.put(clazz, t)
    }

    @Synchronized
    fun <T> remove(clazz: KClass<*>): T? {
        return classCacheMap.remove(clazz) as T?
    }

    @Synchronized
    fun clear() {
        classCacheMap.clear()
    }
}
