/*
 * Keeps a suspended runCleanup call's locals and result between resumptions.
 */
package unnamed;

public final class LoadContinuation extends Continuation3 {
    public final UploadCleanupCoordinator coordinator;
    public Object result;
    public UploadSetupSessionSnapshot entry;
    public DraftConfigCheck pending;
    public LoadLock state;
    public int resumeFlags;

    public LoadContinuation(final UploadCleanupCoordinator coordinator, final Continuation3 continuation3) {
        super(continuation3);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the resume in the sign bit, then re-enters runCleanup with this object as its only
        // non-null argument.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.coordinator.runCleanup(null, null, this);
    }
}
