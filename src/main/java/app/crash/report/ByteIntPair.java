/*
 * Plain mutable holder pairing one byte with one int; the no-argument constructor leaves both at
 * zero.
 */
package app.crash.report;

public final class ByteIntPair {
    public byte flag;
    public int count;

    public ByteIntPair(byte type, int size) {
        this.flag = type;
        this.count = size;
    }

    public ByteIntPair() {
    }
}
