/*
 * Subclass of Lifecycles whose constructor ignores both arguments and passes 3.
 */
package app.crash.report;

import v4.Lifecycles;

public final class PlaceholderTypeface extends Lifecycles {
    public PlaceholderTypeface(int fallbackBinderId, int backend) {
        super(3);
    }
}
