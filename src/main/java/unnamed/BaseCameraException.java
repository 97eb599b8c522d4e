/*
 * Abstract checked exception for camera errors whose constructors pass a message, a cause, or both
 * straight to Exception.
 */
package unnamed;

public abstract class BaseCameraException extends Exception {

    public BaseCameraException(String message) {
        super(message);
    }

    public BaseCameraException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseCameraException(Throwable cause) {
        super(cause);
    }

    /**
     * The source argument is ignored, and a null message stays null instead of becoming the text
     * "null".
     */
    public BaseCameraException(CharSequence message, String source) {
        super(message != null ? message.toString() : null);
    }
}
