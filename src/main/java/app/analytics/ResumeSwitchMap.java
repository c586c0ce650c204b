/*
 * Table indexed by Lifecycle.Event ordinal: ON_RESUME maps to 1 and every other event stays 0; a
 * missing constant leaves its slot at 0.
 */
package app.analytics;

import androidx.lifecycle.Lifecycle;

public abstract class ResumeSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] ordinals = new int[Lifecycle.Event.values().length];
        try {
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
