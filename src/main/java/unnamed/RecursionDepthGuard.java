/*
 * Tracks a nesting depth; close lowers it by one, and at zero it calls Failures.fail instead of
 * going negative.
 */
package unnamed;

import java.io.Closeable;

public final class RecursionDepthGuard implements Closeable {
    public static final LockHandle lock = new LockHandle((byte) 15);
    public int depth;

    @Override
    public final void close() {
        int i = this.depth;
        if (i > 0) {
            this.depth = i - 1;
        } else {
            Failures.fail("Mismatched calls to RecursionDepth (possible error in core library)");
        }
    }
}
