/*
 * Applies a fixed text to a mutable state, with kind picking how. Kind 0 returns an
 * OperationRunnable carrying the text and target, so the write is left to whoever runs it. Any
 * other kind sets the text on the target at once and returns Unit.
 */
package unnamed;

public final class SetValueAction implements UnaryFunction {
    public final byte kind;
    public final String text;
    public final MutableState2 target;

    public SetValueAction(String str, MutableState2 mutableState2, byte b) {
        this.kind = b;
        this.text = str;
        this.target = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        MutableState2 target = this.target;
        String str = this.text;
        switch (b) {
            case 0:
                ((ResultFrame) obj).getClass();
                return new OperationRunnable(str, target, (byte) 10);
            default:
                ((NodeBase) obj).getClass();
                target.setValue(str);
                return KotlinUnit.INSTANCE;
        }
    }
}
