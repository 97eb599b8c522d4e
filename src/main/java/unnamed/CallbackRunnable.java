/*
 * Runnable that, when run, passes the stored SplashViewModel to the EventHandler; whatever kind
 * byte was given, both switch branches make the same handle call.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final byte kind;
    public final EventHandler handler;
    public final SplashViewModel event;

    public CallbackRunnable(EventHandler handler, SplashViewModel splashViewModel, byte kind) {
        this.kind = kind;
        this.handler = handler;
        this.event = splashViewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.handler.handle(this.event);
                return;
            default:
                this.handler.handle(this.event);
                return;
        }
    }
}
