/*
 * Continuation for PhotoCaptureCoordinator.captureAr whose fields carry values across suspension;
 * resuming re-enters captureAr with this object.
 */
package unnamed;

public final class ResultContinuation3 extends Continuation3 {
    public int suspendLabel;
    public Object result;
    public Throwable throwable;
    public ArRequest arRequest;
    public ArCaptureResult arCaptureResult;
    public Object pendingObject;
    public String string;

    public final PhotoCaptureCoordinator owner;

    public ResultContinuation3(PhotoCaptureCoordinator owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        this.result = object;
        // Sets the top bit of suspendLabel after saving the resume value in result.
        this.suspendLabel |= 0x80000000;
        return owner.captureAr(null, this);
    }
}
