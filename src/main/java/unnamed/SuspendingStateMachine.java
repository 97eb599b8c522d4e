/*
 * Continuation for UploadCleanupCoordinator.reportMissingSources that re-enters that method on
 * resumption. It stores the result, sets the top bit of suspendState and calls the method again
 * with null arguments and itself.
 */
package unnamed;

public final class SuspendingStateMachine extends Continuation3 {
    public ExportJob exportJob;
    public String text;
    public Object result;
    public int suspendState;
    public final UploadCleanupCoordinator owner;

    public SuspendingStateMachine(UploadCleanupCoordinator uploadCleanupCoordinator, Continuation3 continuation) {
        super(continuation);
        this.owner = uploadCleanupCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set; the lower bits are left as they were.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.reportMissingSources(null, null, this);
    }
}
