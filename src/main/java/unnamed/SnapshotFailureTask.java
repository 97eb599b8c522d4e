/*
 * Runnable whose behavior is fixed by the constructor used. The two-argument form sets kind 0, and
 * the one-argument form sets kind 1, which reports an Exception saying the renderer is not ready
 * to the callback's onError.
 */
package unnamed;

public final class SnapshotFailureTask implements Runnable {
    public final byte kind;
    public final ResultCallback callback;

    public SnapshotFailureTask(FrameOwner frameOwner, ResultCallback successCallback) {
        kind = 0;
        this.callback = successCallback;
    }

    public SnapshotFailureTask(ResultCallback errorCallback) {
        kind = 1;
        this.callback = errorCallback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // throws a NullPointerException
                throw null;
            default:
                callback.onError(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                break;
        }
    }
}
