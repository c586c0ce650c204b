package com.eldero.android.platform.serializer.serialize.delegate

import com.eldero.android.platform.serializer.deserialize
import com.eldero.android.platform.serializer.serialize
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 属性委托：每次读取都从 kv 反序列化，没有存值时返回 default；写入 null 删除该键。
 * name gives the key from the property.
 */
class SerialDelegate<V>(
    private val default: V?,
    private val clazz: Class<V & Any>,
    private val name: (KProperty<*>) -> String,
    private val kv: MMKV
) : ReadWriteProperty<Any?, V> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): V =
        kv.deserialize(clazz, name(property)) ?: default as V

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        kv.serialize(name(property) to value)
    }
}
