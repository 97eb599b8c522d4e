/*
 * Exception for a TLS failure while handling a numbered part. The message is
 * "partNumber=<n>,reason=tls_failure," followed by the cause's message, or by nothing when that
 * message is null. The failure type is chosen by SSLException subclass. Any other SSLException
 * becomes Other, and the two boolean flags are always opposite to each other.
 */
package unnamed;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

public final class RetryableException extends CancellationSignal2 {
    public final FailureType failureType;
    public final int partNumber;
    public final boolean isHandshakeFailure;
    public final boolean isNonHandshakeFailure;

    public RetryableException(int partNumber, int number, SSLException exception) {
        String message = exception.getMessage();
        super("partNumber=" + partNumber + ",reason=tls_failure," + (message == null ? "" : message), exception);
        this.partNumber = partNumber;
        // The three checked types are sibling subclasses of SSLException, so the order of the
        // tests does not change the result.
        FailureType handshake = exception instanceof SSLHandshakeException
                ? FailureType.Handshake :
                exception instanceof SSLPeerUnverifiedException
                        ? FailureType.PeerUnverified :
                        exception instanceof SSLProtocolException
                                ? FailureType.Protocol : FailureType.Other;
        this.failureType = handshake;
        this.isHandshakeFailure = handshake == FailureType.Handshake;
        this.isNonHandshakeFailure = handshake != FailureType.Handshake;
    }
}
