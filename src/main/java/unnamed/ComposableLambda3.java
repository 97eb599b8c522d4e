/*
 * Runs one of four composable bodies, chosen by the kind byte, with content holding the data that
 * body needs. Each branch casts its receiver and composer arguments to fixed types, so callers
 * must pair each kind with matching arguments. Kind 0 takes a Color2 receiver and a
 * ColorContentHost content, kind 1 a Modifier2 and a SuspendFunction1, kind 2 a SlotScope and a
 * String, and any other kind a Modifier2 and an Animatable3. Kinds 0 and 2 return KotlinUnit. Kind
 * 1 and the default return a new Modifier2.
 */
package unnamed;

public final class ComposableLambda3 implements AuthCallback {
    /**
     * Selects the branch in invoke; any value other than 0, 1 and 2 takes the default branch.
     */
    public final byte kind;
    /**
     * Typed only as Object and cast inside each branch, so a kind paired with the wrong content
     * fails with ClassCastException at invoke time.
     */
    public final Object content;

    public ComposableLambda3(Object content, byte kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        byte kindValue = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        int flags;

        switch (kindValue) {
            case 0: {
                long color = ((Color2) receiver).value;
                jn3 composer = (jn3) composerObject;
                int changed = ((Number) changedObject).intValue();
                // When the bits under mask 6 are clear, flags gains 4 or 2 depending on
                // composer.e(color). Example: changed 0 with e true gives flags 4, and 4 & 0x13 is
                // 0, not 18, so U receives true.
                if ((changed & 6) == 0) {
                    flags = changed | (composer.e(color) ? 4 : 2);
                } else {
                    flags = changed;
                }
                if (composer.U(flags & 1, (flags & 0x13) == 18 ? false : true)) {
                    ColorContentHost lambda = (ColorContentHost) this.content;
                    // Flags are shifted left three bits and masked to 0x70 before being passed on;
                    // flags 4 becomes 0x20.
                    ColorContent.render(lambda.content, color, composer, (flags << 3) & 0x70);
                } else {
                    composer.X();
                }
                return unit;
            }
            case 1: {
                Modifier2 modifier = (Modifier2) receiver;
                jn3 composer = (jn3) composerObject;
                ((Number) changedObject).intValue();

                modifier.getClass();
                // Each composer.d0 call in this class is matched by a composer.q(false) before the
                // branch returns; keep each pair intact, with no early return between them, when
                // editing.
                composer.d0(-1223574376);
                Object rememberedValue = composer.P();
                // A stored value equal to ComposeEmpty.EMPTY is replaced by a fresh one from
                // DistanceUtils.rememberNew; any other stored value is reused and cast to Padding.
                if (rememberedValue == ComposeEmpty.EMPTY) {
                    rememberedValue = DistanceUtils.rememberNew(composer);
                }

                SuspendFunction1 provider = (SuspendFunction1) this.content;
                CallbackLambda fetcher = new CallbackLambda(provider, (byte) 1);

                // The returned Modifier2, not KotlinUnit, is this branch's result; the fetcher
                // wraps the content provider with kind 1.
                Modifier2 loadedModifier = InternalUtils.chainImageLoadDefaults(modifier,
                        (Padding) rememberedValue, null, true, null, fetcher, 24);

                composer.q(false);
                return loadedModifier;
            }
            case 2: {
                SlotScope scope = (SlotScope) receiver;
                jn3 composer = (jn3) composerObject;
                int changed = ((Number) changedObject).intValue();

                if ((changed & 6) == 0) {
                    // Bit 8 of changed picks which composer check runs on scope: f when the bit is
                    // clear, h when it is set; the result again adds 4 or 2.
                    flags = changed | (((changed & 8) == 0 ? composer.f(scope) : composer.h(scope)) ? 4 : 2);
                } else {
                    flags = changed;
                }

                boolean shouldCompose = (flags & 0x13) != 18;
                if (composer.U(flags & 1, shouldCompose)) {
                    String textValue = (String) this.content;

                    // The last argument keeps only the bits of flags under mask 0xe and ORs in
                    // 0x30000000; the text is wrapped in a TextSlotLambda remembered under a fixed
                    // key.
                    ScopedSlot.render(scope, null, 0.0F, null, 0L, 0L,
                            ComposableLambdas.remember(-999924215, new TextSlotLambda(textValue, (byte) 3), composer),
                            composer, flags & 0xe | 0x30000000);
                } else {
                    composer.X();
                }
                return unit;
            }
            default: {
                Modifier2 modifier = (Modifier2) receiver;
                jn3 composer = (jn3) composerObject;
                ((Number) changedObject).intValue();

                composer.d0(-1498516085);
                MotionSpec fastSpatialBrush = AppHelpersKt.resolveBrushFor(MotionSchemeToken.FastSpatial, composer);
                MotionSpec fastEffectsBrush = AppHelpersKt.resolveBrushFor(MotionSchemeToken.FastEffects, composer);

                Animatable3 animatable = (Animatable3) this.content;
                ScopeOwner visibilityState = animatable.currentState;
                MutableState3 targetState = animatable.targetState;
                boolean currentVisibility = (Boolean) visibilityState.current();

                composer.d0(-1553362193);
                // Scale runs between 0.8 when hidden and 1.0 when shown, and alpha below between
                // 0.0 and 1.0. Example: current false and target true give a scale animation from
                // 0.8 to 1.0 and an alpha animation from 0.0 to 1.0.
                float scaleStart = currentVisibility ? 1.0F : 0.8F;
                composer.q(false);

                Float scaleFrom = scaleStart;
                boolean targetVisibility = (Boolean) targetState.getValue();
                composer.d0(-1553362193);
                float scaleEnd = targetVisibility ? 1.0F : 0.8F;
                composer.q(false);

                Float scaleTo = scaleEnd;
                animatable.segment();
                composer.d0(386845748);
                composer.q(false);

                // Scale uses the FastSpatial spec and alpha the FastEffects spec; both pass the
                // same 196608 flag value.
                TransitionAnimation scaleAnim = AppUtilKt.rememberDecayAnimation(animatable, scaleFrom, scaleTo, fastSpatialBrush, composer, 196608);

                boolean alphaVisibility = (Boolean) animatable.currentState.current();
                composer.d0(2073045083);
                float alphaStart = alphaVisibility ? 1.0F : 0.0F;
                composer.q(false);

                Float alphaFrom = alphaStart;
                boolean alphaTargetVisible = (Boolean) targetState.getValue();
                composer.d0(2073045083);
                float alphaEnd = alphaTargetVisible ? 1.0F : 0.0F;
                composer.q(false);

                Float alphaTo = alphaEnd;
                animatable.segment();
                composer.d0(-281714272);
                composer.q(false);

                TransitionAnimation alphaAnim = AppUtilKt.rememberDecayAnimation(animatable, alphaFrom, alphaTo, fastEffectsBrush, composer, 196608);

                // The scale animation's current value fills both of the first two float arguments,
                // and alpha comes from the second animation.
                Modifier2 graphicsModifier = ComposeSupport.graphicsLayerDefaults(modifier,
                        ((Number) scaleAnim.valueState.getValue()).floatValue(),
                        ((Number) scaleAnim.valueState.getValue()).floatValue(),
                        ((Number) alphaAnim.valueState.getValue()).floatValue(),
                        0.0F, null, 131064);

                composer.q(false);
                return graphicsModifier;
            }
        }
    }
}
