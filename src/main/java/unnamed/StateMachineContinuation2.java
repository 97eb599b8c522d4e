/*
 * Continuation that on resume stores the value, sets the sign bit of flags, and reruns the held
 * state machine's run with itself as argument.
 */
package unnamed;

public final class StateMachineContinuation2 extends SuspendContinuation {
  public StateHolder saved;
  public int flags;
  public final StateMachine stateMachine;
  public Object value;

  public StateMachineContinuation2(StateMachine stateMachine, SuspendContinuation completion) {
    super(completion);
    this.stateMachine = stateMachine;
  }

  @Override
  public final Object invokeSuspend(Object object) {

    this.value = object;
    this.flags |= Integer.MIN_VALUE;

    return this.stateMachine.run(this);
  }
}
