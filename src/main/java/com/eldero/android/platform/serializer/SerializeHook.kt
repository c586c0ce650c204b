package com.eldero.android.platform.serializer

import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * 序列化钩子：决定值如何变成字节、字节如何还原，以及按 id 打开 MMKV。
 * The default bodies use Java serialization, so a stored value must be Serializable (boxed
 * primitives, String, collections of them ...).
 */
interface SerializeHook {

    fun deserialize(name: String, type: Class<*>, bytes: ByteArray): Any? =
        ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }

    fun serialize(name: String, type: Class<*>, data: Any): ByteArray? =
        ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(data) } }
            .toByteArray()

    fun mmkvWithID(id: String, mode: Int, cryptKey: String?): MMKV? = MMKV.mmkvWithID(id, mode, cryptKey)
}
