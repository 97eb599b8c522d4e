/*
 * Controller bound to a host, owning three pending helpers built from that host and a main-looper
 * handler created on demand; it never asks to intercept and starts enabled.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadController extends BaseController {
    public final PendingStore pendingStore;
    public final PendingQueue pendingQueue;
    public final PendingFlusher pendingFlusher;
    public MainHandler handler;public boolean enabled = true;

    public MainThreadController(ControllerHost controllerHost) {
        super(controllerHost);
        this.pendingStore = new PendingStore(controllerHost);
        this.pendingQueue = new PendingQueue(controllerHost);
        this.pendingFlusher = new PendingFlusher(controllerHost);
    }

    @Override
    public final boolean shouldIntercept() {
        return false;
    }

    public final void ensureHandler() {
        initialize();
        // initialize runs on every call, before this check; the handler is created once and then
        // reused.
        if (this.handler == null) {
            this.handler = new MainHandler(Looper.getMainLooper());
        }
    }
}
