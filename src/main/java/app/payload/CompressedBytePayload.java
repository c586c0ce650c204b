/*
 * Holds a named byte array produced by tb.a_2.N, passing 1 and true to the base class.
 */
package app.payload;

public final class CompressedBytePayload extends wg.a_2 {
    public final byte[] data;

    public CompressedBytePayload(String name, byte[] bytes) {
        super(name, 1, true);
        this.data = tb.a_2.N(bytes);
    }
}
