/*
 * Holds the anchor that a layout pass starts from: adapter position, flex line index, pixel
 * coordinate and direction flags. reset sets the unset markers and picks layoutFromEnd.
 * assignCoordinate reads layoutFromEnd, so it must run after reset or after layoutFromEnd has been
 * set some other way.
 */
package flexbox;

import com.google.android.flexbox.FlexboxLayoutManager;

public final class AnchorInfo {
    public int position;
    public int flexLinePosition;
    public int coordinate;
    public int perpendicularCoordinate;
    public boolean layoutFromEnd;
    public boolean valid;
    public boolean assignedFromSavedState;

    public final FlexboxLayoutManager layoutManager;

    public AnchorInfo(FlexboxLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        perpendicularCoordinate = 0;
    }

    // Clears the anchor and decides from the flex direction and wrap whether layout starts from the end.
    public static void reset(AnchorInfo anchorInfo) {
        FlexboxLayoutManager layoutManager = anchorInfo.layoutManager;
        // -1 for the positions and Integer.MIN_VALUE for the coordinate mark them as unset until a
        // real anchor is found.
        anchorInfo.position = -1;
        anchorInfo.flexLinePosition = -1;
        anchorInfo.coordinate = Integer.MIN_VALUE;
        anchorInfo.valid = false;
        anchorInfo.assignedFromSavedState = false;
        // When y() is true and b is 0, the answer comes from a alone (a == 1). Any nonzero b gives
        // true only when b is 2, and then a is ignored. The other branch works the same way but
        // tests a == 3.
        if (layoutManager.y()) {
            if (layoutManager.b == 0) {
                anchorInfo.layoutFromEnd = layoutManager.a == 1;
            } else {
                anchorInfo.layoutFromEnd = layoutManager.b == 2;
            }
        } else {
            if (layoutManager.b == 0) {
                anchorInfo.layoutFromEnd = layoutManager.a == 3;
            } else {
                anchorInfo.layoutFromEnd = layoutManager.b == 2;
            }
        }
    }

    // Places the anchor coordinate at the start or end padding edge, mirrored for right-to-left layouts.
    public static void assignCoordinate(AnchorInfo anchorInfo) {
        FlexboxLayoutManager layoutManager = anchorInfo.layoutManager;
        // In the from-end case both branches give m.i(), so only the start coordinate differs
        // between them.
        if (layoutManager.y() || !layoutManager.e) {
            anchorInfo.coordinate = anchorInfo.layoutFromEnd ?

                layoutManager.m.i()
                :
                layoutManager.m.l();

        } else {

            // The start coordinate is measured from the right edge: a width of 1080 with m.l() of
            // 40 gives 1040.
            anchorInfo.coordinate = anchorInfo.layoutFromEnd ?

                layoutManager.m.i()
                :
                layoutManager.getWidth()-
                layoutManager.m.l();

        }
    }

    @Override
    public String toString() {
        return "AnchorInfo{" +
                "mPosition=" + position +
                ", mFlexLinePosition=" + flexLinePosition +
                ", mCoordinate=" + coordinate +
                ", mPerpendicularCoordinate=" + perpendicularCoordinate +
                ", mLayoutFromEnd=" + layoutFromEnd +
                ", mValid=" + valid +
                ", mAssignedFromSavedState=" + assignedFromSavedState +
                '}';
    }
}
