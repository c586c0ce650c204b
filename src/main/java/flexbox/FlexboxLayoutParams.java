/*
 * Per-child layout parameters for flex items that can be written to and rebuilt from a Parcel. All
 * three constructors set the same defaults: grow 0, shrink 1, alignSelf -1, basis percent -1, max
 * sizes 16777215 and min sizes 0. The Parcel constructor then overwrites every field in the order
 * writeToParcel writes them.
 */
package flexbox;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.r1_2;

public final class FlexboxLayoutParams extends r1_2 implements FlexItem {
    /**
     * Android looks up the public static CREATOR field by name when it rebuilds these params from
     * a Parcel.
     */
    public static final Parcelable.Creator<FlexboxLayoutParams> CREATOR = new androidx.activity.result.a_2(14);

    public float flexGrow;
    public float flexShrink;
    public int alignSelf;
    public float flexBasisPercent;
    public int maxWidth;
    public int maxHeight;
    public int minWidth;
    public int minHeight;
    public boolean wrapBefore;

    /**
     * The AttributeSet goes only to the superclass, and no flex attributes are read from it, so
     * the flex fields always start at their defaults.
     */
    public FlexboxLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
        flexGrow = 0.0f;
        flexShrink = 1.0f;
        alignSelf = -1;
        flexBasisPercent = -1.0f;
        maxWidth = 16777215;
        maxHeight = 16777215;
    }

    public FlexboxLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
        flexGrow = 0.0f;
        flexShrink = 1.0f;
        alignSelf = -1;
        flexBasisPercent = -1.0f;
        maxWidth = 16777215;
        maxHeight = 16777215;
    }

    public FlexboxLayoutParams(Parcel parcel) {
        super(WRAP_CONTENT, WRAP_CONTENT);
        flexGrow = 0.0f;
        flexShrink = 1.0f;
        alignSelf = -1;
        flexBasisPercent = -1.0f;
        maxWidth = 16777215;
        maxHeight = 16777215;
        // The read order must match writeToParcel field for field: four flex values, four sizes,
        // the wrapBefore byte, four margins, then height and width. Moving one read shifts every
        // later value.
        flexGrow = parcel.readFloat();
        flexShrink = parcel.readFloat();
        alignSelf = parcel.readInt();
        flexBasisPercent = parcel.readFloat();
        minWidth = parcel.readInt();
        minHeight = parcel.readInt();
        maxWidth = parcel.readInt();
        maxHeight = parcel.readInt();
        // Any nonzero byte reads back as true. writeToParcel only ever writes 1 or 0.
        wrapBefore = parcel.readByte() != 0;
        bottomMargin = parcel.readInt();
        leftMargin = parcel.readInt();
        rightMargin = parcel.readInt();
        topMargin = parcel.readInt();
        height = parcel.readInt();
        width = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(flexGrow);
        parcel.writeFloat(flexShrink);
        parcel.writeInt(alignSelf);
        parcel.writeFloat(flexBasisPercent);
        parcel.writeInt(minWidth);
        parcel.writeInt(minHeight);
        parcel.writeInt(maxWidth);
        parcel.writeInt(maxHeight);
        parcel.writeByte(wrapBefore ? (byte) 1 : (byte) 0);
        parcel.writeInt(bottomMargin);
        parcel.writeInt(leftMargin);
        parcel.writeInt(rightMargin);
        parcel.writeInt(topMargin);
        parcel.writeInt(height);
        parcel.writeInt(width);
    }
}
