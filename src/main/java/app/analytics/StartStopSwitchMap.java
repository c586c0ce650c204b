/*
 * Table indexed by Lifecycle.Event ordinal: ON_START maps to 1, ON_STOP to 2, and all other events
 * stay 0. Each store is guarded, so a missing constant just leaves 0.
 */
package app.analytics;

import androidx.lifecycle.Lifecycle;

public abstract class StartStopSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] ordinals = new int[Lifecycle.Event.values().length];
        try {
            ordinals[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
