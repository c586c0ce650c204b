/*
 * Process-wide untyped map, created empty with zero initial capacity.
 */
package cache;

import java.util.HashMap;

public abstract class CacheHolder {
  public static final HashMap cache = new HashMap<>(0);
}
