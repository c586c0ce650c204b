/*
 * One static, unsynchronized HashMap shared by every caller of this class.
 */
package util.registry;

import java.util.HashMap;

public abstract class RegistryCache {
    public static final HashMap cache = new HashMap(0, 0.75f);
}
