/*
 * Serialises cache values for the SerializeHook interface, whose default implementations are
 * reached through SerializeHook.DefaultImpls. The four listed collection-like classes use those
 * defaults in both directions. Every other class is looked up as a kotlinx-serialization
 * serializer and stored as UTF-8 JSON text through valueSerializer. mmkvWithID adds nothing to the
 * default.
 */
package app.analytics;

import com.eldero.android.platform.serializer.SerializeHook;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import java.nio.charset.StandardCharsets;
import kotlin.jvm.internal.Intrinsics;

public final class CacheSerializeHook implements SerializeHook {
    /**
     * Built from Json.Default with the configuration returned by
     * JsonConfigLenientKt.getJsonConfigLenient(); deserialize and serialize both use it, so stored
     * bytes and reads share one format.
     */
    public final Json valueSerializer = JsonKt.Json(Json.Default, JsonConfigLenientKt.getJsonConfigLenient());

    @Override
    public final Object deserialize(String name, Class type, byte[] bytes) {
        Object deserialize;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        // kotlin.Pair, HashMap, HashSet and ArrayList go to the default implementation. Every other
        // type is decoded as JSON text.
        if (!(Intrinsics.areEqual(type, kotlin.Pair.class) ? true : Intrinsics.areEqual(type, HashMap.class)) ? !Intrinsics.areEqual(type, HashSet.class) ? Intrinsics.areEqual(type, ArrayList.class) : true : true) {
            deserialize = SerializeHook.DefaultImpls.deserialize(this, name, type, bytes);
        } else {
            // The serializer is found from the runtime Class in Json.Default's serializers module;
            // a class with no serializer makes SerializersKt.serializer throw before any bytes are
            // read.
            KSerializer serialize = SerializersKt.serializer(Json.Default.getSerializersModule(), type);
            String str = new String(bytes, StandardCharsets.UTF_8);
            final Json json = this.valueSerializer;
            deserialize = json.decodeFromString(serialize, str);
        }
        return deserialize;
    }

    @Override
    public final byte[] serialize(String name, Class type, Object data) {
        byte[] serialize;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(data, "data");
        // Same four-class test as deserialize, so a value written by one path is read back by the
        // same path.
        if (!(Intrinsics.areEqual(type, kotlin.Pair.class) ? true : Intrinsics.areEqual(type, HashMap.class)) ? !Intrinsics.areEqual(type, HashSet.class) ? Intrinsics.areEqual(type, ArrayList.class) : true : true) {
            serialize = SerializeHook.DefaultImpls.serialize(this, name, type, data);
        } else {
            // Encodes to a String first, then to UTF-8 bytes, the same charset deserialize decodes
            // with.
            KSerializer serialize2 = SerializersKt.serializer(Json.Default.getSerializersModule(), type);
            final Json json = this.valueSerializer;
            serialize = json.encodeToString(serialize2, data).getBytes(StandardCharsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(serialize, "this as java.lang.String).getBytes(charset)");
        }
        return serialize;
    }

    @Override
    public final MMKV mmkvWithID(String id, int mode, String cryptKey) {
        return SerializeHook.DefaultImpls.mmkvWithID(this, id, mode, cryptKey);
    }
}
