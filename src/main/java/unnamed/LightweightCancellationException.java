/*
 * Signals cancellation without recording a call stack. Each instance gets the shared empty trace,
 * which makes it cheap to create.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LightweightCancellationException extends CancellationException {
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(CoreUtils.emptyStackTrace);
        return this;
    }

    public LightweightCancellationException(String str) {
        super(str);
    }
}
