/*
 * Holds the state of a suspended AppHelpersKt.runInTransactionSuspend call. invokeSuspend stores
 * the incoming result, sets the top bit of resumeLabel, and calls that function again with this
 * continuation.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl {

    public ml3 holder;
    public int resumeLabel;
    public d08 subscriber;
    public Object result;
    public boolean isCancelled;
    public boolean hasCompleted;

    public SuspendContinuation3(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= 0x80000000;
        return AppHelpersKt.runInTransactionSuspend(this, null, false, false, null);
    }
}
