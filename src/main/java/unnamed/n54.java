package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class n54 implements js8 {
    public final InputStream a;
    public final ar9 b;

    public n54(InputStream a, ar9 b) {
        a.getClass();
        this.a = a;
        this.b = b;
    }

    @Override
    public final long I(cr0 sink, long byteCount) {
        try {
            sink.getClass();
            // A request for zero bytes returns 0 without touching the stream; a negative count
            // goes to Preconditions.fail.
            if (byteCount == 0) {
                return 0;
            }
            if (byteCount < 0) {
                Preconditions.fail(ProtocolUtils.prefixLong(byteCount, "byteCount < 0: "));
                return 0;
            }
            try {
                this.b.f();
                ab8 segment = sink.n0(1);
                // The read is capped at the free space in an 8192-byte segment; with c at 8000 and
                // byteCount 1000, at most 192 bytes are read.
                int read = this.a.read(segment.a, segment.c, (int) Math.min(byteCount, (long) (8192 - segment.c)));
                if (read == -1) {
                    // At end of stream, an empty segment (b equal to c) is unlinked from the sink
                    // and passed to db8.a, so the sink keeps no empty tail.
                    if (segment.b == segment.c) {
                        sink.a = segment.a();
                        db8.a(segment);
                    }
                    return -1;
                }
                // Both the segment end and the sink's byte count grow by the number of bytes read.
                segment.c += read;
                long readCount = (long) read;
                sink.b_2 += readCount;
                return readCount;
            } catch (AssertionError e) {
                // An AssertionError that rqa.a accepts becomes an IOException; any other is
                // rethrown as is.
                if (rqa.a(e)) {
                    throw new IOException(e);
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, including checked ones such as the IOException above,
            // leave this method unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final ar9 c() {
        return this.b;
    }

    @Override
    public final void close() throws IOException {
        this.a.close();
    }

    @Override
    public final String toString() {
        return "source(" + this.a + ")";
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
