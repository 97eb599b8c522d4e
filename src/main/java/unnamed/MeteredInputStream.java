/*
 * Wraps an InputStream, forwards every call to it, and records progress into a
 * RequestMetricsBuilder. Reads and skips add to the byte count and fill in first-byte and end
 * times from clock. Reaching end of stream on a read, or closing the stream, writes the completion
 * time and calls finish(). Every IOException from the wrapped stream is first reported through
 * InlinedUtils.recordError and then rethrown unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** An {@link InputStream} wrapper that records read progress and timing into request metrics. */
public final class MeteredInputStream extends InputStream {

  /** Bytes read so far, or -1 before any bytes were counted. */
  public long pendingBytes = -1;

  /** Time of the first read or skip, seeded from the metrics message. */
  public long firstByteTime;

  /** Time when the end of the stream was reached or the stream was closed, or -1. */
  public long endTime = -1;

  /**
   * All timestamps in this class come from clock.elapsedTime().
   */
  public final RequestTimer clock;

  public final InputStream wrapped;

  public final RequestMetricsBuilder metrics;

  public MeteredInputStream(
          InputStream wrapped,
          RequestMetricsBuilder metrics,
          RequestTimer clock) {
    this.clock = clock;
    this.wrapped = wrapped;
    this.metrics = metrics;
    // Seeded from the message, so the -1 checks in read and skip only assign a time when the
    // message's response start time is itself -1.
    this.firstByteTime = ((MetricMessage) metrics.messageBuilder.instance).getResponseStartTime();
  }

  /**
   * Because -1 is the "nothing counted" marker, the first call replaces it instead of adding to
   * it. For example, -1 followed by addBytes(10) gives 10, not 9.
   */
  public void addBytes(long bytes) {
    if (this.pendingBytes == -1) {
      this.pendingBytes = bytes;
    } else {
      this.pendingBytes = this.pendingBytes + bytes;
    }
  }

  @Override
  public int available() throws IOException {
    try {
      return this.wrapped.available();
    } catch (IOException e) {
      InlinedUtils.recordError(this.clock, this.metrics, this.metrics);
      throw e;
    }
  }

  @Override
  public void close() throws IOException {
    final RequestMetricsBuilder metrics = this.metrics;
    final RequestTimer clock = this.clock;
    // The time is taken before the wrapped stream closes. An end time already set by end of stream
    // is kept.
    final long time = clock.elapsedTime();

    if (this.endTime == -1) {
      this.endTime = time;
    }
    try {
      this.wrapped.close();
      // Bytes are written only if something was counted, so a stream closed unread leaves the
      // response byte count alone.
      if (this.pendingBytes != -1) {
        metrics.setResponseBytes(this.pendingBytes);
      }
      if (this.firstByteTime != -1) {
        MetricMessageBuilder messageBuilder = metrics.messageBuilder;
        // copyOnWrite runs before the builder's instance is mutated, following the protobuf-lite
        // builder pattern.
        messageBuilder.copyOnWrite();
        ((MetricMessage) messageBuilder.instance).setResponseStartTime(this.firstByteTime);
      }

      // completion time is always written from endTime, which is set by this point.
      metrics.setCompletedTime(this.endTime);

      metrics.finish();
    } catch (IOException e) {
      InlinedUtils.recordError(this.clock, this.metrics, this.metrics);
      throw e;
    }
  }

  @Override
  public void mark(int readlimit) {
    this.wrapped.mark(readlimit);
  }

  @Override
  public boolean markSupported() {
    return this.wrapped.markSupported();
  }

  @Override
  public int read() throws IOException {
    final RequestTimer clock = this.clock;
    final RequestMetricsBuilder metrics = this.metrics;

    try {
      int read = this.wrapped.read();
      long time = clock.elapsedTime();

      if (this.firstByteTime == -1) {
        this.firstByteTime = time;
      }
      // The first -1 marks end of stream: the time is recorded and the metrics are finished there.
      // Any other result counts as one byte.
      if (read == -1 && this.endTime == -1) {
        this.endTime = time;
        metrics.setCompletedTime(time);

        metrics.finish();

      } else {
        addBytes(1);
        metrics.setResponseBytes(this.pendingBytes);
      }
      return read;
    } catch (IOException e) {
      InlinedUtils.recordError(this.clock, this.metrics, this.metrics);
      throw e;
    }
  }

  @Override
  public void reset() throws IOException {
    try {
      this.wrapped.reset();
    } catch (IOException e) {
      InlinedUtils.recordError(this.clock, this.metrics, this.metrics);
      throw e;
    }
  }

  @Override
  public long skip(long byteCount) throws IOException {
    final RequestTimer clock = this.clock;
    final RequestMetricsBuilder metrics = this.metrics;
    try {
      long skip = this.wrapped.skip(byteCount);
      long time = clock.elapsedTime();

      if (this.firstByteTime == -1) {
        this.firstByteTime = time;
      }
      // A zero result for a non-zero request is treated as end of stream, but unlike read this
      // path does not call finish(). skip(0) returns 0 and adds nothing.
      if (skip == 0 && byteCount != 0 && this.endTime == -1) {
        this.endTime = time;
        metrics.setCompletedTime(time);
      } else {
        addBytes(skip);
        metrics.setResponseBytes(this.pendingBytes);
      }
      return skip;
    } catch (IOException e) {
      InlinedUtils.recordError(this.clock, this.metrics, this.metrics);
      throw e;
    }
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    final RequestTimer clock = this.clock;
    final RequestMetricsBuilder metrics = this.metrics;
    try {
      int read = this.wrapped.read(buffer, byteOffset, byteCount);
      long time = clock.elapsedTime();

      if (this.firstByteTime == -1) {
        this.firstByteTime = time;
      }
      // Adds the count returned by the wrapped stream. For example, reads of 512 and then 100
      // bytes leave pendingBytes at 612.
      if (read == -1 && this.endTime == -1) {
        this.endTime = time;
        metrics.setCompletedTime(time);

        metrics.finish();
      } else {
        addBytes(read);
        metrics.setResponseBytes(this.pendingBytes);
      }
      return read;
    } catch (IOException e) {
      InlinedUtils.recordError(this.clock, this.metrics, this.metrics);
      throw e;
    }
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    final RequestTimer clock = this.clock;
    final RequestMetricsBuilder metrics = this.metrics;
    try {
      // Forwards to the wrapped single-array read directly, not to this class's three-argument
      // read, so each byte is counted once.
      int read = this.wrapped.read(buffer);
      long time = clock.elapsedTime();

      if (this.firstByteTime == -1) {
        this.firstByteTime = time;
      }
      if (read == -1 && this.endTime == -1) {
        this.endTime = time;
        metrics.setCompletedTime(time);

        metrics.finish();
      } else {
        addBytes(read);
        metrics.setResponseBytes(this.pendingBytes);
      }
      return read;
    } catch (IOException e) {
      InlinedUtils.recordError(this.clock, this.metrics, this.metrics);
      throw e;
    }
  }
}
