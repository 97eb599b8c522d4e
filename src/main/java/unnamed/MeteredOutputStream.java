/*
 * Wraps an OutputStream and reports to a RequestMetrics, updating the running byte count after
 * every successful write. An IOException from the wrapped stream marks the request as failed
 * through the timer, and the exception is then rethrown. close records the byte count and elapsed
 * time before it closes the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class MeteredOutputStream extends OutputStream
{
    public final StopTimer clock;
    public final OutputStream out;
    public final RequestMetrics monitor;
    /**
     * -1 means there is no count to report; close skips setPayloadBytes for that value.
     */
    public long bytesWritten;
    
    public MeteredOutputStream(final OutputStream out, final RequestMetrics monitor, final StopTimer clock) {
        this.bytesWritten = -1L;
        this.out = out;
        this.monitor = monitor;
        this.clock = clock;
    }
    
    @Override
    public final void close() throws IOException {
        final long bytesWritten = this.bytesWritten;
        final RequestMetrics monitor = this.monitor;
        // A count is sent again at close only after some write has changed it.
        if (bytesWritten != -1L) {
            monitor.setPayloadBytes(bytesWritten);
        }
        final StopTimer clock = this.clock;
        final long elapsed = clock.elapsed();
        final MetricBuilder builder = monitor.builder;
        // Prepares the builder's instance for mutation before the completion time is set on it.
        builder.copyOnWrite();
        ((MetricMessage) builder.instance).setTimeToRequestCompleted(elapsed);
        // Metrics are filled in before closing, so the completion time is recorded even when close
        // throws.
        try {
            this.out.close();
        }
        catch (IOException ex) {
            CommonUtils.markFailure(clock, monitor, monitor);
            throw ex;
        }
    }
    
    @Override
    public final void flush() throws IOException {
        try {
            this.out.flush();
        }
        catch (IOException ex) {
            final StopTimer clock = this.clock;
            final RequestMetrics monitor = this.monitor;
            CommonUtils.markFailure(clock, monitor, monitor);
            throw ex;
        }
    }
    
    @Override
    public final void write(final int n) throws IOException {
        final RequestMetrics monitor = this.monitor;
        try {
            this.out.write(n);
            // Counts only after the wrapped write returns, so a failed write adds nothing.
            ++this.bytesWritten;
            monitor.setPayloadBytes(this.bytesWritten);
        }
        catch (IOException ex) {
            CommonUtils.markFailure(this.clock, monitor, monitor);
            throw ex;
        }
    }
    
    @Override
    public final void write(final byte[] b) throws IOException {
        final RequestMetrics monitor = this.monitor;
        try {
            this.out.write(b);
            this.bytesWritten += b.length;
            monitor.setPayloadBytes(this.bytesWritten);
        }
        catch (IOException ex) {
            CommonUtils.markFailure(this.clock, monitor, monitor);
            throw ex;
        }
    }
    
    @Override
    public final void write(final byte[] b, final int off, final int len) throws IOException {
        final RequestMetrics monitor = this.monitor;
        try {
            this.out.write(b, off, len);
            // Adds len and not the array length, because only that slice was written.
            this.bytesWritten += len;
            monitor.setPayloadBytes(this.bytesWritten);
        }
        catch (IOException ex) {
            CommonUtils.markFailure(this.clock, monitor, monitor);
            throw ex;
        }
    }
}
