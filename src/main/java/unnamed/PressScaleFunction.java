/*
 * Implements a three-argument callback whose mode is fixed by which constructor ran. Mode 0 takes
 * a content scope, a jn3 composer and int flags, and emits a node sized by scale that shows a
 * LoadingIndicator wired to the interaction action. Mode 1 takes a Modifier2 and returns it with
 * pointer input that animates toward this.scale while pressed. Both paths read remembered objects
 * back from the composer and store a new one when a check on their inputs is true or the value
 * read is ComposeEmpty.EMPTY.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PressScaleFunction implements AuthCallback {
    public final byte mode;
    public final float scale;
    public final boolean enabled;
    public final Action2 interaction;

    /**
     * Sets mode 0, the content path; the other constructor takes the same values in reverse order
     * and sets mode 1.
     */
    public PressScaleFunction(float f, boolean z, Action2 action) {
        this.mode = 0x0;
        this.scale = f;
        this.enabled = z;
        this.interaction = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.mode;
        Object obj4 = ComposeEmpty.EMPTY;
        float f = this.scale;
        Action2 action2 = this.interaction;
        switch (b) {
            case 0:
                ContentScope contentScope = (ContentScope) obj;
                jn3 composer = (jn3) obj2;
                int intValue = ((Integer) obj3).intValue();
                contentScope.getClass();
                // The second argument is false exactly when (flags & 0x11) == 16, e.g. flags 16 or
                // 48, and true for 0 or 17; on false the else branch runs and Unit is still
                // returned.
                if (composer.U(intValue & 1, (intValue & 0x11) != 16)) {
                    Modifier2 sizedModifier = Dimens.sized(Dimens.DEFAULT, f);
                    PainterHolder painterHolder = BadgeUtils.getStyleOrDefault(LocalTheme.DEFAULT_STYLE, false);
                    int hashCode = Long.hashCode(composer.T);
                    LocalTimeZone timeZone = composer.l();
                    Modifier2 appliedModifier = ToolbarKt.applyModifier(composer, sizedModifier);
                    ScopeUtil.SCOPE.getClass();
                    composer.h0();
                    if (composer.S) {
                        composer.k(ResponseSink.DEFAULT_NODE);
                    } else {
                        composer.q0();
                    }
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_PAINTER, composer, painterHolder);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_TIME_ZONE, composer, timeZone);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_HASH, composer, hashCode);
                    UiHelpers2.setInitialState(composer);
                    UiHelpers2.updateValueIfChanged(LocalTheme.SET_MODIFIER, composer, appliedModifier);
                    boolean changed = composer.f(action2);
                    Object rememberedValue = composer.P();
                    // The callback wrapping action2 is rebuilt only when the check on action2 is
                    // true or the slot held EMPTY, so otherwise the same InteractionCallback
                    // reaches LoadingIndicator.
                    if (changed || rememberedValue == obj4) {
                        rememberedValue = new InteractionCallback(action2, (byte) 0x9);
                        composer.n0(rememberedValue);
                    }
                    LoadingIndicator.show(null, this.enabled, false, (Action2) rememberedValue, composer, 0x0, 0x5);
                    composer.q(true);
                } else {
                    composer.X();
                }
                return KotlinUnit.INSTANCE;
            default:
                Modifier2 modifier = (Modifier2) obj;
                jn3 composer2 = (jn3) obj2;
                ((Integer) obj3).getClass();
                modifier.getClass();
                composer2.d0(-857118299);
                Object rememberedValue2 = composer2.P();
                if (rememberedValue2 == obj4) {
                    // pressedState starts false and lives in a remembered slot; it goes to
                    // PressInputHandler, and its value picks both the animation target and the
                    // tween.
                    rememberedValue2 = StateFactory.createState(Boolean.FALSE);
                    composer2.n0(rememberedValue2);
                }
                MutableState2 pressedState = (MutableState2) rememberedValue2;
                MutableState2 isPressed = StateFactory.collectIsPressed(action2, composer2);
                float f2 = ((DensityHolder) composer2.j(UiLocals.DENSITY_HOLDER)).getDensity();
                boolean z = this.enabled;
                // A disabled or unpressed state targets 1.0 and a pressed one targets scale;
                // pressing uses tween(120) and release uses tween(420) with Dispatchers2.EASE, so
                // with scale 0.9 a press animates to 0.9 on the 120 tween and a release back to
                // 1.0 on the 420 one.
                CallbackState animateValue = AnimationUtils.animateFloat(!z || !((Boolean) pressedState.getValue()).booleanValue() ? 1.0f : f, ((Boolean) pressedState.getValue()).booleanValue() ? DateFormatter.tween(120, 0, null, 6) : DateFormatter.tween(420, 0, Dispatchers2.EASE, 2), "pressScale", null, composer2, 0xc00, 0x14);
                boolean changed2 = composer2.f(animateValue);
                Object rememberedValue3 = composer2.P();
                if (changed2 || rememberedValue3 == obj4) {
                    rememberedValue3 = new ScaleCallback(animateValue, (byte) 0x2);
                    composer2.n0(rememberedValue3);
                }
                Modifier2 scaledModifier = ComposeSupport.withPointerInput(modifier, (SuspendFunction1) rememberedValue3);
                boolean changed3 = composer2.g(z);
                boolean changed4 = composer2.f(isPressed);
                boolean changed5 = composer2.c(f2);
                Object rememberedValue4 = composer2.P();
                // The handler is rebuilt when the checks on enabled, isPressed or the density
                // value are true, and the same enabled and density values go to pointerInput with
                // it.
                if (changed3 || changed4 || changed5 || rememberedValue4 == obj4) {
                    Object handler = new PressInputHandler(z, f2, isPressed, pressedState);
                    composer2.n0(handler);
                    rememberedValue4 = handler;
                }
                Modifier2 pointerInput = PointerInputs.pointerInput(scaledModifier, z, f2, (PointerInputEventHandler) rememberedValue4);
                composer2.q(false);
                return pointerInput;
        }
    }

    public PressScaleFunction(Action2 action, boolean z, float f) {
        this.mode = 0x1;
        this.interaction = action;
        this.enabled = z;
        this.scale = f;
    }
}
