/*
 * Suspended state for MultiRoleHandler.awaitActivation; its fields hold values kept between
 * resumptions. Resuming stores the result, sets the top bit of label and calls awaitActivation
 * again with zero arguments and this continuation.
 */
package unnamed;

public final class StepContinuation2 extends Continuation3 {
    public final MultiRoleHandler owner;
    public short savedShort;
    public byte savedByte;
    public int savedIndex;
    public int savedCount;
    public ValueHolder firstHolder;
    public ValueHolder secondHolder;
    public Object result;
    public int label;
    public StepContinuation2(MultiRoleHandler handler, Continuation3 Continuation3v) {
        super(Continuation3v);
        owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        return this.owner.awaitActivation(0L, 0, this);
    }
}
