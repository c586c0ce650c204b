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
            // With an empty queue, the list is released and queue stays null from then on.
            if (!it.hasNext()) {
                this.queue = null;
                return;
            }
            // Only the first queued item is taken.
            Assertions.assertNotNull(it.next());
            // Running the dequeued task always fails with a NullPointerException.
            try {
                throw null;
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public TaskDrainer() {
    }
}
