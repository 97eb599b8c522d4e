/*
 * Continuation whose resume stores the result, sets the sign bit of flags, then re-enters
 * SuspendOps.run with itself as the only non-null argument.
 */
package unnamed;

public final class CoroutineResumeState extends SuspendContinuation {
  public TwoArgFunction flow;
  public Object value;
  public Object result;
  public int flags;

  public CoroutineResumeState(CoroutineContinuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {

    this.result = result;
    this.flags |= Integer.MIN_VALUE;

    return SuspendOps.run(null, null, null, this);
  }
}
