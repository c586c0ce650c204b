/*
 * Holds a key object together with a private copy of its serialized bytes, plus an o0_2 value and
 * a g1_2 output prefix type.
 */
package crypto.kms;

import java.util.Arrays;

import app.proto.g1_2;
import app.proto.o0_2;

public final class SerializedKeyHandle {

    public final o0_2 keyInfo;

    public final byte[] bytes;

    public final g1_2 outputPrefixType;

    public final Object key;

    public SerializedKeyHandle(
            final Object key, byte[] bytes, o0_2 keyInfo,
            g1_2 outputPrefixType) {
        this.key = key;
        // The bytes are copied on the way in; null bytes throw NullPointerException here.
        this.bytes = Arrays.copyOf(bytes, bytes.length);
        this.keyInfo = keyInfo;
        this.outputPrefixType = outputPrefixType;
    }

    public byte[] getBytes() {
        if (this.bytes == null) {
            return null;
        } else {
            // Each call returns a fresh copy, so changes a caller makes to the result cannot reach
            // the stored bytes.
            return Arrays.copyOf(bytes, bytes.length);
        }
    }
}
