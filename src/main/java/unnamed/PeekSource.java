/*
 * Reads bytes ahead of a buffered upstream source without consuming them. Each read asks upstream
 * to buffer at least one byte past position, then copies from the shared buffer starting at
 * position and advances position. It remembers the head segment and its offset so it can detect a
 * read from upstream made in the meantime; after that, further reads fail.
 */
package unnamed;

public final class PeekSource implements ByteSource {

   public BufferSegment segment;

   public int segmentPos;

   public final BufferedByteSource upstream;

   public long position;

   public boolean closed;

   public final Buffer2 buffer;

   public PeekSource(BufferedByteSource upstream) {
      this.upstream = upstream;
      this.buffer = upstream.buffer();
      this.segment = buffer.head;
      // An offset of -1 marks that the buffer was empty at construction.
      this.segmentPos = segment != null ? segment.pos : -1;
   }

   @Override
   public final long read(Buffer2 sink, long byteCount) {
      sink.getClass();
      if (byteCount < 0) {
         FailureUtils.throwIllegalArgument(ProtocolUtils.appendLong(byteCount, "byteCount < 0: "));
         return 0L;
      }
      if (this.closed) {
         FailureUtils.throwIllegalState("closed");
         return 0L;
      }
      if (segment != null) {
         if (segment != buffer.head) {
            FailureUtils.throwIllegalState("Peek source is invalid because upstream source was used");
            return 0L;
         }
         if (segmentPos != buffer.head.pos) {
            FailureUtils.throwIllegalState("Peek source is invalid because upstream source was used");
            return 0L;
         }
      }
      if (byteCount == 0) return 0L;
      // Requesting position + 1 bytes ensures at least one unread byte past position; false means
      // upstream is exhausted, so -1 is returned.
      if (!upstream.request(position + 1)) return -1L;
      // If the buffer was empty at construction, the head segment is captured on the first read
      // that finds data.
      if (segment == null && buffer.head != null) {
         segment = buffer.head;
         segmentPos = segment.pos;
      }
      // Example: buffer size 10, position 4 and byteCount 8 copy 6 bytes and leave position at 10.
      long min = Math.min(byteCount, this.buffer.size - this.position);
      this.buffer.copyTo(sink, this.position, min);
      this.position += min;
      return min;
   }

   @Override
   public final TimeoutNone timeout() {
      return this.upstream.timeout();
   }

   /**
    * Only marks this source closed; the upstream source and its buffer stay open.
    */
   @Override
   public final void close() {
      this.closed = true;
   }

}
