/*
 * Plain mutable holder for one cached entry's timestamp, attributes, tag and size.
 */
package app.cachestore;

import java.util.HashMap;

public final class CacheEntry {
    public long createdAt;
    public HashMap attributes;
    public String tag;
    public long size;
}
