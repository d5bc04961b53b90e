/*
 * Tracks tasks as pending or running and records which task holds each key. drain promotes one
 * pending task unless another task already holds its key. All access to drain goes through the
 * queue's lock.
 */
package queue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class TaskQueue {
    public final Set<QueuedTask> pending = new LinkedHashSet<>();
    public final Set<QueuedTask> running = new HashSet<>();
    public final Map<Object, QueuedTask> byKey = new HashMap<>();

    public synchronized void drain(QueuedTask task) {
        Object key = task.state == null ? null : task.state.key();
        // A task with no state or no key is always promoted, while a keyed task waits as long as
        // byKey has its key.
        if (pending.contains(task) && (key == null || !byKey.containsKey(key))) {
            pending.remove(task);
            running.add(task);
            if (key != null) {
                byKey.put(key, task);
            }
        }
    }
}
