/*
 * Runs submitted commands one at a time, in submission order, on a wrapped executor. execute wraps
 * each command in a TaskRunnable and queues it, starting it at once if nothing is active. Each
 * wrapper calls scheduleNext from a finally block, so the next task is polled only after the
 * previous one ends, even if it throws. The tasks queue and active are only touched under lock,
 * and a null active means idle.
 */
package app.concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {

    public final int mode;

    public final Object lock;

    public final ArrayDeque tasks;

    public final Executor executor;

    public Runnable active;

    public SerialExecutor(Executor executor, int i) {
        this.mode = i;
        // Both branches set the same three fields; mode only decides later whether wrappers use
        // kind 0 or kind 6, which behave identically.
        switch (i) {
            case 1:
                this.executor = executor;
                this.tasks = new ArrayDeque();
                this.lock = new Object();
                return;
            default:
                this.lock = new Object();
                this.tasks = new ArrayDeque();
                this.executor = executor;
                return;
        }
    }

    public final void scheduleNext() {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) this.tasks.poll();
                    this.active = runnable;
                    if (runnable != null) {
                        // execute runs while the lock is held; Java monitors are reentrant, so an
                        // executor that runs the task inline re-enters scheduleNext on the same
                        // thread without blocking.
                        this.executor.execute(runnable);
                    }
                }
                return;
            default:
                runNextTask();
                return;
        }
    }

    @Override
    public void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    this.tasks.add(new TaskRunnable(this, 0, command));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
            default:
                enqueue(command);
                return;
        }
    }

    private void enqueue(Runnable command) {
        synchronized (this.lock) {
            this.tasks.offer(new TaskRunnable(this, command));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    private final void runNextTask() {
        synchronized (this.lock) {
            Object taskRunnable = this.tasks.poll();
            Runnable runnable = (Runnable) taskRunnable;
            this.active = runnable;
            if (taskRunnable != null) {
                this.executor.execute(runnable);
            }
        }
    }
}
