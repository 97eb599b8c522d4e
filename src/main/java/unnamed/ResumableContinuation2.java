/*
 * When resumed, this continuation stores the result, sets the top bit of label and calls the
 * owner's handleAction again with itself.
 */
package unnamed;

public final class ResumableContinuation2 extends Continuation3 {
    public final StateHandler owner;
    public Object result;
    public int label;

    public ResumableContinuation2(StateHandler stateHandler, Continuation2 continuation2) {
        super(continuation2);
        this.owner = stateHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.handleAction(null, this);
    }
}
