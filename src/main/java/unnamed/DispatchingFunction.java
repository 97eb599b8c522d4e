/*
 * Packs the arguments for one of three composable calls into shared slots and replays that call
 * when invoked with a composer. The constructor used sets kind, and invoke switches on kind to
 * know how to cast the slots back. Each constructor puts its arguments into different slots, so a
 * constructor and its switch case must always be changed together. The stored flags are passed on
 * with the lowest bit set, after going through ScanSheetKt.updateChangedFlags.
 */
package unnamed;

public final class DispatchingFunction implements Function2 {
    /**
     * Set to 0, 1 or 2 by the constructor; any value other than 0 or 1 takes the upload-screen
     * branch.
     */
    public final byte kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    /**
     * Although declared as StateSource, this slot holds an Action2 for kinds 0 and 2 and a
     * Function2 for kind 1.
     */
    public final StateSource seventhArg;
    public final int flags;
    /**
     * Kind 0 puts the Action2 into seventhArg, while the fifth and sixth strings go into fifthArg
     * and sixthArg.
     */
    public DispatchingFunction(EmptyStateHolder holder, String secondText, String thirdText, String fourthText, Action2 action, String fifthText, String sixthText, int flags) {
        kind = 0;
        this.firstArg = holder;
        this.secondArg = secondText;
        this.thirdArg = thirdText;
        this.fourthArg = fourthText;
        this.seventhArg = action;
        this.fifthArg = fifthText;
        this.sixthArg = sixthText;
        this.flags = flags;
    }

    public DispatchingFunction(ScreenState state, ScreenConfig config, Modifier2 modifier, ScreenCallbacks callbacks, SuspendFunction1 firstHandler, SuspendFunction1 secondHandler, Function2 content, int flags) {
        kind = 1;
        this.firstArg = state;
        this.secondArg = config;
        this.thirdArg = modifier;
        this.fourthArg = callbacks;
        this.fifthArg = firstHandler;
        this.sixthArg = secondHandler;
        this.seventhArg = content;
        this.flags = flags;
    }

    /**
     * Kind 2 puts the first action into seventhArg and the second action into secondArg, and the
     * default case reads them back from those same slots.
     */
    public DispatchingFunction(UploadSetup setup, Action2 firstAction, Action2 secondAction, SuspendFunction1 firstHandler, SuspendFunction1 secondHandler, SuspendFunction1 thirdHandler, UploadViewModel viewModel, int flags) {
        kind = 2;
        this.firstArg = setup;
        this.seventhArg = firstAction;
        this.secondArg = secondAction;
        this.thirdArg = firstHandler;
        this.fourthArg = secondHandler;
        this.fifthArg = thirdHandler;
        this.sixthArg = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                EmptyStateHolder holder = (EmptyStateHolder) this.firstArg;
                String secondText = (String) this.secondArg;
                String thirdText = (String) this.thirdArg;
                String fourthText = (String) this.fourthArg;
                Action2 action = (Action2) this.seventhArg;
                String fifthText = (String) this.fifthArg;
                String sixthText = (String) this.sixthArg;
                // Calling getClass on the second invoke argument throws NullPointerException when
                // that argument is null, so a null is rejected before the composable runs.
                changed.getClass();
                // The expression flags | 1 sets the lowest bit of the stored flags before
                // conversion; for example, stored flags of 6 become 7.
                TextCardLayout.TextCard(holder, secondText, thirdText, fourthText, action, fifthText, sixthText, (Composer) composer, ScanSheetKt.updateChangedFlags(this.flags | 1));
                return KotlinUnit.INSTANCE;
            }
            case 1: {
                ScreenState state = (ScreenState) this.firstArg;
                ScreenConfig config = (ScreenConfig) this.secondArg;
                Modifier2 modifier = (Modifier2) this.thirdArg;
                ScreenCallbacks callbacks = (ScreenCallbacks) this.fourthArg;
                SuspendFunction1 firstHandler = (SuspendFunction1) this.fifthArg;
                SuspendFunction1 secondHandler = (SuspendFunction1) this.sixthArg;
                Function2 content = (Function2) this.seventhArg;
                changed.getClass();
                BuiltinSerializers.Content(state, config, modifier, callbacks, firstHandler, secondHandler, content, (Composer) composer, ScanSheetKt.updateChangedFlags(this.flags | 1));
                return KotlinUnit.INSTANCE;
            }
            // This is the default case rather than case 2, so kind 2 and any unexpected value both
            // end up here.
            default: {
                UploadSetup setup = (UploadSetup) this.firstArg;
                Action2 firstAction = (Action2) this.seventhArg;
                Action2 secondAction = (Action2) this.secondArg;
                SuspendFunction1 firstHandler = (SuspendFunction1) this.thirdArg;
                SuspendFunction1 secondHandler = (SuspendFunction1) this.fourthArg;
                SuspendFunction1 thirdHandler = (SuspendFunction1) this.fifthArg;
                UploadViewModel viewModel = (UploadViewModel) this.sixthArg;
                changed.getClass();
                UploadSetupComposablesKt.UploadSetupScreen(setup, firstAction, secondAction, firstHandler, secondHandler, thirdHandler, viewModel, (Composer) composer, ScanSheetKt.updateChangedFlags(this.flags | 1));
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
