package com.belnovik.libcore.imgchoose.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Background pool for media queries; tasks run through execute can be cancelled per pool.
 */
public final class PictureThreadUtils {
    private static ExecutorService ioPool;
    private static final Map<ExecutorService, List<Future<?>>> TASKS = new HashMap<>();

    public static synchronized ExecutorService getIoPool() {
        if (ioPool == null) {
            ioPool = Executors.newCachedThreadPool();
        }
        return ioPool;
    }

    public static synchronized void execute(ExecutorService pool, Runnable task) {
        List<Future<?>> tasks = TASKS.get(pool);
        if (tasks == null) {
            tasks = new ArrayList<>();
            TASKS.put(pool, tasks);
        }
        tasks.removeIf(Future::isDone);
        tasks.add(pool.submit(task));
    }

    /**
     * Interrupts the tasks of the pool that have not finished; the pool stays usable.
     */
    public static synchronized void cancel(ExecutorService pool) {
        List<Future<?>> tasks = TASKS.remove(pool);
        if (tasks != null) {
            for (Future<?> task : tasks) {
                task.cancel(true);
            }
        }
    }
}
