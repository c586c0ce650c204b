/*
 * Fetches a typeface for a request id. It serves the typeface from a 16-entry LRU cache when it
 * can, and otherwise resolves font entries, checks their status codes and builds the typeface.
 * Each call returns a FontFetchResult holding either a typeface or a non-zero code. The lock and
 * the pending-request map are shared with ResultDelivery, which removes and notifies the callbacks
 * waiting on an id.
 */
package app.support;

import app.typeface.TypefaceProvider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.LruCache;

import app.chucker.DataHelper;
import app.util2.DeviceIdProvider;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontRequestWorker {

    public static final LruCache typefaceCache;
    /**
     * The pool has no core threads and at most one worker, and its queue is unbounded, so queued
     * tasks run one at a time. An idle worker exits after 10 seconds.
     */
    public static final ThreadPoolExecutor executor;
    public static final Object lock;

    public static final androidx.collection.k_2 pendingRequests;

    static {
        typefaceCache = new LruCache(16);
        FontThreadFactory threadFactory = new FontThreadFactory();
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
                0,
                1,
                10000L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<>(),
                threadFactory
        );
        threadPool.allowCoreThreadTimeOut(true);
        executor = threadPool;
        lock = new Object();
        pendingRequests = new androidx.collection.k_2();
    }

    /**
     * Runs on the calling thread; only a successful build is cached under id.
     */
    public static FontFetchResult fetchTypeface(
            String id,
            Context context,
            ItemPickerConfig request,
            int style
    ) {
        Typeface cachedTypeface = (Typeface) typefaceCache.get(id);
        if (cachedTypeface != null) {
            return new FontFetchResult(cachedTypeface);
        }
        DataHelper fetchResult;
        try {
            fetchResult = DeviceIdProvider.fetchFontInfo(context, request);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing font provider package gives code -1.
            return new FontFetchResult(-1);
        }
        // 0 when every entry is fine, the first non-zero entry code otherwise (-3 if negative),
        // 1 for no entries, -2 for fetch status 1 and -3 for any other fetch status
        int fResultCode = fetchResult.count;
        int resultCode;
        Parcelable2[] entries;
        if (fResultCode == 0) {
            entries = (Parcelable2[]) fetchResult.target;
            if (entries != null && entries.length != 0) {
                int length = entries.length;
                int pos = 0;
                while (true) {
                    if (pos >= length) {
                        resultCode = 0;
                        break;
                    }
                    // Stops at the first non-zero entry code; entry codes 0, 2, 0 give result code
                    // 2.
                    resultCode = entries[pos].code;
                    if (resultCode == 0) pos += 1;
                    else if (resultCode < 0) {
                        resultCode = -3;
                        break;
                    } else {
                        break;
                    }
                }
            } else {
                resultCode = 1;
            }
        } else if (fResultCode != 1) {
            resultCode = -3;
        } else resultCode = -2;
        if (resultCode != 0) {
            return new FontFetchResult(resultCode);
        }
        entries = (Parcelable2[]) fetchResult.target;
        // A null typeface from the provider becomes code -3 and is not cached.
        Typeface typeface = TypefaceProvider.INSTANCE.buildTypeface(context, entries, style);
        if (typeface != null) {
            typefaceCache.put(id, typeface);
            return new FontFetchResult(typeface);
        }
        return new FontFetchResult(-3);
    }

}
