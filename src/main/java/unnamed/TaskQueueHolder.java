/*
 * Bundles a scheduler, a listener, a lock object, a dispatching flag and a queue backed by a
 * 16-slot QueueEntry array.
 */
package unnamed;

public final class TaskQueueHolder {
    public boolean isDispatching;
    public final FlowSource scheduler;
    public final MapperTask listener;
    public final Object lock = new Object();
    public final ItemList queue = new ItemList(new QueueEntry[16]);

    public TaskQueueHolder(FlowSource scheduler, MapperTask listener) {
        this.scheduler = scheduler;
        this.listener = listener;
    }
}
