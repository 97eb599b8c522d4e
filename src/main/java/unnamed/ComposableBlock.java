/*
 * Runs one of three composable bodies chosen by `kind`, each called with a scope, a composer and a
 * change mask. Kinds 1 and the default build an enter/exit modifier from a `SelectionState`'s
 * transition inside a replace group. Kind 0 registers selection effects and records the
 * selection's state in the camera state map. It then hands a remembered `ScopeCallback` to the
 * fourth captured value. Remembered values come from the composer's `rememberedValue`, are rebuilt
 * when their inputs change, and are written back with `updateRememberedValue`.
 */
package unnamed;

public final class ComposableBlock extends SuspendLambda2 implements Lambda3 {

    /**
     * Kinds 0 and 1 have their own cases; any other value falls to the default case.
     */
    public final byte kind;

    /**
     * The four captured values mean different things per kind, and each case casts them to its own
     * types.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public ComposableBlock(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        super(3);
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        SelectionState selection;
        byte kind = this.kind;
        EmptyMarker empty = ComposerSentinel.EMPTY;
        switch (kind) {
            default: {
                Modifier2 modifier = (Modifier2) scope;
                ComposeContext composition = (ComposeContext) composer;
                ((Number) changed).intValue();
                ComposableBlockKeys tag = ComposableBlockKeys.DEFAULT;
                composition.startReplaceGroup(-233734437);
                selection = (SelectionState) this.first;
                Animatable3 animatableEnterProvider = selection.getTransition();
                EnterSpec enterTransition = (EnterSpec) this.second;
                ExitSpec exitTransition = (ExitSpec) this.third;
                VisibilityTarget enterExitState = (VisibilityTarget) this.fourth;
                // The `VisibilityCallback` is rebuilt only when the enter/exit state instance
                // differs from the last one or nothing is stored yet; otherwise the stored
                // callback is reused.
                boolean stateChanged = composition.changedInstance(enterExitState);
                Object remembered = composition.rememberedValue();
                if (stateChanged || remembered == empty) {
                    remembered = new VisibilityCallback(enterExitState, (byte) 0);
                    composition.updateRememberedValue(remembered);
                }
                // The label is built from the state's own label and the text "enter/exit for ".
                Modifier2 composed = EnterExitModifiers.create(animatableEnterProvider, enterTransition, exitTransition, (Action2) remembered, null, MessageFormatter.withPrefix(enterExitState.label, "enter/exit for "), composition, 0, 20);
                EmptyModifier b = EmptyModifier.INSTANCE;
                composition.startReplaceGroup(-1039175545);
                composition.endReplaceGroup(false);
                // This branch does not chain onto the incoming `modifier`. It returns the new
                // modifier followed by `EmptyModifier`.
                Modifier2 composed2 = composed.then(b);
                composition.endReplaceGroup(false);
                return composed2;
            }
            case 0: {
                selection = (SelectionState) scope;
                ComposeContext composition = (ComposeContext) composer;
                int dirty = ((Number) changed).intValue();
                PrimaryStore store = (PrimaryStore) this.second;
                CameraStreamState cameraState = (CameraStreamState) this.third;
                // If neither bit 2 nor bit 4 is set, the selection is checked for changes: by
                // `changed` when bit 8 is clear, by `changedInstance` when it is set. The mask
                // then gets bit 4 if it changed, or bit 2 if not.
                if ((dirty & 6) == 0) {
                    dirty |= ((dirty & 8) == 0 ? composition.changed(selection) : composition.changedInstance(selection)) ? 4 : 2;
                }
                // The body counts as skippable when bits 16 and 2 are set and bit 1 is clear. For
                // example, an incoming 16 with an unchanged selection becomes 18, and 18 & 19 ==
                // 18.
                boolean skipping = (dirty & 19) == 18;
                if (composition.shouldExecute(1 & dirty, !skipping)) {
                    boolean invalid = composition.changed(store);
                    invalid |= composition.changedInstance(this.first);
                    invalid |= composition.changedInstance(cameraState);
                    Object getter = composition.rememberedValue();
                    // The store callback is rebuilt if the store, the key in `first` or the camera
                    // state has changed.
                    if (invalid || getter == empty) {
                        getter = new StoreCallback(store, this.first, cameraState, (byte) 0);
                        composition.updateRememberedValue(getter);
                    }
                    SuspendFunction1 callback = (SuspendFunction1) getter;
                    SelectionEffects.register(selection, this.first, callback, composition);
                    StateMap stateMap = cameraState.stateMap;
                    selection.getClass();
                    // The selection's state is stored under the `first` key on every execution, so
                    // it replaces any earlier entry for that key.
                    stateMap.put(this.first, ((SelectionStateImpl) selection).state);
                    Object getter2 = composition.rememberedValue();
                    // This callback is created only when the slot is empty. Later executions reuse
                    // it even if the selection changes.
                    if (getter2 == empty) {
                        getter2 = new ScopeCallback(selection);
                        composition.updateRememberedValue(getter2);
                    }
                    ScopeCallback scopeCallback = (ScopeCallback) getter2;
                    ((ApkParser) this.fourth).invoke(scopeCallback, this.first, composition, 0);
                } else {
                    composition.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 1: {
                Modifier2 modifier = (Modifier2) scope;
                ComposeContext composition = (ComposeContext) composer;
                ((Number) changed).intValue();
                composition.startReplaceGroup(1840112047);
                selection = (SelectionState) this.first;
                Animatable3 animatableEnterProvider = selection.getTransition();
                EnterSpec enterTransition = (EnterSpec) this.second;
                ExitSpec exitTransition = (ExitSpec) this.third;
                // No callback is passed here, and `fourth` is used directly as the label. The
                // result is chained after the incoming modifier.
                Modifier2 composed = EnterExitModifiers.create(animatableEnterProvider, enterTransition, exitTransition, null, null, (String) this.fourth, composition, 0, 28);
                Modifier2 composed2 = modifier.then(composed);
                composition.endReplaceGroup(false);
                return composed2;
            }
        }
    }
}
