/*
 * Reads a table from a byte buffer through its vtable: init finds the vtable from the table
 * position, and getSlotOffset reads shorts from it.
 */
package util.table;

import java.nio.ByteBuffer;

import w5.e_2;

public abstract class FlatTableBase {
    public int offset;
    public ByteBuffer buffer = null;
    public int tableOffset = 0;
    public int vtableLength = 0;

    public FlatTableBase() {
        if (e_2.b == null) {
            e_2.b = new e_2();
        }
    }

    public final int getSlotOffset(int slot) {
        // slot is a byte offset into the vtable; one at or past the stored length gives 0.
        if (slot < this.vtableLength) {
            return this.buffer.getShort(this.tableOffset + slot);
        }
        return 0;
    }

    public final void init(ByteBuffer byteBuffer, int position) {
        this.buffer = byteBuffer;
        if (byteBuffer != null) {
            this.offset = position;
            // The vtable lies at a signed distance stored at the table start.
            int vtableDistance = byteBuffer.getInt(position);
            // Example: position 100 holding 12 puts the vtable at 88.
            int vtableStart = this.offset - vtableDistance;
            this.tableOffset = vtableStart;
            this.vtableLength = this.buffer.getShort(vtableStart);
            return;
        }
        // With no buffer every field is 0, so getSlotOffset returns 0 for any non-negative slot.
        this.offset = 0;
        this.tableOffset = 0;
        this.vtableLength = 0;
    }
}
