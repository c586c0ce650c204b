/*
 * Serialization hook that passes four container types to the interface's default handling and
 * encodes every other type as UTF-8 JSON text with a kotlinx Json instance, logging each
 * conversion. serialize and deserialize use the same type split, so a value written by one is read
 * back through the matching path.
 */
package jsonserialize

import androidx.lifecycle.v0_2
import base.SerializableEntry
import com.eldero.android.platform.logdog.LogDog
import com.eldero.android.platform.serializer.SerializeHook
import com.tencent.mmkv.MMKV
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class JsonSerializeHook : SerializeHook {

    val scope = Json(builderAction = v0_2.f)

    override fun deserialize(name: String, type: Class<*>, bytes: ByteArray): Any? {
        // 这几种类型交给默认实现，其余类型按 JSON 处理
        val result: Any? = when (type) {
            SerializableEntry::class.java, HashMap::class.java, HashSet::class.java, ArrayList::class.java -> super.deserialize(
                name, type, bytes
            )

            else -> scope.decodeFromString(Json.serializersModule.serializer(type), bytes.toString(Charsets.UTF_8))
        }
        LogDog.i("反序列化: $name, $type, $bytes, ${result?.toString()}", "JsonSerializeHook")
        return result
    }

    /**
     * Same type split as deserialize. Changing one list without the other would write data in one
     * format and read it back in another.
     */
    override fun serialize(name: String, type: Class<*>, data: Any): ByteArray? {
        val result: ByteArray? = when (type) {
            SerializableEntry::class.java, HashMap::class.java, HashSet::class.java, ArrayList::class.java -> super.serialize(
                name, type, data
            )

            else -> scope.encodeToString(Json.serializersModule.serializer(type), data).toByteArray(Charsets.UTF_8)
        }
        LogDog.i("序列化: $name, $type, $data, ${result?.contentToString()}", "JsonSerializeHook")
        return result
    }

    override fun mmkvWithID(id: String, mode: Int, cryptKey: String?): MMKV? {
        return super.mmkvWithID(id, mode, cryptKey)
    }
}
