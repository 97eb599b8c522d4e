/*
 * Drag-delta handler that adds each float delta to an animatable value, clamped to the range 0 to
 * maxValue. It acts only when both hasMax and isActive are true and maxValue is positive. Before
 * each update it cancels any job stored in activeJob, so a running animation cannot overwrite the
 * dragged value.
 */
package unnamed;

public final class SliderValueChangeHandler implements SuspendFunction1 {

    public final boolean isActive;
    public final MutableState2 activeJob;
    public final Animatable2 valueState;
    public final boolean hasMax;
    public final int maxValue;

    public SliderValueChangeHandler(
            boolean hasMax,
            boolean isActive,
            int maxValue,
            MutableState2 activeJob,
            Animatable2 valueState
    ) {
        this.hasMax     = hasMax;
        this.isActive   = isActive;
        this.maxValue   = maxValue;
        this.activeJob  = activeJob;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object input) {
        float delta = (Float) input;
        if (hasMax && isActive) {
            float f2 = maxValue;
            Float totalSteps = (f2 > 0.0f) ? f2 : null;
            if (totalSteps != null) {
                float count = totalSteps.floatValue();
                CoroutineJob currentJob = (CoroutineJob) activeJob.getValue();
                if (currentJob != null) {
                    currentJob.cancel(null);
                }
                Animatable2 anim = valueState;
                float startValue = anim.getFloatValue();
                // For example, a value of 3 with delta 2.5 and maxValue 5 gives 5.5, which is
                // clamped to 5. A negative sum is clamped to 0.
                float sum        = startValue + delta;
                float clamped    = CoreUtils.coerceFloatBetween(sum, 0.0f, count);
                anim.setFloatValue(clamped);
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
