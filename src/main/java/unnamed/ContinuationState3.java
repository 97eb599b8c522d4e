/*
 * Resumption record for querySubscriptions that stores the resumed value, keeps a step label and
 * saved text, and re-enters that method with itself.
 */
package unnamed;

public final class ContinuationState3 extends Continuation3 {
    public String savedText;
    public Object result;
    public int label;
    public final PagerKt owner;

    public ContinuationState3(PagerKt pagerKt, Continuation3 continuation3) {
        super(continuation3);
        this.owner = pagerKt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set while the low bits of the label stay intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.querySubscriptions(null, this);
    }
}
