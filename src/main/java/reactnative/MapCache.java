/*
 * Holds one static raw HashMap, created empty and shared across the process.
 */
package reactnative;

import java.util.HashMap;

public abstract class MapCache {
    public static final HashMap cache = new HashMap(0);
}
