/*
 * Checks free storage and classifies out-of-space errors. hasEnoughSpace measures the nearest
 * existing directory through StatFs and treats any failure as zero bytes, so a failed check always
 * answers false and is logged. isOutOfSpaceError walks a throwable's cause chain and checks each
 * link for an ErrnoException carrying errno 28, or for known no-space phrases in its message.
 */
package unnamed;

import android.content.Context;
import android.os.StatFs;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;

public final class StorageChecker {
    public final File filesDir;

    public StorageChecker(Context context) {
        // The application context's files directory is the fallback when no part of the given path
        // exists.
        this.filesDir = context.getApplicationContext().getFilesDir();
    }

    public final boolean hasEnoughSpace(File nearbyFile) {
        long availableBytes;
        // The result is either a Long byte count or a ResultFailure.
        Serializable result = availableBytes(nearbyFile);
        Throwable exception = ResultSupport.exceptionOf(result);
        if (exception != null) {
            logStorageError(exception);
            // On failure the count becomes 0, which is below the threshold, so the method returns
            // false.
            result = 0L;
        }
        availableBytes = ((Number) result).longValue();
        // 200 MiB
        return availableBytes >= 209715200L;
    }

    public static void logStorageError(Throwable error) {
        CommonUtils.log(5, "read available storage failed:error=", "feature.scan", error);
    }

    /**
     * Walks up the parents. For example, with /a/b/c missing and /a existing, /a is measured. If
     * no ancestor exists, or the argument is null, filesDir is measured instead. Any throwable
     * becomes a ResultFailure instead of propagating.
     */
    public final Serializable availableBytes(File nearbyFile) {
        try {
            File dirToMeasure = nearbyFile;
            // Walk up to the nearest existing path, falling back to the app's files dir.
            while (true) {
                if (dirToMeasure == null) {
                    dirToMeasure = filesDir;
                    break;
                }
                if (dirToMeasure.exists()) {
                    break;
                }
                dirToMeasure = dirToMeasure.getParentFile();
            }
            StatFs statFs = new StatFs(dirToMeasure.getAbsolutePath());
            return statFs.getAvailableBytes();
        } catch (Throwable e) {
            return new ResultFailure(e);
        }
    }

    public static boolean isOutOfSpaceError(Throwable error) {
        Throwable current = error;
        // Each link in the cause chain is checked; the first match returns true.
        while (current != null) {
            if (isErrnoExceptionWithEnospc(current)) {
                return true;
            }
            String message = current.getMessage();
            if (message != null) {
                boolean isBlank = StringChecks.isBlank(message);
                if (!isBlank) {
                    // Lowercasing with Locale.ROOT lets the phrase checks match any casing the
                    // same way.
                    String lowerCase = message.toLowerCase(Locale.ROOT);
                    boolean containsEnospc = StringChecks.contains(lowerCase, "enospc", false);
                    if (containsEnospc) {
                        return true;
                    }
                    boolean containsNoSpaceLeft = StringChecks.contains(lowerCase, "no space left", false);
                    if (containsNoSpaceLeft) {
                        return true;
                    }
                    boolean containsNotEnoughSpace = StringChecks.contains(lowerCase, "not enough space", false);
                    if (containsNotEnoughSpace) {
                        return true;
                    }
                    boolean containsErrno28 = StringChecks.contains(lowerCase, "errno 28", false);
                    if (containsErrno28) {
                        return true;
                    }
                }
            }
            Throwable cause = current.getCause();
            current = cause;
        }
        return false;
    }

    private static boolean isErrnoExceptionWithEnospc(Throwable error) {
        // The class is matched by name and the field is read reflectively. A missing field, wrong
        // type or access error gives false, not an exception.
        if (!error.getClass().getName().equals("android.system.ErrnoException")) {
            return false;
        }
        Object result;
        try {
            // errno 28 is ENOSPC
            result = error.getClass().getField("errno").getInt(error) == 28;
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        if (result instanceof ResultFailure) {
            result = Boolean.FALSE;
        }
        return (Boolean) result;
    }
}
