/*
 * IllegalStateException subclass with only a message, so existing IllegalStateException handlers
 * also catch it.
 */
package unnamed;

public final class StateCheckException extends IllegalStateException {
    public StateCheckException(String message) {
        super(message);
    }
}
