/*
 * Holds one process-wide, untyped HashMap that any code can read or write through the static
 * field.
 */
package app.dialog;

import java.util.HashMap;

public abstract class DialogCache {
    public static final HashMap cache = new HashMap(0);
}
