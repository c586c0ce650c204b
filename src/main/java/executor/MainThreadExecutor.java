package executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Executor for running tasks on the main thread.
 */
public final class MainThreadExecutor extends HandlerExecutor {

    /**
     * Shared instance of the executor.
     */
    public static MainThreadExecutor instance;
    /**
     * @param runnable run immediately when called on the handler's thread,
     *                 else passed on to the superclass
     */
    @Override
    public void execute(@NonNull Runnable runnable) {
        // On the main thread the task runs inline, ahead of anything already posted to the
        // handler.
        if (Thread.currentThread() == handler.getLooper().getThread()) {
            runnable.run();
        } else {
            super.execute(runnable);
        }
    }
    public MainThreadExecutor() {
        super(new Handler(Looper.getMainLooper()));
    }
}
