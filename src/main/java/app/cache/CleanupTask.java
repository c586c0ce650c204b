/*
 * Coroutine body that runs under the cache's lock, and only while the cache is initialized and
 * open. It trims the cache to size, then rebuilds the journal once redundant operations reach
 * 2000. Failures set error flags instead of propagating.
 */
package app.cache;

import hc.z_2;

import java.io.IOException;

import kf.x_2;

import okio.Okio;

/**
 * Background job that trims the cache to its maximum size and rebuilds its journal when due.
 */
public final class CleanupTask extends pc.g_2 implements uc.c_2 {
    public final DiskLruCache cache;

    public CleanupTask(DiskLruCache cache, nc.d_2 continuation) {
        super(2, continuation);
        this.cache = cache;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh task for the given continuation and runs it at once.
        return ((CleanupTask) create((x_2) obj, (nc.d_2) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final nc.d_2 create(Object obj, nc.d_2 continuation) {
        return new CleanupTask(this.cache, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        va.c_2.Y0(obj);
        DiskLruCache diskLruCache = this.cache;
        synchronized (diskLruCache) {
            // A cache that is closed or not yet initialized is left untouched.
            if (diskLruCache.initialized && !diskLruCache.closed) {
                try {
                    diskLruCache.trimToSize();
                } catch (IOException unused) {
                    // A failed trim is recorded instead of thrown, and the rebuild check still
                    // runs.
                    diskLruCache.hasJournalError = true;
                }
                try {
                    if (diskLruCache.redundantOpCount >= 2000) {
                        diskLruCache.rebuildJournal();
                    }
                } catch (IOException unused2) {
                    diskLruCache.hasWriteError = true;
                    // After a failed rebuild, later journal writes go to a blackhole sink and are
                    // discarded, while hasWriteError records the failure.
                    diskLruCache.journalWriter = Okio.buffer(Okio.blackhole());
                }
            }
        }
        return z_2.a;
    }
}
