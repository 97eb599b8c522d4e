/*
 * Resumption record for a suspending DraftSyncManager.rebindPhoto call: each resume stores the
 * result, sets the top bit of labelState and re-enters rebindPhoto with itself.
 */
package unnamed;

public final class ModelContinuation extends ez1 {

    public Object result;

    public int labelState;

    public final DraftSyncManager resolver;

    public ModelContinuation(final DraftSyncManager mi6, final ez1 compoundButtonJellybeanMr2) {
        super(compoundButtonJellybeanMr2);
        resolver = mi6;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        result = o;
        labelState |= Integer.MIN_VALUE;
        return resolver.rebindPhoto(null, null, this);
    }
}
