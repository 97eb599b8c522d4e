/*
 * Suspension state for owner.deleteUserData: invokeSuspend stores the resumed value, sets the top
 * bit of label and calls deleteUserData again with this object and a null first argument.
 * currentName and iterator are not written in this class.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendingContinuation2 extends BaseContinuation {
    public String currentName;
    public Iterator iterator;
    public Object result;
    public int label;
    public final AppSessionManager owner;

    public SuspendingContinuation2(AppSessionManager owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= 0x80000000;
        return this.owner.deleteUserData(null, this);
    }
}
