/*
 * Thread factory that builds threads through the JVM default factory, wraps each task first, and
 * names every thread with a shared prefix plus a running index.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final ThreadFactory defaultFactory;
    public final AtomicInteger threadCounter;


    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        this.threadCounter = new AtomicInteger();
        this.defaultFactory = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        WrappedRunnable runnableWrapper = new WrappedRunnable(runnable, (byte)3);
        Thread thread = this.defaultFactory.newThread(runnableWrapper);
        // getAndIncrement hands out indexes from 0 without races, so the prefix "io" gives io[0],
        // io[1] and so on.
        int index = this.threadCounter.getAndIncrement();
        String prefix = this.namePrefix;
        thread.setName(prefix + "[" + index + "]");
        return thread;
    }
}
