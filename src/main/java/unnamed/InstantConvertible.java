package unnamed;

/**
 * A contract for types that can be converted to an instant.
 */
public interface InstantConvertible {
    /**
     * Returns the instant.
     */
    b64 toInstant();
}
