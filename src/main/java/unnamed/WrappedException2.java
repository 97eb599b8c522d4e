/*
 * Checked exception that hands its message and cause straight to Exception.
 */
package unnamed;

public final class WrappedException2 extends Exception {
    public WrappedException2(String message, Throwable cause) {
        super(message, cause);
    }
}
