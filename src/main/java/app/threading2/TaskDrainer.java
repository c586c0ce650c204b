package app.threading2;

import java.util.ArrayList;
import java.util.Iterator;

import app.tasks.AbstractTaskBase;

import app.checks.Assertions;

public final class TaskDrainer extends AbstractTaskBase {
    public Object current;
    public boolean pending;
    public final Object lock = new Object();
    public ArrayList queue = new ArrayList();

    public final void drain() {
        // lock guards queue.
        synchronized (this.lock) {
            Iterator it = this.queue.iterator();
            // Each queued task runs once, in order.
            while (it.hasNext()) {
                Runnable task = (Runnable) it.next();
                Assertions.assertNotNull(task);
                task.run();
            }
            // Once drained, the list is released and queue stays null from then on.
            this.queue = null;
        }
    }

    public TaskDrainer() {
    }
}
