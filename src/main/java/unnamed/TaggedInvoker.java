/*
 * Calls AppNavigator.cancel on the stored job context and returns Unit; both switch branches make
 * the same call, so the tag never changes the outcome.
 */
package unnamed;

public final class TaggedInvoker implements Action2 {
  public final JobContext context;
  public final byte tag;

  public TaggedInvoker(JobContext ctx, byte type) {
    tag = type;
    context = ctx;
  }

  @Override
  public final Object invoke() {
    byte tag = this.tag;
    KotlinUnit unit = KotlinUnit.INSTANCE;
    JobContext ctx = this.context;
    switch (tag) {
      case 0:
        AppNavigator.cancel(ctx);
        break;
      default:
        AppNavigator.cancel(ctx);
        break;
    }
    return unit;
  }
}
