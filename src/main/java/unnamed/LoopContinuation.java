package unnamed;

/**
 * Continuation for owner.load; each resume calls load again with this object, so it continues from
 * its saved state.
 */
public final class LoopContinuation extends BaseContinuation {
    public Object result;
    public int state;
    public final DataSourceHolder owner;

    public LoopContinuation(DataSourceHolder dataSourceHolder, BaseContinuation completion) {
        this.owner = dataSourceHolder;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks a resumed call so the suspend function continues from its saved state
        this.state |= 0x80000000;
        return this.owner.load(null, 0L, this);
    }
}
