/*
 * Continuation state for FloatZeroAnimation.animateToZero, keeping its saved locals and the label
 * between suspensions. invokeSuspend stores the result, sets the label's sign bit and re-enters
 * animateToZero with this object.
 */
package unnamed;

public final class ResumableContinuation extends Continuation3 {
    public Function3 L$0;
    public Action2 L$1;
    public float F$0;
    public Object result;
    public int label;
    public final FloatZeroAnimation this$0;

    public ResumableContinuation(FloatZeroAnimation floatZeroAnimation, Continuation3 continuation) {
        super(continuation);
        this.this$0 = floatZeroAnimation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.animateToZero(null, null, this);
    }
}
