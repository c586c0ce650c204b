/*
 * Applies a requested state to a SideSheetBehavior when invoked with a view, and returns true
 * whenever it does not throw. States 1 and 2 are rejected with IllegalArgumentException. If
 * sheet.n holds a live view, it runs a ForceStateRunnable, posting it to the view when the parent
 * has a layout pending. Without such a view it calls sheet.s directly.
 */
package sidesheet;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.g1_2;
import androidx.core.view.q0_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import commands.Clickable;

import tasks.ForceStateRunnable;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public final class SideSheetStateSetter implements Clickable {

    public final SideSheetBehavior sheet;
    public final int targetState;

    public SideSheetStateSetter(SideSheetBehavior sheet, int targetState) {
        this.sheet = sheet;
        this.targetState = targetState;
    }

    @Override
    public final boolean checkState(View child) {
        int sheetConstant = SideSheetBehavior.u;
        SideSheetBehavior sheet = this.sheet;
        int state = this.targetState;

        // Values 1 and 2 throw, with DRAGGING or SETTLING named in the message.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(com.bumptech.glide.load.resource.bitmap.b_2.o(new StringBuilder("STATE_"),
                    state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference viewRef = sheet.n;
        if (viewRef != null && viewRef.get() != null) {
            View view = (View) sheet.n.get();
            ForceStateRunnable runnable = new ForceStateRunnable(state, 1, sheet);
            ViewParent parent = view.getParent();
            boolean waitingForLayout;
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap viewMap = g1_2.a;
                waitingForLayout = q0_2.b(view);
            } else {
                waitingForLayout = false;
            }
            // A pending layout defers the state change until after it.
            if (waitingForLayout) {
                // Posting runs the change only after the pending layout pass has been handled.
                view.post(runnable);
            } else {
                runnable.run();
            }
        } else {
            // With no live view, the state goes straight to sheet.s.
            sheet.s(state);
        }

        return true;
    }
}
