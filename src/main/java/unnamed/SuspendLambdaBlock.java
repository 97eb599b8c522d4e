/*
 * Flow whose producer is a supplied two-argument block run on the producer channel. create copies
 * it with a new context, phase and overflow policy.
 */
package unnamed;

public class SuspendLambdaBlock extends ChannelFlowBase {

  public final Function2 block;

  public SuspendLambdaBlock(Function2 block, CoroutineContext context, int phase, OverflowPolicy tracker) {
    super(context, phase, tracker);
    this.block = block;
  }

  @Override
  public Object collectTo(ProducerChannel scope, Continuation2 token) {
    Object res = this.block.invoke(scope, token);
    // Passes the suspension marker through; any other result becomes KotlinUnit.INSTANCE.
    return res == CoroutineSingletons.COROUTINE_SUSPENDED ? res : KotlinUnit.INSTANCE;
  }

  @Override
  public ChannelFlowBase create(CoroutineContext newContext, int newPhase, OverflowPolicy consumer) {
    Function2 block = this.block;
    return new SuspendLambdaBlock(block, newContext, newPhase, consumer);
  }

  @Override
  public final String toString() {
    return "block[" + this.block + "] -> " + super.toString();
  }

}
