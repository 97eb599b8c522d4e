/*
 * Checked IOException subtype with the message, cause, and message-plus-cause constructors, each
 * passing straight to the superclass.
 */
package unnamed;

import java.io.IOException;

public final class DataIoException extends IOException {

    public DataIoException(String message) {
        super(message);
    }

    public DataIoException(Throwable cause) {
        super(cause);
    }

    public DataIoException(String message, Throwable cause) {
        super(message, cause);
    }
}
