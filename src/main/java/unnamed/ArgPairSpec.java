/*
 * Change operation that reads two integer arguments and passes them, in that order, to the
 * applier's remove.
 */
package unnamed;

public final class ArgPairSpec extends ChangeOperation {
  /**
   * Shared instance with two int slots, no object slots and variant 2.
   */
  public static final ArgPairSpec DEFAULT_SPEC = new ArgPairSpec(2, 0, 2);

  @Override
  public final void execute(OperationArgs args, NodeApplier applier, SlotTableWriter writer,
    RememberTracker rememberTracker, OperationContext context) {
    int first = args.getInt(0);
    int second = args.getInt(1);

    applier.remove(first, second);
  }

  public ArgPairSpec(int intSlots, int objectSlots, int variant) {
    super(intSlots, objectSlots, variant);
  }
}
