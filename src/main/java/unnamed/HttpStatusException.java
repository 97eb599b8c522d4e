/*
 * IOException that carries an integer errorCode, set by each constructor alongside an optional
 * message and cause.
 */
package unnamed;

import java.io.IOException;

public class HttpStatusException extends IOException {
    public final int errorCode;

    public HttpStatusException(Exception exc, int i) {
        super(exc);
        this.errorCode = i;
    }

    public HttpStatusException(String str, Exception exc, int i) {
        super(str, exc);
        this.errorCode = i;
    }

    public HttpStatusException(int i) {
        this.errorCode = i;
    }
}
