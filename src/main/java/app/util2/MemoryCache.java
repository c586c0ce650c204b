/*
 * Exposes one shared, process-wide map that callers read and write directly.
 */
package app.util2;

import java.util.HashMap;

public abstract class MemoryCache {

    public static final HashMap entries = new HashMap<>(0);

}
