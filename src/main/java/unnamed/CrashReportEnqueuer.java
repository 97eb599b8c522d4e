/*
 * One class fills several callback roles and picks its behavior by a byte variant. As a task
 * continuation it reports whether a crash report reached DataTransport. It also supplies a single
 * media extractor, answers a readiness check, ignores failures and extracts a payload through
 * TransportRegistrar. A set of static helpers each throw one exception type, so callers can raise
 * an error with a single call. The five shared instances differ only in their variant.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.File;
import java.util.NoSuchElementException;

public final class CrashReportEnqueuer implements Continuation, PayloadProvider, ReadinessCheck, FailureListener, ExtractorSource {
    /**
     * Variants 13 to 17 all take the default branch of extractPayload.
     */
    public static final CrashReportEnqueuer TYPE_13 = new CrashReportEnqueuer((byte) 13);
    public static final CrashReportEnqueuer TYPE_14 = new CrashReportEnqueuer((byte) 14);
    public static final CrashReportEnqueuer TYPE_15 = new CrashReportEnqueuer((byte) 15);
    public static final CrashReportEnqueuer TYPE_16 = new CrashReportEnqueuer((byte) 16);
    public static final CrashReportEnqueuer TYPE_17 = new CrashReportEnqueuer((byte) 17);
    public final byte variant;

    public CrashReportEnqueuer(byte b) {
        this.variant = b;
    }

    public static void throwArrayIndexOutOfBounds(String str) {
        throw new ArrayIndexOutOfBoundsException(str);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * Appends both objects after whatever the builder already holds, so the message is the
     * builder's earlier text followed by the two values.
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElementWithMessage(String str) {
        throw new NoSuchElementException(str);
    }

    public static void throwRuntimeWithCause(String str, Object obj, Throwable th) {
        // The message is the prefix followed by the object's string form, and the given throwable
        // is kept as the cause.
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
    }

    public static void throwUnknownField(int i) {
        throw new MessageException(ComposerErrors.withIndex(i, "An unknown field for index "));
    }

    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    public static void throwUnsupportedOperationWithMessage(String str) {
        throw new UnsupportedOperationException(str);
    }

    /**
     * Raised when a counted UTF-8 length exceeds the int range; the long value appears in the
     * message.
     */
    public static void throwUtf8LengthOverflow(long j) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + j);
    }

    /**
     * Builds a new array on each call. It holds one stream extractor with a zero timestamp offset
     * and a reader factory over the empty list.
     */
    @Override
    public MediaExtractor2[] createExtractors() {
        TimestampOffset timestampOffset = new TimestampOffset(0L);
        FrozenListCursor cursor = FrozenLists.EMPTY_CURSOR;
        FrozenList empty = FrozenList.EMPTY;
        ReaderFactory readerFactory = new ReaderFactory(empty);
        ParserFactory parserFactory = ParserDefaults.DEFAULT;
        return new MediaExtractor2[]{new StreamExtractor(1, parserFactory, timestampOffset, readerFactory)};
    }

    @Override
    public boolean isReady() {
        // Always reports not ready, whatever the variant.
        return false;
    }

    /**
     * Ignores the exception completely.
     */
    @Override
    public void onFailure(Exception exc) {
    }

    @Override
    public Object extractPayload(AppSessionManager appSessionManager) {
        // Variant 19 uses c and variant 20 uses b. Any other value, including the shared instances
        // 13 to 17, uses a.
        switch (this.variant) {
            case 19:
                return TransportRegistrar.c(appSessionManager);
            case 20:
                return TransportRegistrar.b(appSessionManager);
            default:
                return TransportRegistrar.a(appSessionManager);
        }
    }

    @Override
    public Object then(Task task) {
        // A successful task means the report was enqueued. The result is true even when the report
        // file cannot be deleted; that case only logs a warning.
        if (task.isSuccessful()) {
            ReportWithSession reportWithSession = (ReportWithSession) task.getResult();
            JobKey jobKey = JobKey.DEFAULT;
            jobKey.logDebug("Crashlytics report successfully enqueued to DataTransport: " + reportWithSession.sessionId);
            File file = reportWithSession.reportFile;
            if (file.delete()) {
                jobKey.logDebug("Deleted report file: " + file.getPath());
                return true;
            }
            jobKey.logWarning("Crashlytics could not delete report file: " + file.getPath(), null);
            return true;
        }
        // On failure this logs the task's exception and returns false, and the report file stays
        // in place.
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        return false;
    }

    /**
     * The object argument is ignored; only the variant is kept.
     */
    public CrashReportEnqueuer(Object obj, byte b) {
        this.variant = b;
    }
}
