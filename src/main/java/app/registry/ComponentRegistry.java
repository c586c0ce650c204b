/*
 * Exposes one static, mutable raw HashMap, created empty and shared by all callers.
 */
package app.registry;

import java.util.HashMap;

public abstract class ComponentRegistry {
    public static final HashMap entries = new HashMap(0);
}
