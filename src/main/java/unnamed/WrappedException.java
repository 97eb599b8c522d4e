/*
 * A CancellationSignal2 built from a message and a cause.
 */
package unnamed;

public final class WrappedException extends CancellationSignal2 {
    public WrappedException(String str, Throwable th) {
        super(str, th);
    }
}
