package unnamed;

/**
 * Thrown when a message is missing required fields.
 */
public final class MissingFieldsException extends RuntimeException
{
    /**
     * Unchecked, so callers need no throws clause.
     */
    public MissingFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not " +
                  "determine which fields were missing).");
    }
}
