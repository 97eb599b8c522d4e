/*
 * Updates two boolean states from an animated progress value. reached becomes whether progress is
 * at or above the threshold, and pending is always set false.
 */
package unnamed;

public final class ThresholdStateUpdater implements Action2 {
    public final float threshold;
    public final Animatable2 progress;
    public final MutableState2 reached;
    public final MutableState2 pending;

    public ThresholdStateUpdater(float threshold, Animatable2 progress, MutableState2 reached, MutableState2 pending) {
        this.threshold = threshold;
        this.progress = progress;
        this.reached = reached;
        this.pending = pending;
    }

    @Override
    public final Object invoke() {
        // The comparison is inclusive: progress 0.5 against a threshold of 0.5 counts as reached.
        Boolean reachedValue = this.progress.getFloatValue() >= threshold;
        reached.setValue(reachedValue);
        Boolean pendingValue = Boolean.FALSE;
        pending.setValue(pendingValue);
        return KotlinUnit.INSTANCE;
    }
}
