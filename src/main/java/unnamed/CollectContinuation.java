/*
 * Continuation frame for UploadCleanupCoordinator.cleanupSession. It keeps the flow, the session
 * snapshot and the label between suspensions, and on resume it calls cleanupSession again with
 * itself.
 */
package unnamed;

public final class CollectContinuation extends Continuation3 {
    public final UploadCleanupCoordinator host;

    public LoadLock flow;
    public UploadSetupSessionSnapshot state;

    public Object result;
    public int label;

    // 初始化字段
    public CollectContinuation(UploadCleanupCoordinator host, Continuation3 actual) {
        super(actual);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks the frame as resumed, so the re-entered cleanupSession reuses
        // this frame instead of wrapping a new one.
        this.label = this.label | 0x80000000;
        return this.host.cleanupSession(null, this);
    }
}
