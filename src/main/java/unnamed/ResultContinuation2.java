package unnamed;

/**
 * Continuation for owner.handleResult. pending and result hold their values across a suspension.
 */
public final class ResultContinuation2 extends BaseContinuation {
    public MutexLock pending;
    public Object result;
    public int state;
    public final KeyHandle owner;

    public ResultContinuation2(KeyHandle keyHandle, BaseContinuation completion) {
        this.owner = keyHandle;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks a resumed call so the suspend function continues from its saved state
        this.state |= 0x80000000;
        return this.owner.handleResult(this);
    }
}
