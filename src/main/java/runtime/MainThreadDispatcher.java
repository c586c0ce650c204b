/*
 * Lazily created singleton holding a listener list, a pending list, a Handler on the main looper
 * and a lock used around changes to the listener list.
 */
package runtime;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.e_2;

import java.util.ArrayList;

public final class MainThreadDispatcher {
    public static MainThreadDispatcher instance;
    public ArrayList listeners;
    public ArrayList pending;
    public final Handler mainHandler;
    public final Object lock;

    public final e_2 flushTask;

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized MainThreadDispatcher getInstance() {
        if (instance == null) {
            instance = new MainThreadDispatcher();
        }

        return instance;
    }

    public MainThreadDispatcher() {
        this.lock = new Object();
        this.flushTask = new e_2(13, this);
        this.listeners = new ArrayList();
        this.pending = new ArrayList();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void removeListener(Listener listener) {
        synchronized (lock) {
            // Runs under the lock; removing a listener that is not in the list leaves it
            // unchanged.
            listeners.remove(listener);
            return;
        }
    }
}
