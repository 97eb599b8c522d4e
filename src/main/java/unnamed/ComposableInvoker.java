/*
 * Stores the arguments of one Logger3.render call and replays them when invoked with a
 * GroupComposer. The second argument of invoke is ignored, and the result is always
 * KotlinUnit.INSTANCE.
 */
package unnamed;

public final class ComposableInvoker implements Function2 {

    public final Player scope;
    public final Modifier2 modifier;
    public final SuspendFunction1 onEvent;
    public final Function2 content;
    public final Function2 onLoadError;
    public final SuspendFunction1 onClick;
    public final int $changed;
    public final byte $default;

    public ComposableInvoker(Player scope, Modifier2 modifier, SuspendFunction1 onEvent, Function2 content, Function2 onLoadError, SuspendFunction1 onClick, int $changed, int $default) {
        this.scope = scope;
        this.modifier = modifier;
        this.onEvent = onEvent;
        this.content = content;
        this.onLoadError = onLoadError;
        this.onClick = onClick;
        this.$changed = $changed;
        // Narrowing to byte keeps only the low 8 bits, so 0x80 is stored as -128.
        this.$default = (byte) $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        GroupComposer composer = (GroupComposer) composerArg;
        // Bit 0 is forced on before the flags are passed to updateChangedFlags; for example, 6
        // becomes 7, while 7 stays 7.
        int i = ScanSheetKt.updateChangedFlags(this.$changed | 1);
        Logger3.render(scope, modifier, onEvent, content, onLoadError, onClick, composer, i, $default);
        return KotlinUnit.INSTANCE;
    }
}
