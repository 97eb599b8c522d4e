/*
 * Base registry whose five callbacks do nothing, so subclasses override only the ones they need.
 */
package unnamed;

public abstract class EmptyListener implements ListenerRegistry {
    public void register(ListenerEntry listenerEntry) {
    }

    public void unregister(ListenerEntry listenerEntry) {
    }

    public void update(ListenerEntry listenerEntry) {
    }

    public void clear() {
    }

    public void release() {
    }
}
