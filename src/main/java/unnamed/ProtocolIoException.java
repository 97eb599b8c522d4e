/*
 * An IOException carrying a message, an optional cause and a settable recoverable flag that starts
 * false.
 */
package unnamed;

import java.io.IOException;

public class ProtocolIoException extends IOException {
	public boolean recoverable;

	public ProtocolIoException(String s) {
		super(s);
	}

	public ProtocolIoException(String message, Throwable cause) {
		super(message, cause);
	}
}
