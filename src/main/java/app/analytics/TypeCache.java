/*
 * Holds one static HashMap, empty at first and shared by all its users.
 */
package app.analytics;

import java.util.HashMap;

public abstract class TypeCache {
    public static final HashMap typeCache = new HashMap<>(0);
}
