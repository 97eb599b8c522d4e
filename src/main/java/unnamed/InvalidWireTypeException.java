/*
 * A ProtocolIoException with a fixed message, raised for a message tag whose wire type is invalid.
 */
package unnamed;

public final class InvalidWireTypeException extends ProtocolIoException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
