/*
 * Suspended state for DelegatingWrapper.deletePendingOrders. Resuming stores the result, sets the
 * top bit of label and calls that method again with null and this continuation.
 */
package unnamed;

public final class SuspendContinuation4 extends Continuation3 {
    public final DelegatingWrapper owner;
    public Object result;
    public int label;
    public SuspendContinuation4(DelegatingWrapper owner, Continuation3 Continuation3v) {
        super(Continuation3v);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        return owner.deletePendingOrders(null, this);
    }
}
