/*
 * Adapts a FutureTask to both the RunnableFuture and ScheduledFuture interfaces. Running,
 * cancelling, waiting and the done and cancelled checks all forward to the wrapped task, while the
 * delay and ordering methods throw instead of scheduling.
 */
package executor;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Wraps a {@link Callable} or {@link Runnable} in a {@link FutureTask} exposed as a
 * {@link RunnableFuture} and {@link ScheduledFuture}; the scheduling methods are unsupported.
 */
public final class FutureTaskWrapper implements RunnableFuture, ScheduledFuture {
    /**
     * All state lives in this one task, so run, cancel and every get call see the same result,
     * exception or cancellation.
     */
    public final FutureTask task;

    public FutureTaskWrapper(Callable callable) {
        this.task = new FutureTask(callable);
    }

    /**
     * When the runnable finishes, get returns this fixed result object rather than a computed
     * value.
     */
    public FutureTaskWrapper(Runnable runnable, Object result) {
        this.task = new FutureTask(runnable, result);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.task.cancel(mayInterruptIfRunning);
    }

    public Object get() throws InterruptedException, ExecutionException {
        return this.task.get();
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.task.get(timeout, unit);
    }

    public boolean isCancelled() {
        return this.task.isCancelled();
    }

    public boolean isDone() {
        return this.task.isDone();
    }

    public void run() {
        this.task.run();
    }

    /**
     * There is no delay behind this wrapper, so any query of one fails.
     */
    public long getDelay(TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    /**
     * A non-Delayed argument fails at the cast with ClassCastException before the
     * unsupported-operation error is reached.
     */
    public int compareTo(Object other) {
        Delayed other2 = (Delayed) other;
        throw new UnsupportedOperationException();
    }
}
