/*
 * A suspend lambda that sets a shared MutableState2 to true when run, after passing the incoming
 * result to ResultUtils.throwOnFailure. The kind byte is carried into every copy made by create,
 * but all three kinds behave the same in create, invoke and invokeSuspend.
 */
package unnamed;

public final class SetStateContinuation extends SuspendLambda2 implements am3 {
    public final byte kind;
    public final MutableState2 state;

    public SetStateContinuation(MutableState2 state, Continuation2 completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.state = state;
    }

    /**
     * The value argument is ignored; each call returns a new instance with the same state and kind
     * and the given completion.
     */
    public final Continuation2 create(Object value, Continuation2 completion) {
        switch (kind) {
            case 0:
                return new SetStateContinuation(state, completion, (byte) 0);
            case 1:
                return new SetStateContinuation(state, completion, (byte) 1);
            default:
                return new SetStateContinuation(state, completion, (byte) 2);
        }
    }

    /**
     * Runs the body directly on a fresh copy from create. Whatever invokeSuspend returns is
     * discarded, and KotlinUnit is returned.
     */
    public final Object invoke(Object value1, Object value2) {
        byte kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        CoroutineScope2 scope = (CoroutineScope2) value1;
        Continuation2 completion = (Continuation2) value2;

        switch (kind) {
            case 0:
                ((SetStateContinuation) create(scope, completion)).invokeSuspend(unit);
                return unit;
            case 1:
                ((SetStateContinuation) create(scope, completion)).invokeSuspend(unit);
                return unit;
            default:
                ((SetStateContinuation) create(scope, completion)).invokeSuspend(unit);
                return unit;
        }
    }

    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        MutableState2 state = this.state;

        switch (kind) {
            case 0:
                ResultUtils.throwOnFailure(result);
                state.setValue(true);
                return unit;
            case 1:
                ResultUtils.throwOnFailure(result);
                state.setValue(true);
                return unit;
            default:
                ResultUtils.throwOnFailure(result);
                state.setValue(true);
                return unit;
        }
    }
}
