/*
 * Two composable functions that draw a card from a card number and three slot lambdas. Each opens
 * a restart group and folds per-argument change flags into dirty. It then either emits its content
 * or skips to the group end when nothing changed. Afterwards it stores a CardLambda holding the
 * same arguments in the scope returned by endRestartGroup, so the composer can run the function
 * again. CardFrame hosts its content through Application.ComposeHostView with DefaultFrameConfig.
 * PlaceholderCard draws its content inside a fixed-size surface.
 */
package unnamed;

public abstract class ComposableHelpers {
    /**
     * One shared configuration object, passed to ComposeHostView on every CardFrame call.
     */
    public static final FrameConfig DefaultFrameConfig = new FrameConfig(true, true, false, true, 224);

    public static final void CardFrame(int cardNumber, Action2 background, Action2 content, Action2 icon, Composer composer, int changed) {
        composer.startRestartGroup(-59755584);
        // Bit flags recording which arguments changed since the last composition.
        int dirty = (composer.changed(cardNumber) ? 4 : 2) | changed | (composer.changedInstance(background) ? 32 : 16)
                | (composer.changedInstance(content) ? 256 : 128) | (composer.changedInstance(icon) ? 2048 : 1024);

        // Each argument adds one bit pair, for example 4 or 2 for cardNumber. The masked value
        // equals 1170 only when bits 2, 16, 128 and 1024 are set and bit 1 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ContentLambda lambda = ModelDialogKt.composableLambda(-67692791, new CardLambda(background, cardNumber, content, icon, (byte) 1), composer);
            // Shifting right by 3 and masking with 14 moves background's bits 16, 32 and 64 down
            // to 2, 4 and 8, so they describe the callee's first argument, which is the same
            // background.
            Application.ComposeHostView(background, ComposableHelpers.DefaultFrameConfig, lambda, composer, (dirty >> 3) & 14 | 432);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the caller's original changed value, not dirty, so a rerun recomputes the
            // flags itself.
            scope.block = new CardLambda(cardNumber, background, content, icon, changed, (byte) 3);
        }
    }

    public static final void PlaceholderCard(int cardNumber, Action2 background, Action2 content, Action2 icon, Composer composer, int changed) {
        composer.startRestartGroup(-2078984708);
        int dirty = changed | (composer.changed(cardNumber) ? 4 : 2) | (composer.changedInstance(background) ? 32 : 16)
                | (composer.changedInstance(content) ? 256 : 128) | (composer.changedInstance(icon) ? 2048 : 1024);

        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The surface is sized to 315 by 384 and gets a value built by DpFactory.of(20.0F);
            // its content lambda receives the same card arguments as CardFrame's.
            Surfaces.surface(ModifierHelpers.withAction(SizeModifiers.size(EmptyModifier.INSTANCE, 315.0F, 384.0F), new LambdaHost((byte) 9)), DpFactory.of(20.0F), 0L, 0L, 0.0F, 0.0F, null,
                    ModelDialogKt.composableLambda(630546305, new CardLambda(background, cardNumber, content, icon, (byte) 0), composer), composer, 12582912, 124);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CardLambda(cardNumber, background, content, icon, changed, (byte) 2);
        }
    }

}
