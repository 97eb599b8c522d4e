/*
 * Builds a modifier chain during composition, with kind choosing one of two branches that both
 * hand the stored content action to an image-load chain helper. Kind 0 reads the SESSION local and
 * only remembers or creates padding state when no session is present; the default branch remembers
 * a boolean state, runs an effect keyed on it and passes a toggle action built from content and
 * that state. Remembered values are read in the order of the rememberedValue calls, so that order
 * has to stay the same on every recomposition.
 */
package unnamed;

public final class ComposableLambda implements AuthCallback {
    public final byte kind;
    public final Action2 content;

    public ComposableLambda(Action2 content, byte kind) {
        this.kind = kind;
        this.content = content;
    }@Override
    public final Object compose(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                ModifierChain modifierChain = (ModifierChain) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer.startReplaceableGroup(-756081143);
                SessionFactory sessionFactory = (SessionFactory) composer.consume(SessionLocals.SESSION);
                Object factory = null;
                // With a session present, factory stays null and is passed on as a null padding;
                // only the no-session path touches remembered state.
                if (sessionFactory != null) {
                    composer.startReplaceableGroup(-1604682242);
                } else {
                    composer.startReplaceableGroup(-1604549624);
                    Object rememberedValue = composer.rememberedValue();
                    // A slot holding the empty marker means nothing was remembered yet, so new
                    // state is created from the composer.
                    Object createState = rememberedValue == ComposeEmpty.empty ? DistanceUtils.createState(composer) : rememberedValue;
                    factory = createState;
                }
                composer.q(false);
                // This branch builds on EmptyModifier.DEFAULT, not on the incoming modifier chain.
                Object chainImageLoad = InternalUtils.chainImageLoad(EmptyModifier.DEFAULT, (Padding) factory, sessionFactory, true, null, this.content);
                composer.q(false);
                return chainImageLoad;
            }
            default: {
                ModifierChain modifierChain = (ModifierChain) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                modifierChain.getClass();
                composer.startReplaceableGroup(-1731972432);
                Object rememberedValue = composer.rememberedValue();
                // The boolean state is created once, starting TRUE, and stored so later
                // recompositions reuse the same instance.
                if (rememberedValue == ComposeEmpty.empty) {
                    rememberedValue = StateFactory.mutableStateOf(Boolean.TRUE);
                    composer.updateRememberedValue(rememberedValue);
                }
                MutableState2 mutableState = (MutableState2) rememberedValue;
                Boolean bool = (Boolean) mutableState.getValue();
                bool.booleanValue();
                boolean changed = composer.changed(500L);
                Object rememberedValue2 = composer.rememberedValue();
                // The refresh function is rebuilt when the composer reports 500L as changed or the
                // slot is empty; it captures mutableState.
                if (changed || rememberedValue2 == ComposeEmpty.empty) {
                    rememberedValue2 = new StateRefreshFunction(mutableState, null, (byte) 4);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // bool was read before this call, so runEffect receives the value the state held
                // at that moment.
                ModelDialogKt.runEffect(bool, 500L, (Function2) rememberedValue2, composer);
                composer.startReplaceableGroup(-1748239912);
                // The state is read a second time after the effect call, and this later value is
                // the one given to the chain.
                boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                Object rememberedValue3 = composer.rememberedValue();
                Object createState = rememberedValue3 == ComposeEmpty.empty ? DistanceUtils.createState(composer) : rememberedValue3;
                boolean changed2 = composer.changed(this.content);
                Object rememberedValue4 = composer.rememberedValue();
                // Rebuilding when content changes keeps the toggle action from holding an older
                // content action; mutableState is the same remembered instance each time.
                if (changed2 || rememberedValue4 == ComposeEmpty.empty) {
                    rememberedValue4 = new ToggleAction(this.content, mutableState, (byte) 1);
                    composer.updateRememberedValue(rememberedValue4);
                }
                ModifierChain chainImageLoadDefaults = InternalUtils.chainImageLoadDefaults(modifierChain, (Padding) createState, null, booleanValue, null, (Action2) rememberedValue4, 24);
                composer.q(false);
                composer.q(false);
                return chainImageLoadDefaults;
            }
        }
    }
}
