/*
 * A single static raw HashMap, starting empty and shared by all code that references it.
 */
package app.lordalia;

import java.util.HashMap;

public abstract class CacheHolder {
    public static final HashMap cache = new HashMap(0);
}
