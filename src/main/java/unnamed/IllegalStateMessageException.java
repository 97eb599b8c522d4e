/*
 * Illegal state exception that keeps its message in its own field; the superclass gets none, so
 * getMessage is overridden to return it.
 */
package unnamed;

public final class IllegalStateMessageException extends IllegalStateException {
    public final String message;

    public IllegalStateMessageException(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
