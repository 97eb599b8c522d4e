/*
 * A composer callback that holds the arguments for a progress ring and draws it with them when the
 * composer invokes it. It returns Unit.
 */
package unnamed;

public final class ScreenStateInvoker implements TwoArgFunction {
    public final int tag;
    public final float alpha;
    public final boolean active;
    public final boolean visible;
    public final Action2 listener;

    public ScreenStateInvoker(int tag, float alpha, boolean active, boolean visible, Action2 listener, int changed) {
        this.tag = tag;
        this.alpha = alpha;
        this.active = active;
        this.visible = visible;
        this.listener = listener;
    }

    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // Casts the second argument to Integer, so a wrong type throws, then uses the flags
        // computed from the fixed value 49 rather than that argument.
        int flags = ScanSheetKt.changedFlags(49);
        ComposeUtils2.ProgressRing(this.tag, this.alpha, this.active, this.visible, this.listener, composer, flags);
        return KotlinUnit.INSTANCE;
    }
}
