/*
 * Final BaseCameraException subclass whose two constructors pass a message, and optionally a
 * cause, straight up.
 */
package unnamed;

public final class DraftStorageException extends BaseCameraException {
    public DraftStorageException(String message) {
        super(message);
    }

    public DraftStorageException(String message, Throwable th) {
        super(message, th);
    }
}
