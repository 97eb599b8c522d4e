/*
 * Continuation that, on resume, stores the incoming object, sets the sign bit of flags and calls
 * emit on the held collector with a null value and itself.
 */
package unnamed;

public final class FlowCollectContinuation3 extends SuspendContinuation {
  public int flags;
  public final ValueCollector flow;
  public Object result;

  public FlowCollectContinuation3(ValueCollector flow, CoroutineContinuation completion) {
    super(completion);
    this.flow = flow;
  }

  @Override
  public final Object invokeSuspend(Object object) {

    this.result = object;
    this.flags |= Integer.MIN_VALUE;

    return this.flow.emit(null, this);
  }
}
