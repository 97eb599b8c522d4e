/*
 * Handles the end of a drag on a swipeable offset. It clears the dragging and pending flags, then
 * either animates the offset to 0 or to the threshold, or, when the offset already rests at 0 or
 * the threshold, records in a state whether it is at 0.
 */
package unnamed;

public final class OffsetSettleAction implements am3 {
    public final float threshold;
    public final SuspendFunction1 onEnd;
    public final MutableState2 draggingState;
    public final MutableState2 pendingState;
    public final Animatable2 animatable;
    public final MutableState2 offsetState;
    public final CoroutineScope2 scope;
    public final MutableState2 offsetStateHandle;

    public OffsetSettleAction(float threshold, SuspendFunction1 onEnd, MutableState2 draggingState, MutableState2 pendingState,
            Animatable2 animatable, MutableState2 offsetState, CoroutineScope2 scope, MutableState2 offsetStateHandle) {
        this.threshold = threshold;
        this.onEnd = onEnd;
        this.draggingState = draggingState;
        this.pendingState = pendingState;
        this.animatable = animatable;
        this.offsetState = offsetState;
        this.scope = scope;
        this.offsetStateHandle = offsetStateHandle;
    }

    @Override
    public final Object invoke(Object velocityValue, Object draggingValue) {
        float floatValue = (Float) velocityValue;
        boolean booleanValue = (Boolean) draggingValue;
        MutableState2 draggingState = this.draggingState;

        boolean wasDragging = (Boolean) draggingState.getValue();
        boolean result = true;
        // onEnd fires only when a drag was in progress and the second argument is true, and only
        // on the settle path.
        int shouldFire = wasDragging && booleanValue ? 1 : 0;
        Boolean falseValue = Boolean.FALSE;
        draggingState.setValue(falseValue);
        pendingState.setValue(falseValue);
        Animatable2 animatable = this.animatable;

        float value = animatable.getValue();
        float target = 0.0F;
        MutableState2 offsetState = this.offsetState;
        if (value != 0.0F) {
            float value1 = animatable.getValue();
            float threshold = this.threshold;
            if (value1 != threshold) {
                float settleTo;
                // settle open on a past-threshold offset or a fast enough fling, otherwise close
                if (animatable.getValue() > threshold || !(floatValue <= -1000.0F) && (floatValue >= 1000.0F
                        || !(animatable.getValue() <= 0.5F * threshold))) {
                    // With threshold 200 and velocity 0, an offset of 120 settles at 200 and 80
                    // settles at 0. A velocity of -1500 closes any offset not past 200, and +1500
                    // opens any offset.
                    settleTo = threshold;
                } else {
                    settleTo = target;
                }
                RatingComponents.animateProgress(scope, this.offsetStateHandle, offsetState, animatable, settleTo);
                if (shouldFire != 0) {
                    EndEvent unit = EndEvent.INSTANCE;
                    this.onEnd.invoke(unit);
                }
                // Returns true only when a settle animation was started.
                return result;
            }
        }
        // At rest the offset state becomes true when the offset is 0 and false otherwise, and the
        // method returns false.
        if (animatable.getValue() != 0.0F) {
            result = false;
        }
        offsetState.setValue(result);
        result = false;
        return result;
    }
}
