/*
 * Logger that forwards each log, getConfig and getTimeSource call to whichever LoggerBase the
 * atomic delegate holds at that moment. Replacing the delegate therefore redirects later calls
 * without touching callers. The shared INSTANCE starts out delegating to LoggerDefaults.INSTANCE.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class DelegatingLogger extends LoggerBase {
    public final AtomicReference delegate;

    public static final DelegatingLogger INSTANCE;

    static {
        final LoggerDefaults defaults = LoggerDefaults.INSTANCE;
        INSTANCE = new DelegatingLogger(defaults);
    }

    public DelegatingLogger(LoggerBase initial) {
        super();
        this.delegate = new AtomicReference(initial);
    }

    @Override
    public final void log(final String message, final Level level, final boolean forced) {
        ((LoggerBase) this.delegate.get()).log(message, level, forced);
    }

    @Override
    public final LoggerConfig getConfig() {
        return ((LoggerBase) this.delegate.get()).getConfig();
    }

    @Override
    public final LogTimeSource getTimeSource() {
        return ((LoggerBase) this.delegate.get()).getTimeSource();
    }
}
