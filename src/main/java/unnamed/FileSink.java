/*
 * Adapts a FileOutputStream to DataSink: write drains bytes segment by segment from the head of a
 * Buffer2 into the stream, checking the timeout before each chunk and recycling the segments it
 * empties. close, flush and write rethrow any failure unchanged without declaring it.
 */
package unnamed;

import java.io.FileOutputStream;

public final class FileSink implements DataSink {
    public final FileOutputStream out;
    public final SinkTimeout timeout;

    public FileSink(FileOutputStream outputStream, SinkTimeout timeout) {
        this.out = outputStream;
        this.timeout = timeout;
    }

    @Override
    public final SinkTimeout timeout() {
        return this.timeout;
    }

    @Override
    public final void close() {
        try {
            this.out.close();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void flush() {
        try {
            this.out.flush();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        try {
            // Checks the requested count against the buffer's size before any byte moves.
            ModernMobileMenuItemsKt.checkOffsetAndCount(source.size, 0L, byteCount);
            while (byteCount > 0) {
                this.timeout.throwIfReached();
                BufferSegment bufferSegment = source.head;
                // Each pass writes from one segment at most: asking for 10,000 bytes when the head
                // holds 8,192 readable writes 8,192, then 1,808 from the next segment.
                int toWrite = (int) Math.min(byteCount, bufferSegment.limit - bufferSegment.pos);
                this.out.write(bufferSegment.data, bufferSegment.pos, toWrite);
                bufferSegment.pos += toWrite;
                long written = (long) toWrite;
                byteCount -= written;
                source.size -= written;
                // A drained segment is unlinked and recycled, while a partly read one stays at the
                // head with its pos advanced.
                if (bufferSegment.pos == bufferSegment.limit) {
                    source.head = bufferSegment.pop();
                    SegmentRecycler.recycle(bufferSegment);
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final String toString() {
        return "sink(" + this.out + ")";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
