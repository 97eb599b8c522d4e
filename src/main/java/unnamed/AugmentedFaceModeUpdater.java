/*
 * A coroutine lambda that switches an AR session to a requested augmented face mode. create copies
 * the three captured values into a fresh instance for each continuation. invoke builds that
 * instance and runs invokeSuspend at once, returning Unit. The body never suspends. It does
 * nothing when the mode is not in the supported set, when no session is held, or when the session
 * already uses that mode.
 */
package unnamed;

import com.google.ar.core.Config;

public final class AugmentedFaceModeUpdater extends SuspendLambda2 implements Function2 {
    public final SupportedFaceModes $supportedModes;
    public final Config.AugmentedFaceMode $faceMode;
    public final ArSessionHolder $holder;

    /**
     * Arity 2 matches the (scope, continuation) pair that invoke receives.
     */
    public AugmentedFaceModeUpdater(SupportedFaceModes supportedModes, Config.AugmentedFaceMode augmentedFaceMode, ArSessionHolder holder, Continuation2 continuation) {
        super(2, continuation);
        this.$supportedModes = supportedModes;
        this.$faceMode = augmentedFaceMode;
        this.$holder = holder;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new AugmentedFaceModeUpdater(this.$supportedModes, this.$faceMode, this.$holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is discarded, and Unit is returned regardless.
        AugmentedFaceModeUpdater updater = (AugmentedFaceModeUpdater) this.create((CoroutineScope2) obj, (Continuation2) obj2);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        updater.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.checkResult(obj);
        Config.AugmentedFaceMode augmentedFaceMode = this.$faceMode;
        // An unsupported mode is ignored silently rather than raising an error.
        boolean zContainsAugmentedFaceMode = this.$supportedModes.containsAugmentedFaceMode(augmentedFaceMode);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        if (zContainsAugmentedFaceMode) {
            ArSession session = this.$holder.session;
            // Reconfigure only when the session is present and uses another face mode
            if (session != null && session.getConfig().getAugmentedFaceMode() != augmentedFaceMode) {
                // The current config is fetched again, only its face mode is changed, and it is
                // passed back through configure so its other settings are kept.
                Config config = session.getConfig();
                config.setAugmentedFaceMode(augmentedFaceMode);
                session.configure(config);
            }
        }
        return kotlinUnit;
    }
}
