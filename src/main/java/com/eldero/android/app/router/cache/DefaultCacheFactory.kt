/*
 * Builds every cache as an LruCache whose size the CacheType works out from GRouter.application;
 * INSTANCE is one shared Any-to-Any factory.
 */
package com.eldero.android.app.router.cache

import com.eldero.android.app.router.GRouter

/**
 * 缓存工厂
 */
internal class DefaultCacheFactory<K, V> : Cache.Factory<K, V> {
    override fun build(type: CacheType): Cache<K, V> {
        return LruCache(type.calculateCacheSize(GRouter.application))
    }

    companion object {
        val INSTANCE = DefaultCacheFactory<Any, Any>()
    }
}
