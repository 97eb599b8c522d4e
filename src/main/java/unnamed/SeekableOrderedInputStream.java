/*
 * Keeps a mark at the start of the underlying stream with an unbounded read limit, so seekTo can
 * reach offsets already passed; a stream without mark support is reported through
 * Preconditions.fail.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableOrderedInputStream extends OrderedDataInputStream {
    public SeekableOrderedInputStream(byte[] array) {
        super(array);
        this.input.mark(Integer.MAX_VALUE);
    }

    public SeekableOrderedInputStream(InputStream in) {
        super(in);
        if (in.markSupported()) {
            this.input.mark(Integer.MAX_VALUE);
        } else {
            Preconditions.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        }
    }

    public final void seekTo(long i) throws IOException {
        int pos = this.position;
        // seeking backwards rewinds to the marked start before skipping forward
        if (pos <= i) {
            i -= (long)pos;
        } else {
            this.position = 0;
            this.input.reset();
        }
        this.skip((int)i);
    }
}
