/*
 * Function reference that updates four mutable states for a slider animation from a path and a
 * percentage. Each call clears the first state, stores the path, stores the percent as a fraction,
 * and sets the flag state to true last, in that order.
 */
package unnamed;

public final class QuadMeshSliderUpdater extends FunctionRefBase implements PairCallback {
    public final LazyValue clearedState;
    public final LazyValue pathState;
    public final FloatValueState progressState;
    public final LazyValue flagState;

    public QuadMeshSliderUpdater(LazyValue clearedState, LazyValue pathState, FloatValueState progressState, LazyValue flagState) {
        // The name, arity 2 and signature identify the referenced function; the signature lists
        // the four states followed by the path string and the float percent.
        super("updateQuadMeshSliderAnimation", 2, 0, Launcher.class,
                "ModelExportBottomBar$updateQuadMeshSliderAnimation(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableFloatState;Landroidx/compose/runtime/MutableState;Ljava/lang/String;F)V");
        this.clearedState = clearedState;
        this.pathState = pathState;
        this.progressState = progressState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String path = (String) o;
        float percent = ((Number) o1).floatValue();
        path.getClass();
        this.clearedState.setValue(null);
        this.pathState.setValue(path);
        // Percent is converted to a 0..1 fraction.
        float progress = NumberUtils.clamp(percent / 100.0F, 0.0F, 1.0F);
        // E.g. 45 stores 0.45, while values such as 150 or -10 are held to the 1 and 0 bounds.
        this.progressState.setFloat(progress);
        Boolean value = Boolean.TRUE;
        this.flagState.setValue(value);
        return Unit.INSTANCE;
    }
}
