package unnamed;

/**
 * Applies the block given as the second argument to the value given as the first through the
 * runtime.
 */
public final class MovableContentInvoke extends OpBase {
    public static final MovableContentInvoke INSTANCE = new MovableContentInvoke(0, 2, 1);

    @Override
    public final void execute(OpArgs args, OpRuntime op, SlotEditor slots, OpScope arrange, ScopedContext trigger) {
        var value = args.getArgument(0);
        var content = (BinaryFunction) args.getArgument(1);
        op.applyBlock(value, content);
    }

    public MovableContentInvoke(int first, int second, int third) {
        super(first, second, third);
    }
}
