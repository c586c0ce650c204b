/*
 * Holds one shared static raw HashMap with no synchronization of its own.
 */
package app.layouts;

import java.util.HashMap;

public abstract class ProviderCache {

    public static final HashMap cache
            = new HashMap(0);
}
