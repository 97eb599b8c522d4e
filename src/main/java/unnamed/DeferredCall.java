/*
 * Holds the arguments for a later call to target.schedule. invoke forwards the stored callback,
 * request, timeout and options unchanged and returns the Kotlin Unit instance.
 */
package unnamed;

public final class DeferredCall implements Action2 {
    public final BottomDialog target;
    public final Request request;
    public final vh4 options;
    public final long timeout;
    public final Action2 callback;

    public DeferredCall(BottomDialog target, Action2 callback, Request request, long timeout, vh4 options) {
        this.target = target;
        this.callback = callback;
        this.request = request;
        this.timeout = timeout;
        this.options = options;
    }

    @Override
    public Object invoke() {
        long timeout = this.timeout;
        vh4 options = this.options;
        this.target.schedule(this.callback, this.request, timeout, options);
        return KotlinUnit.INSTANCE;
    }
}
