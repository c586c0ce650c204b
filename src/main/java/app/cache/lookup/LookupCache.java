/*
 * Exposes one static raw HashMap, created with zero initial capacity, shared process-wide.
 */
package app.cache.lookup;

import java.util.HashMap;

public abstract class LookupCache {
    public static final HashMap CACHE = new HashMap<>(0);
}
