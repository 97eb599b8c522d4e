/*
 * Content lambda run inside a composer group. It reuses or creates a remembered SaveDispatcher and
 * chains it, with a GuardedAction built from the three captured values, onto the given modifier,
 * then returns the new modifier. kind picks how the captured values are cast. Kind 0 expects a
 * MeshEditSaveBarState and two LazyValue. Any other kind expects an ActionBarState, a ScrollConfig
 * and a VoidCallback.
 */
package unnamed;

public final class ThemedComposableContent implements TernaryFunction {
    public final byte kind;
    public final Object contentA;
    public final Object contentB;
    public final Object contentC;

    public ThemedComposableContent(Object contentA, Object contentB, Object contentC, byte kind) {
        this.kind = kind;
        this.contentA = contentA;
        this.contentB = contentB;
        this.contentC = contentC;
    }

    @Override
    public final Object composeContent(Object modifier, Object $composer, Object $changed) {
        byte kind = this.kind;
        Object contentC = this.contentC;
        Object contentB = this.contentB;
        Object contentA = this.contentA;
        MediaUtils empty = ComposeEmpty.EMPTY;
        switch (kind) {
            case 0:
                ModifierChain modifier2 = (ModifierChain) modifier;
                ComposerHandle $composer2 = (ComposerHandle) $composer;
                ((Number) $changed).intValue();
                modifier2.getClass();
                // Every startGroup is matched by the endGroup below, and both branches use the
                // same group key.
                $composer2.startGroup(-1223574376);
                Object slot = $composer2.rememberedValue();
                // The EMPTY sentinel means nothing is remembered yet, so a dispatcher comes from
                // rememberNew. Otherwise the remembered one is reused across recompositions.
                SaveDispatcher saveDispatcher = (SaveDispatcher) (slot == empty ? MessageFormatter2.rememberNew($composer2) : slot);
                GuardedAction tMP = new GuardedAction((MeshEditSaveBarState) contentA, (LazyValue) contentB, (LazyValue) contentC, (byte) 0);
                modifier2 = Checks.chainImageLoadDefaults(modifier2, saveDispatcher, null, true, null, tMP, 24);
                $composer2.endGroup(false);
                return modifier2;

            default:
                ModifierChain modifier3 = (ModifierChain) modifier;
                ComposerHandle $composer3 = (ComposerHandle) $composer;
                ((Number) $changed).intValue();
                modifier3.getClass();
                $composer3.startGroup(-1223574376);
                Object slot2 = $composer3.rememberedValue();
                SaveDispatcher saveDispatcher2 = (SaveDispatcher) (slot2 == empty ? MessageFormatter2.rememberNew($composer3) : slot2);
                GuardedAction tMP2 = new GuardedAction((ActionBarState) contentA, (ScrollConfig) contentB, (VoidCallback) contentC, (byte) 1);
                modifier3 = Checks.chainImageLoadDefaults(modifier3, saveDispatcher2, null, true, null, tMP2, 24);
                $composer3.endGroup(false);
                return modifier3;
        }
    }
}
