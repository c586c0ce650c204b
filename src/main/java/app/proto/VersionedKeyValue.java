/*
 * A protobuf message class holding an int version (field 1) and a keyValue value (field 2). One
 * default instance, created in the static initializer, backs getDefaultInstance, newBuilder and
 * parseFrom. The g method answers the runtime's requests for new instances, builders, the field
 * schema and one shared, lazily created parser. The static setters and clearVersion change a given
 * message's fields directly.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.d1_2;
import com.google.crypto.tink.shaded.protobuf.h1_2;
import com.google.crypto.tink.shaded.protobuf.i0_2;
import com.google.crypto.tink.shaded.protobuf.l_2;
import com.google.crypto.tink.shaded.protobuf.m_2;
import com.google.crypto.tink.shaded.protobuf.t_2;

public final class VersionedKeyValue extends c0_2 {
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    /**
     * Volatile so that the double-checked creation in g publishes a fully built parser to other
     * threads; it stays null until first requested.
     */
    private static volatile d1_2 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private m_2 keyValue_ = m_2.b;
    private int version_;

    static {
        // The default instance must exist before registration and before any newBuilder or
        // parseFrom call, since all of them read DEFAULT_INSTANCE.
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        c0_2.n(VersionedKeyValue.class, versionedKeyValue);
    }

    /**
     * Assigns the field with no null check, so a null argument is stored as is.
     */
    public static void setKeyValue(VersionedKeyValue message, l_2 keyValue) {
        message.keyValue_ = keyValue;
    }

    // Dispatches the protobuf runtime's per-message operations by ordinal.
    @Override
    public final Object g(b0_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field names are listed in the same order as the field-number constants:
                // version_ (1), then keyValue_ (2).
                return new h1_2(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new KeyValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                d1_2 parser = PARSER;
                if (parser == null) {
                    // The second check under the class lock keeps two racing threads from each
                    // creating and publishing their own parser.
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new a0_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearVersion(VersionedKeyValue message) {
        // Zero is the proto3 default for an int field, so a cleared version reads the same as one
        // never set.
        message.version_ = 0;
    }

    public static KeyValueBuilder newBuilder() {
        // The builder comes from the default instance rather than a constructor here, and the cast
        // throws ClassCastException unless f returns a KeyValueBuilder.
        return (KeyValueBuilder) DEFAULT_INSTANCE.f();
    }

    public static VersionedKeyValue parseFrom(m_2 data, t_2 extensionRegistry) throws i0_2 {
        // Parsing starts from the default instance, and failures surface as the declared i0_2
        // exception.
        return (VersionedKeyValue) c0_2.k(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final m_2 getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }
}
