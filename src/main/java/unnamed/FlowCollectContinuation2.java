/*
 * Continuation object used when resuming ErrorHandler70.collectCatching. It keeps two FlowEmitter
 * slots, a Throwable, a label and the last resumed result between calls.
 */
package unnamed;

public final class FlowCollectContinuation2 extends Continuation3 {
    public FlowEmitter L$0;
    public FlowEmitter L$1;
    public Throwable L$2;
    public int label;
    public Object result;

    public FlowCollectContinuation2(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entry, and the null arguments leave
        // collectCatching only this object's fields to work from.
        this.label |= Integer.MIN_VALUE;
        return ErrorHandler70.collectCatching(null, null, null, this);
    }
}
