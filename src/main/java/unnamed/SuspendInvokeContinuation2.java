/*
 * Continuation for CameraPresenceSource.fetch, with fields for a platform holder, the latest
 * result and a label.
 */
package unnamed;

public final class SuspendInvokeContinuation2 extends Continuation3 {

    public PlatformHolder platform;

    public Object result;

    public int label;

    public final CameraPresenceSource source;

    public SuspendInvokeContinuation2(CameraPresenceSource source, Continuation3 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and then calls fetch again with this same continuation after
        // storing the result.
        this.label |= -2147483648;
        return this.source.fetch(this);
    }
}
