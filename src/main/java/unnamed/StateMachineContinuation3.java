/*
 * Continuation frame for a suspending call: its fields keep eight values, a callback and the last
 * result between suspensions, and invokeSuspend re-enters FlowUtils.resume with this frame.
 */
package unnamed;

public final class StateMachineContinuation3 extends BaseContinuation {
    public Object eighthValue;
    public Object fifthValue;
    public Object firstValue;
    public Object fourthValue;
    public Object result;
    public int resumeState;
    public Object secondValue;
    public Object seventhValue;
    public Object sixthValue;
    public Object thirdValue;
    public ValueCallback2 callback;

    public StateMachineContinuation3(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, for example state 2 becomes 0x80000002.
        this.resumeState |= Integer.MIN_VALUE;
        // Null arguments are passed because the saved values live in this frame's fields.
        return FlowUtils.resume(null, null, null, null, null, this);
    }
}
