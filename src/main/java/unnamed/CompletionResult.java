/*
 * Holds a completion outcome as a success flag plus an optional error. When
 * ResolvableFutureBase.recordCauses is false, two shared error-free instances are built at class
 * load, one failed and one successful; otherwise both stay null.
 */
package unnamed;

public final class CompletionResult {
    public static CompletionResult disabledResult;
    public static CompletionResult enabledResult;
    public final boolean success;
    public final Throwable error;

    static {
        if (ResolvableFutureBase.recordCauses) {
            disabledResult = null;
            enabledResult = null;
        } else {
            disabledResult = new CompletionResult(null, false);
            enabledResult = new CompletionResult(null, true);
        }
    }

    public CompletionResult(Throwable error, boolean success) {
        this.success = success;
        this.error = error;
    }
}
