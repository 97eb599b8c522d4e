/*
 * Suspension state for UploadCleanupCoordinator.withActiveSession. The fields keep its locals
 * between suspensions. On resume, the result is stored, the sign bit of label is set, and
 * withActiveSession is re-entered with null for the first two arguments and this object as the
 * continuation.
 */
package unnamed;

public final class StateContinuation extends SuspendContinuation {
    public CleanupState currentState;
    public CleanupEntry entry;
    public CleanupHandle handle;
    public CleanupState updatedState;
    public Object result;
    public int label;

    public final UploadCleanupCoordinator coordinator;

    public StateContinuation(UploadCleanupCoordinator cleanupCoordinator, SuspendContinuation completion) {
        super(completion);
        this.coordinator = cleanupCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int modifiedFlags = this.label;
        // The sign bit is ORed in, so the other label bits are kept unchanged.
        modifiedFlags = modifiedFlags | Integer.MIN_VALUE;
        this.label = modifiedFlags;
        Object result2 = this.coordinator.withActiveSession(null, null, this);
        return result2;
    }
}
