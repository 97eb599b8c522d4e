/*
 * Exposes a ByteBuffer as a byte source that feeds a sink in bounded chunks, reading from a slice
 * so its position 0 is the original buffer's current position and size is the bytes remaining
 * there.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferSource implements ByteSource {
    public final ByteBuffer buffer;
    public final int size;

    public ByteBufferSource(ByteBuffer byteBuffer) {
        ByteBuffer slice = byteBuffer.slice();
        this.buffer = slice;
        this.size = slice.capacity();
    }

    @Override
    public final void close() {
    }

    @Override
    public final long read(BufferSink bufferSink, long byteCount) {
        ByteBuffer byteBuffer = this.buffer;
        // Returns -1 once every byte has been handed out, marking the source as exhausted.
        if (byteBuffer.position() == this.size) {
            return -1L;
        }
        // Limit is position plus the requested count, capped at size; e.g. position 90, size 100
        // and count 20 give limit 100, so at most 10 bytes reach the sink.
        int position = (int) (byteBuffer.position() + byteCount);
        int capacity = this.size;
        if (position > capacity) {
            position = capacity;
        }
        ((Buffer) byteBuffer).limit(position);
        return bufferSink.write(byteBuffer);
    }

    @Override
    public final TimeoutNone timeout() {
        return TimeoutNone.NONE;
    }
}
