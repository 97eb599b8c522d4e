/*
 * Relays destroy, start and stop lifecycle events to a handler. Each call passes on the owner that
 * raised the event, not the owner stored in this object.
 */
package unnamed;

public final class LifecycleForwarder implements LifecycleEventObserver {
    public final LifecycleOwner owner;
    public final LifecycleHandler lifecycle;

    public LifecycleForwarder(LifecycleOwner lifecycleOwner, LifecycleHandler lifecycleHandler) {
        this.owner = lifecycleOwner;
        this.lifecycle = lifecycleHandler;
    }

    @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        this.lifecycle.onDestroy(lifecycleOwner);
    }

    @OnLifecycleEvent(LifecycleEvent.ON_START)
    public void onStart(LifecycleOwner lifecycleOwner) {
        this.lifecycle.onStart(lifecycleOwner);
    }

    @OnLifecycleEvent(LifecycleEvent.ON_STOP)
    public void onStop(LifecycleOwner lifecycleOwner) {
        this.lifecycle.onStop(lifecycleOwner);
    }
}
