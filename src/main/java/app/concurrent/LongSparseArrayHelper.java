/*
 * Clears a LongSparseArray through a static helper that @DoNotInline keeps as its own method in
 * optimized builds.
 */
package app.concurrent;

import android.util.LongSparseArray;

import androidx.annotation.DoNotInline;

public abstract class LongSparseArrayHelper {

    @DoNotInline
    public static void clearSparseArray(LongSparseArray longSparseArray) {
        longSparseArray.clear();
    }
}
