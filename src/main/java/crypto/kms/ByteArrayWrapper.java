/*
 * Wraps a byte array so that a map key or sorted element is judged by its content. Equality and
 * hashing go through Arrays over the bytes. Ordering compares length first, then the bytes one by
 * one.
 */
package crypto.kms;

import java.util.Arrays;

import app.push2.b0_2;

public final class ByteArrayWrapper implements Comparable<ByteArrayWrapper> {

    public ByteArrayWrapper(final byte[] data) {
        // The input is copied, so later changes by the caller cannot shift the hash or order of a
        // stored key; null data throws NullPointerException.
        this.bytes = Arrays.copyOf(data, data.length);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ByteArrayWrapper)) {
            return false;
        }
        ByteArrayWrapper other = (ByteArrayWrapper) o;
        return Arrays.equals(this.bytes, other.bytes);
    }

    public final byte[] bytes;

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public int compareTo(ByteArrayWrapper other) {
        if (bytes.length != other.bytes.length) {
            // Shorter arrays always sort first whatever their content, e.g. a 2-byte array before
            // a 3-byte one.
            return bytes.length - other.bytes.length;
        }
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != other.bytes[i]) {
                // Bytes compare as signed values: 0x7F against (byte)0x80 gives 127 - (-128) =
                // 255, so 0x80 sorts before 0x7F.
                return bytes[i] - other.bytes[i];
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        return b0_2.O(bytes);
    }
}
