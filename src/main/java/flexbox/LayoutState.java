/*
 * Mutable cursor for a layout pass, covering available space, adapter position, flex line, pixel
 * offset and scroll amounts. Both direction fields start at 1. toString prints every field except
 * infinite and needsRecycle.
 */
package flexbox;

public final class LayoutState {
    public int scrollingOffset;
    public int lastScrollDelta;
    public int available;
    public int position;
    public int itemDirection = 1;
    public int layoutDirection = 1;
    public int flexLinePosition;
    public int offset;
    public boolean infinite;
    public boolean needsRecycle;

    @Override
    public String toString() {
        return "LayoutState{" +
                "mAvailable=" + available +
                ", mFlexLinePosition=" + flexLinePosition +
                ", mPosition=" + position +
                ", mOffset=" + offset +
                ", mScrollingOffset=" + scrollingOffset +
                ", mLastScrollDelta=" + lastScrollDelta +
                ", mItemDirection=" + itemDirection +
                ", mLayoutDirection=" + layoutDirection +
                '}';
    }
}
