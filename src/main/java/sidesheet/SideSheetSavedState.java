/*
 * Saves one int taken from sheet.h together with the superclass state, so it can travel through a
 * Parcel and be read back.
 */
package sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.appcompat.widget.y3_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import savedstate.SavedStateBase;

public final class SideSheetSavedState extends SavedStateBase {

    public final int state;
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new y3_2(12);

    public SideSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // This is read after the superclass has consumed its part, matching writeToParcel, which
        // writes the parent state first and this int last.
        this.state = source.readInt();
    }

    public SideSheetSavedState(AbsSavedState superState, SideSheetBehavior sheet) {
        super(superState);
        this.state = sheet.h;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
        out.writeInt(this.state);
    }
}
