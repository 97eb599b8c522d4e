/*
 * Continuation frame for ArPhotoCapturer.runCapture. It keeps the capture request between
 * suspensions, and on resume it re-enters runCapture with null arguments and passes itself as the
 * frame.
 */
package unnamed;

public final class StepContinuation extends Continuation3 {
    public final ArPhotoCapturer owner;

    public SceneCaptureRequest state;

    public Object result;
    public int label;

    // 初始化字段
    public StepContinuation(ArPhotoCapturer outerThis, Continuation3 continuation) {
        super(continuation);
        this.owner = outerThis;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks the frame as resumed, so runCapture continues from the saved
        // label.
        this.label = this.label | 0x80000000;
        return this.owner.runCapture(null, null, null, this);
    }
}
