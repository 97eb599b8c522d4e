/*
 * Wraps one of two small UI callbacks behind a no-argument action, and the variant picks which
 * one. Variants 0 and 1 mark a state visible and then ask a panel to move toward hidden. Variant 2
 * copies an animated int's current value into a state. The superclass receives a name and a
 * signature that identify the wrapped function.
 */
package unnamed;

public final class DismissRequestAction extends FunctionRefBase implements Action2 {
    public final byte variant;
    /**
     * Holds a PanelState for variants 0 and 1 and an AnimatableInt for variant 2. invoke casts
     * according to the variant, so a mismatch throws ClassCastException.
     */
    public final Object $shouldShowHints$delegate;
    public final MutableState2 $visible;

    /**
     * Pass only 0 or 1 here. A variant of 2 would cast the panel state to AnimatableInt and fail.
     */
    public DismissRequestAction(PanelState panelState, MutableState2 mutableState2, byte b) {
        super("requestDismiss", 0, 0, ComposableFunctions.class, "MainCreateOverlay$requestDismiss(Landroidx/compose/animation/core/MutableTransitionState;Landroidx/compose/runtime/MutableState;)V");
        this.variant = b;
        this.$shouldShowHints$delegate = panelState;
        this.$visible = mutableState2;
    }

    @Override
    public final Object invoke() {
        byte i = this.variant;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        Object obj = this.$shouldShowHints$delegate;
        MutableState2 mutableState2 = this.$visible;
        switch (i) {
            case 0: {
                PanelState panelState = (PanelState) obj;
                // Sets the state before changing the panel's target; variants 0 and 1 do exactly
                // the same thing.
                mutableState2.setValue(Boolean.TRUE);
                panelState.setTargetState(Boolean.FALSE);
                return kotlinUnit;
            }
            case 1: {
                PanelState panelState = (PanelState) obj;
                mutableState2.setValue(Boolean.TRUE);
                panelState.setTargetState(Boolean.FALSE);
                return kotlinUnit;
            }
            default:
                mutableState2.setValue(((AnimatableInt) obj).currentValue());
                return kotlinUnit;
        }
    }

    public DismissRequestAction(AnimatableInt animatableInt, MutableState2 mutableState2) {
        super("hideQuadMeshSliderAnimationAfterDelay", 0, 0, ComposableFunctions.class, "ModelExportBottomBar$hideQuadMeshSliderAnimationAfterDelay(Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;)V");
        // Fixed to variant 2, so invoke takes the default branch that reads the animated value.
        this.variant = 2;
        this.$shouldShowHints$delegate = animatableInt;
        this.$visible = mutableState2;
    }
}
