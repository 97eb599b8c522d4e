/*
 * An IOException that passes its message and cause straight to the superclass.
 */
package unnamed;

import java.io.IOException;

public final class IoWrapperException extends IOException {
    public IoWrapperException(String str, Throwable th) {
        super(str, th);
    }
}
