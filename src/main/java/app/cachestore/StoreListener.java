/*
 * Callbacks to check for an entry and record one by creation time, plus leveled logging.
 */
package app.cachestore;

public interface StoreListener {

    boolean hasEntry(long createdAt);

    boolean putEntry(long createdAt, String key, long size);

    void log(int level, String code, String message, String extra);
}
