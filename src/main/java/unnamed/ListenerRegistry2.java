/*
 * Registers callbacks, each paired with an executor, under a single class key, and holds a deque
 * of pending tasks. Registration locks the instance, and the per-key map is a ConcurrentHashMap.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry2 implements ExecutorRegistry, LifecycleAware {
    public ArrayDeque pendingTasks;
    public final HashMap listeners;

    public ListenerRegistry2() {
        MainThreadExecutor mainThreadExecutor = MainThreadExecutor.INSTANCE;
        this.listeners = new HashMap<>();
        this.pendingTasks = new ArrayDeque<>();
    }

    public final void addListener(Executor executor, ListenerCallback callback) {
        synchronized (this) {
            // The inner map is created on first use; adding the same callback again replaces its
            // executor.
            if (!listeners.containsKey(ModelDialogKt.class)) {
                listeners.put(ModelDialogKt.class, new ConcurrentHashMap<>());
            }
            ((ConcurrentHashMap) listeners.get(ModelDialogKt.class)).put(callback, executor);
        }
    }
}
