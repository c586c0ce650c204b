/*
 * Keeps the latest twenty log entries in a bounded queue and drops the oldest when a new one
 * arrives.
 */
package runtime;

import java.util.concurrent.ArrayBlockingQueue;

public final class EventLog {
    public static final EventLog INSTANCE = new EventLog();
    public static final boolean enabled = true;
    public final ArrayBlockingQueue entries = new ArrayBlockingQueue(20);

    public final void add(LogEntry entry) {
        if (enabled) {
            // ArrayBlockingQueue.add throws IllegalStateException when the queue is full, so the
            // oldest entry is polled first.
            if (entries.size() + 1 > 20) {
                entries.poll();
            }

            entries.add(entry);
        }
    }

    @Override
    public final String toString() {
        // Lists the entries oldest first.
        return entries.toString();
    }
}
