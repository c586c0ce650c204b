package app.analytics;

import com.eldero.android.platform.serializer.SerializeHook;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import hc.i_2;

import tf.c_2;

import xf.b_2;
import xf.n_2;

public final class CacheSerializeHook implements SerializeHook {
    /**
     * Every call that does not go to the default implementation uses this single lenient JSON
     * instance.
     */
    public final n_2 valueSerializer = v4.a_2.e(JsonConfigLenient.INSTANCE);

    @Override
    public final Object deserialize(String name, Class type, byte[] bytes) {
        Object deserialize;
        tb.a_2.K(name, "name");
        tb.a_2.K(type, "type");
        tb.a_2.K(bytes, "bytes");
        // i_2, HashMap, HashSet and ArrayList go to the default implementation. Every other type
        // is decoded as JSON text.
        if (!(tb.a_2.s(type, i_2.class) ? true : tb.a_2.s(type, HashMap.class)) ? !tb.a_2.s(type, HashSet.class) ? tb.a_2.s(type, ArrayList.class) : true : true) {
            deserialize = SerializeHook.DefaultImpls.deserialize(this, name, type, bytes);
        } else {
            // The serializer is looked up from the runtime class on every call.
            c_2 serialize = ta.c_2.u(b_2.d.b, type);
            // The charset must match the one used in serialize, or stored text will not
            // round-trip.
            String str = new String(bytes, hf.a_2.a);
            final n_2 observable = this.valueSerializer;
            deserialize = observable.a(serialize, str);
        }
        return deserialize;
    }

    @Override
    public final byte[] serialize(String name, Class type, Object data) {
        byte[] serialize;
        tb.a_2.K(name, "name");
        tb.a_2.K(type, "type");
        tb.a_2.K(data, "data");
        // Routing must match deserialize, so a type is always read back by the same path that
        // wrote it.
        if (!(tb.a_2.s(type, i_2.class) ? true : tb.a_2.s(type, HashMap.class)) ? !tb.a_2.s(type, HashSet.class) ? tb.a_2.s(type, ArrayList.class) : true : true) {
            serialize = SerializeHook.DefaultImpls.serialize(this, name, type, data);
        } else {
            c_2 serialize2 = ta.c_2.u(b_2.d.b, type);
            final n_2 observable = this.valueSerializer;
            serialize = observable.b(serialize2, data).getBytes(hf.a_2.a);
            tb.a_2.J(serialize, "this as java.lang.String).getBytes(charset)");
        }
        return serialize;
    }

    @Override
    public final MMKV mmkvWithID(String str, int i, String str2) {
        return SerializeHook.DefaultImpls.mmkvWithID(this, str, i, str2);
    }
}
