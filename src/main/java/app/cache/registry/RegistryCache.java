/*
 * Exposes one static raw HashMap, created with zero initial capacity, shared process-wide.
 */
package app.cache.registry;

import java.util.HashMap;

public abstract class RegistryCache {
    public static final HashMap CACHE = new HashMap<>(0);
}
