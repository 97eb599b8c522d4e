/*
 * Runs a daemon thread over this sink's state, copies the log directory into snapshot files for
 * callers waiting on a latch, and builds a notice record for dropped queued records. The running
 * and accepting flags are shared with that thread, and close clears both. Failures go through
 * reportError, which throttles them and swallows handler errors.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class FileLogSink implements AutoCloseable {
    public final Action2 clock;
    public final SuspendFunction1 errorHandler;
    public final RotatingLogFile logDirectory;
    public final int maxFileSize;
    public final TypedHolder2 queue;
    public final Thread worker;
    public final PendingBuffer pending = new PendingBuffer();
    public final AtomicBoolean running = new AtomicBoolean(true);
    public final AtomicBoolean accepting = new AtomicBoolean(true);
    /**
     * Long.MIN_VALUE marks that no error has been reported yet, so the first error passes the time
     * check.
     */
    public final AtomicLong lastErrorTime = new AtomicLong(Long.MIN_VALUE);

    public FileLogSink(RotatingLogFile logDirectory, LogErrorHandler errorHandler) {
        TypedHolder2 typedHolder = new TypedHolder2((byte) 15);
        WallClock wallClock = WallClock.INSTANCE;
        this.logDirectory = logDirectory;
        this.queue = typedHolder;
        this.clock = wallClock;
        this.errorHandler = errorHandler;
        this.maxFileSize = 5242880;
        // All fields but worker are set before start, so the thread sees them; worker is assigned
        // only after start returns.
        Thread thread = new Thread(new SinkWorker(this, (byte) 5), "AppFileLogger");
        thread.setDaemon(true);
        thread.start();
        this.worker = thread;
    }

    @Override
    public final void close() {
        // compareAndSet lets only the first close call run the shutdown.
        if (this.running.compareAndSet(true, false)) {
            this.accepting.set(false);
            Thread thread = this.worker;
            thread.interrupt();
            try {
                // Waits up to 5000 ms for the worker; a failure while waiting is ignored.
                thread.join(5000L);
            } catch (Throwable ignored) {
            }
        }
    }

    // Reports at most one error per minute (or when the clock went backwards).
    public final void reportError(Exception exc) {
        long now = ((Number) this.clock.invoke()).longValue();
        long last = this.lastErrorTime.get();
        // compareAndSet lets only one racing caller report per slot. Example: with last at 10000,
        // now 40000 is skipped and now 70000 is reported.
        if ((last == Long.MIN_VALUE || now < last || now - last >= 60000L) && this.lastErrorTime.compareAndSet(last, now)) {
            try {
                this.errorHandler.invoke(exc);
            } catch (Throwable ignored) {
            }
        }
    }

    public final void runSnapshot(FileLoadState fileLoadState) {
        SnapshotResult snapshotResult;
        try {
            // If started is already set, the file is deleted and the result fails without copying.
            if (fileLoadState.started.get()) {
                FileCleanup.deleteQuietly(fileLoadState.file);
                snapshotResult = new FailureResult(new IOException("Log snapshot was cancelled before it started"));
            } else {
                // snapshotTo receives the load state's isCancelled as a callback; started is read
                // again afterwards because it can change during the copy.
                List list = this.logDirectory.snapshotTo(fileLoadState.file, new DispatchingAction(0, fileLoadState, FileLoadState.class, "isCancelled", "isCancelled()Z", 0, (byte) 1));
                if (fileLoadState.started.get()) {
                    FileCleanup.deleteQuietly(fileLoadState.file);
                    snapshotResult = new FailureResult(new IOException("Log snapshot was cancelled"));
                } else {
                    // An empty list yields EmptyResult.EMPTY rather than a ReadyState with no
                    // entries.
                    snapshotResult = list.isEmpty() ? EmptyResult.EMPTY : new ReadyState(list);
                }
            }
        } catch (Exception e) {
            // Any exception removes the partial file and is throttled through reportError; the
            // waiter still gets a FailureResult.
            FileCleanup.deleteQuietly(fileLoadState.file);
            reportError(e);
            snapshotResult = new FailureResult(e);
        }
        // The result is written before latch is counted down, so a waiter on latch reads it already
        // set.
        fileLoadState.value = snapshotResult;
        fileLoadState.latch.countDown();
    }

    public final CrashlyticsHolder buildDroppedRecordsNotice(long count) {
        Object instance = CrashlyticsHolder.instance;
        LogRecord logRecord = new LogRecord(((Number) this.clock.invoke()).longValue(), 5, "core.utils", "AppFileLogger", "", ProtocolUtils.appendLongAndString(count, "FileLogSink dropped ", " queued log record(s)"));
        // The record is stamped with the current clock value and formatted with maxFileSize (5 ×
        // 1024 × 1024) as the limit, then wrapped in the returned holder.
        byte[] formatLogBytes = this.queue.formatLogBytes(logRecord, this.maxFileSize);
        return new CrashlyticsHolder(formatLogBytes, (byte) 27);
    }
}
