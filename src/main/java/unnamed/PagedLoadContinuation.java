/*
 * Keeps a suspended loadPage call's locals, including a long offset, between resumptions.
 */
package unnamed;

public final class PagedLoadContinuation extends Continuation3 {
    public final RepositoryImpl repository;
    public Object result;
    public Object first;
    public Object second;
    public LockHandle lock;
    public long offset;
    public int resumeFlags;

    public PagedLoadContinuation(final RepositoryImpl repository, final Continuation3 continuation3) {
        super(continuation3);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the resume in the sign bit, then re-enters loadPage with this object as its only
        // non-null argument.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.repository.loadPage(null, 0L, null, this);
    }
}
