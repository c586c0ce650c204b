/*
 * Gives read access to an entry's clean files until it is closed. Closing releases its reader
 * count under the cache lock, and the last reader of an entry marked zombie removes that entry.
 */
package app.cache;

import java.io.Closeable;
import java.io.IOException;

import okio.Path;

public final class CacheSnapshot implements Closeable {
    public final DiskLruCache cache;
    public final CacheEntry entry;
    public boolean closed;

    public CacheSnapshot(DiskLruCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    public final Path getFile(int index) {
        // Paths are handed out only while the snapshot is open.
        if (!this.closed) {
            return (Path) this.entry.cleanFiles.get(index);
        }
        throw new IllegalStateException("snapshot is closed".toString());
    }

    @Override
    public final void close() throws IOException {
        // The closed flag turns repeat closes into no-ops, so the count drops once per snapshot.
        if (!this.closed) {
            this.closed = true;
            DiskLruCache cache = this.cache;
            synchronized (cache) {
                CacheEntry entry = this.entry;
                int i = entry.readCount - 1;
                entry.readCount = i;
                if (i == 0 && entry.zombie) {
                    cache.removeEntry(entry);
                }
            }
        }
    }
}
