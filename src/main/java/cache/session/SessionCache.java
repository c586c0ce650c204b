/*
 * Exposes a single static raw HashMap that every caller of the class shares.
 */
package cache.session;

import java.util.HashMap;

public abstract class SessionCache {

    public static final HashMap cache = new HashMap(0);
}
