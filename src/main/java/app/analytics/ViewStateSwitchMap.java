/*
 * Table indexed by ViewState ordinal: ordinals 0 to 3 map to 1 to 4, and any later ones stay 0.
 * ViewState needs at least four constants, since index errors are not caught.
 */
package app.analytics;

import state.ViewState;

public abstract class ViewStateSwitchMap {
    public static final int[] $SwitchMap$state$ViewState;

    static {
        int[] ordinals = new int[ViewState.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$state$ViewState = ordinals;
    }
}
