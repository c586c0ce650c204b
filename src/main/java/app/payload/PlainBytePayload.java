/*
 * Holds a named byte array produced by tb.a_2.N, passing 1 and false to the base class.
 */
package app.payload;

public final class PlainBytePayload extends wg.a_2 {
    public final byte[] data;

    public PlainBytePayload(String name, byte[] bytes) {
        super(name, 1, false);
        this.data = tb.a_2.N(bytes);
    }
}
