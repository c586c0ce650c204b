package com.eldero.android.platform.serializer.serialize.delegate

import com.eldero.android.platform.serializer.deserialize
import com.eldero.android.platform.serializer.serialize
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 属性委托：第一次读取时从 kv 反序列化并缓存，之后读缓存；写入同时更新缓存和 kv。
 * Without a stored value the default is returned (and cached).
 */
class SerialLazyDelegate<V>(
    private val default: V?,
    private val clazz: Class<V & Any>,
    private val name: (KProperty<*>) -> String,
    private val kv: MMKV
) : ReadWriteProperty<Any?, V> {

    private var loaded = false
    private var value: V? = null

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        if (!loaded) {
            value = kv.deserialize(clazz, name(property)) ?: default
            loaded = true
        }
        return value as V
    }

    @Synchronized
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        this.value = value
        loaded = true
        kv.serialize(name(property) to value)
    }
}
