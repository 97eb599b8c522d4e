/*
 * IOException for CBOR decoding failures, which either wraps a cause under a fixed message or
 * carries a given message.
 */
package unnamed;

import java.io.IOException;

public final class CborDecodeException extends IOException {
    public CborDecodeException(Exception exception) {
        super("Error in decoding CborValue from bytes", ((Throwable)exception));
    }

    public CborDecodeException(String message) {
        super(message);
    }
}
