/*
 * Tracks one cache key: its two clean files, their temporary dirty counterparts, per-file lengths,
 * the current editor and the open reader count. snapshot hands out a reader only when the entry is
 * readable, not being edited, not a zombie, and all clean files still exist; otherwise it removes
 * the entry.
 */
package app.cache;

import java.io.IOException;
import java.util.ArrayList;

import okio.Path;

public final class CacheEntry {
    public final DiskLruCache cache;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public final String key;
    public final long[] lengths;
    public CacheEditor currentEditor;
    public int readCount;
    public boolean readable;
    public boolean zombie;

    public CacheEntry(DiskLruCache diskLruCache, String key) {
        this.cache = diskLruCache;
        this.key = key;
        diskLruCache.getClass();
        this.lengths = new long[2];
        diskLruCache.getClass();
        this.cleanFiles = new ArrayList(2);
        diskLruCache.getClass();
        this.dirtyFiles = new ArrayList(2);
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        diskLruCache.getClass();
        // The builder is cut back to "key." after each index, so key abc yields clean files abc.0
        // and abc.1 and dirty files abc.0.tmp and abc.1.tmp in the cache directory.
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.setLength(length);
        }
    }

    public final CacheSnapshot snapshot() throws IOException {
        if (!this.readable) {
            return null;
        }
        if (this.currentEditor != null || this.zombie) {
            return null;
        }
        ArrayList<Path> arrayList = this.cleanFiles;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (!this.cache.fileSystem.exists(arrayList.get(i))) {
                // A missing clean file makes the entry unusable: it is removed, a failed removal
                // is ignored, and the caller gets null.
                try {
                    this.cache.removeEntry(this);
                } catch (IOException unused) {
                }
                return null;
            }
        }
        // Each snapshot adds one reader, and CacheSnapshot.close takes it back.
        this.readCount++;
        return new CacheSnapshot(this.cache, this);
    }
}
