/*
 * Holds a static, initially empty map shared as EMPTY_MAP.
 */
package react.modules;

import java.util.HashMap;

public abstract class ReactModuleCache {
    public static final HashMap EMPTY_MAP = new HashMap(0);
}
