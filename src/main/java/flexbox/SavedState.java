/*
 * Parcelable snapshot of an anchor position and pixel offset. It can be built empty, copied from
 * another instance or read back from a Parcel, where the two ints come in the order writeToParcel
 * wrote them.
 */
package flexbox;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState implements Parcelable {
    public static final Parcelable.Creator<SavedState> CREATOR =
        new androidx.activity.result.a_2(15);

    public int anchorPosition;
    public int anchorOffset;

    public SavedState() {}

    /**
     * Copies both ints, so later changes to either object do not affect the other.
     */
    public SavedState(SavedState other) {
        anchorPosition = other.anchorPosition;
        anchorOffset = other.anchorOffset;
    }

    public SavedState(Parcel in) {
        anchorPosition = in.readInt();
        anchorOffset = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(anchorPosition);
        dest.writeInt(anchorOffset);
    }

    @Override
    public String toString() {
        return "SavedState{" +
        "mAnchorPosition=" + anchorPosition +
        ", mAnchorOffset=" + anchorOffset +
        '}';
    }
}
