/*
 * Signals a missing element of an empty collection, carrying only a message.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class EmptyCollectionException extends NoSuchElementException {
    public EmptyCollectionException(String message) {
        super(message);
    }
}
