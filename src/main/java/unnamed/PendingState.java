/*
 * Holder that pairs a fixed enabled flag with an AtomicReference that starts empty and an ly6
 * progress value that starts at 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingState {
    public final boolean enabled;
    public final AtomicReference pending = new AtomicReference(null);
    public final ly6 progress = new ly6(0.0f);

    public PendingState(boolean enabled) {
        this.enabled = enabled;
    }
}
