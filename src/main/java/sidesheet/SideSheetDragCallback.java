/*
 * Drives horizontal dragging of a Material SideSheetBehavior through ViewDragHelper. A view can be
 * captured only if it is the one held in sheet.n and only while sheet.h is not 1. Its position is
 * clamped horizontally and pinned vertically. While the sheet moves, a sibling view's right margin
 * follows its left edge. On release, the velocities and position choose state 3 (expanded) or 5
 * (hidden), which is passed to sheet.t.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

import checks.Assertions;

import app.push2.NetworkUtils;
import app.push2.SideSheetCalculator;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SideSheetDragCallback extends ViewDragHelper.Callback {

    public final SideSheetBehavior sheet;

    public SideSheetDragCallback(SideSheetBehavior behavior) {
        super();
        this.sheet = behavior;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        SideSheetBehavior sheet = this.sheet;
        // Left is bounded by the calculator's min position and sheet.m through NetworkUtils.clamp.
        return NetworkUtils.clamp(left, sheet.a.getMinPosition(), sheet.m);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top means a vertical drag never moves the sheet.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // A nonzero range lets ViewDragHelper treat horizontal movement past touch slop as a drag.
        return sheet.m;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // ViewDragHelper reports 1 (STATE_DRAGGING) when a drag begins; sheet.s(1) is called only
        // when sheet.g is set.
        if (state == 1) {
            SideSheetBehavior sheet = this.sheet;
            if (sheet.g) {
                sheet.s(1);
            }
        }

    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        SideSheetBehavior sheet = this.sheet;
        Reference siblingRef = sheet.o;
        View sibling;
        // The sibling is held through a Reference, so it may be absent or already cleared.
        if (siblingRef != null) {
            sibling = (View) siblingRef.get();
        } else {
            sibling = null;
        }

        if (sibling != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) sibling.getLayoutParams();
            if (layoutParams != null) {
                SideSheetCalculator calculator = sheet.a;
                int childLeft = child.getLeft();
                child.getRight();
                int parentWidth = ((SideSheetBehavior) calculator.behavior).m;
                // Example: with m 1080 and left 780 the sibling's right margin becomes 300; when
                // left exceeds m the margin keeps its old value.
                if (childLeft <= parentWidth) {
                    layoutParams.rightMargin = parentWidth - childLeft;
                }

                // Reassigning the params requests a new layout so the margin change takes effect.
                sibling.setLayoutParams(layoutParams);
            }
        }

        Set callbacks = sheet.s;
        if (!callbacks.isEmpty()) {
            SideSheetCalculator calculator = sheet.a;
            calculator.getMaxPosition();
            calculator.getMinPosition();
            Iterator iterator = callbacks.iterator();
            if (iterator.hasNext()) {
                // Never completes normally once a callback is registered.
                Assertions.checkCast(iterator.next());
                throw null;
            }
        }

    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        SideSheetBehavior sheet = this.sheet;
        SideSheetCalculator calculator = sheet.a;
        int targetState;
        // A negative x velocity goes straight to state 3.
        if (!(xvel < 0.0F)) {
            float right = child.getRight();
            // The right edge is pushed by xvel scaled by k from the calculator's behavior. Above
            // 0.5 the vertical and midpoint checks decide; otherwise the branches below do.
            float projected = Math.abs(((SideSheetBehavior) calculator.behavior).k * xvel + right);
            if (projected > 0.5F) {
                boolean fastVertical;
                if (Math.abs(xvel) > Math.abs(yvel)) {
                    fastVertical = yvel > 500;
                } else {
                    fastVertical = false;
                }

                // Stays expanded unless the release is mostly horizontal with yvel above 500, or
                // left is past the midpoint of min and max. Example: min 0, max 600 hides once left exceeds 300.
                if (!fastVertical && !(child.getLeft() > (calculator.getMaxPosition() + calculator.getMinPosition()) / 2)) {
                    targetState = 3;
                } else {
                    targetState = 5;
                }
            } else if (xvel == 0.0F || !(Math.abs(xvel) > Math.abs(yvel))) {
                int left = child.getLeft();
                // Example: min 0, max 600 and left 200 give distances 200 and 400, so the nearer
                // min wins and the state is 3.
                if (Math.abs(left - calculator.getMinPosition()) < Math.abs(left - calculator.getMaxPosition())) {
                    targetState = 3;
                } else {
                    targetState = 5;
                }
            } else {
                // A mostly horizontal, nonzero x velocity with the projection at most 0.5 gives
                // state 5.
                targetState = 5;
            }
        } else {
            targetState = 3;
        }

        sheet.t(child, true, targetState);
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        SideSheetBehavior sheet = this.sheet;
        int state = sheet.h;
        // While sheet.h is 1, no new capture is accepted.
        if (state == 1) {
            return false;
        }

        Reference viewRef = sheet.n;
        // Only the view held in sheet.n can be grabbed, and only while that reference is still
        // set.
        return viewRef != null && viewRef.get() == view;
    }
}
