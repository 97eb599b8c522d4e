/*
 * A two-argument function that casts its first argument to AuthCallback. It passes that callback,
 * together with the stored model, handler, content, changed flags and scope, to
 * LoadingIndicator.show. The second argument is ignored, and Unit is returned.
 */
package unnamed;

public final class ScopedInvoker implements Function2 {
    public final ScreenModel model;
    public final EventHandler handler;
    public final ScreenContent source;
    public final short target;
    public final byte invokeScope;

    public ScopedInvoker(final ScreenModel model, final EventHandler handler, final ScreenContent source, final int target, final int invokeScope) {
        this.model = model;
        this.handler = handler;
        this.source = source;
        // target is narrowed to a short and invokeScope to a byte, so values outside those ranges
        // are truncated.
        this.target = (short) target;
        this.invokeScope = (byte) invokeScope;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        AuthCallback callback = (AuthCallback) o;
        int changed = ScanSheetKt.updateChangedFlags(this.target | 0x1);
        LoadingIndicator.show(this.model, this.handler, this.source, callback, changed, this.invokeScope);
        return KotlinUnit.INSTANCE;
    }
}
