/*
 * Continuation frame for RetryingTask.a. It stores the resumed result and the label, then calls a
 * with itself so the method can continue from where it suspended.
 */
package unnamed;

public final class RetryContinuation2 extends Continuation3 {
    public final RetryingTask owner;

    public Object result;
    public int label;

    // 初始化字段
    public RetryContinuation2(RetryingTask outerThis, Continuation3 continuation) {
        super(continuation);
        this.owner = outerThis;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks the frame as resumed, so a reuses this frame rather than creating a
        // new one.
        this.label = this.label | 0x80000000;
        return this.owner.a(this);
    }
}
