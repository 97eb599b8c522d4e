/*
 * Suspend lambda whose body passes the resumed value through ResultHandler.throwOnFailure and then
 * returns that same value.
 */
package unnamed;

public final class SuspendResultLambda extends SuspendLambdaBase {
    public SuspendResultLambda(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHandler.throwOnFailure(obj);
        return obj;
    }
}
