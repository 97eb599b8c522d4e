/*
 * Holds one animated value together with its velocity, running state and per-dimension bounds, and
 * moves values to and from a float vector form through the TwoWayConverter. The current value
 * lives in animationState.valueState. copy$default, snapTo and stop each wrap their work in a
 * runner object and pass it to Mutex.mutate on the shared mutex. lowerBound and upperBound are
 * fixed by the vector's dimension. minBound and maxBound start out equal to them, so
 * coerceToBounds leaves values alone until one of the bounds is reassigned.
 */
package unnamed;

public final class AnimatableState {
    public final TwoWayConverter converter;
    public final Object target;
    public final AnimationState animationState;
    public final ObservableState isRunning;
    public final ObservableState value;
    public final Mutex mutex;
    /**
     * Set from the constructor's target argument. copy$default uses it as the animation spec when
     * the caller passes none.
     */
    public final ValueHolder lastValue;
    public final Dimensions lowerBound;
    public final Dimensions upperBound;
    /**
     * Starts out equal to lowerBound. coerceToBounds compares the pair against the defaults to
     * decide whether it needs to clamp at all.
     */
    public Dimensions minBound;
    public Dimensions maxBound;

    /**
     * Argument i is a bitmask of defaulted parameters. Bit 2 replaces the spec with lastValue, and
     * bit 4 replaces the initial velocity with the current velocity vector converted back to a
     * value. For example, i = 6 uses both defaults and i = 0 uses both passed arguments.
     */
    public static Object copy$default(AnimatableState animatableState, Object obj, AnimationSpec2 animationSpec2, Float f, Continuation2 continuation, int i) {
        Object initialVelocity = f;
        if ((i & 2) != 0) {
            animationSpec2 = animatableState.lastValue;
        }
        if ((i & 4) != 0) {
            initialVelocity = animatableState.converter.fromVector.invoke(animatableState.animationState.velocityVector);
        }
        Object value = animatableState.getValue();
        TwoWayConverter twoWayConverter = animatableState.converter;
        // The animation runs from the current value to obj, with the velocity converted back into
        // vector form for AnimationInfo.
        AnimationInfo info = new AnimationInfo(animationSpec2, twoWayConverter, value, obj, (Dimensions) twoWayConverter.toVector.invoke(initialVelocity));
        // The last frame time is read before the runner is submitted, so the runner starts from
        // the state as it was at call time.
        long lastFrameTime = animatableState.animationState.lastFrameTime;
        return Mutex.mutate(animatableState.mutex, new AnimationRunner(animatableState, initialVelocity, info, lastFrameTime, null), continuation);
    }


    public Object coerceToBounds(Object value) {
        boolean changed;
        TwoWayConverter twoWayConverter;
        // Returns early with the input unchanged while both bounds still equal the dimension
        // defaults, which skips the conversion to vector form.
        if (!Objects2.areEqual(this.minBound, this.lowerBound) || !Objects2.areEqual(this.maxBound, this.upperBound)) {
            changed = false;
            twoWayConverter = this.converter;
            Dimensions vector = (Dimensions) twoWayConverter.toVector.invoke(value);
            int size = vector.getSize();
            for (int i = 0; i < size; i++) {
                // A component is rewritten only if it falls outside [minBound, maxBound], and
                // changed records whether any component was rewritten.
                if (vector.get(i) < this.minBound.get(i) || vector.get(i) > this.maxBound.get(i)) {
                    vector.set(i, CoreUtils.coerceFloatBetween(vector.get(i), this.minBound.get(i), this.maxBound.get(i)));
                    changed = true;
                }
            }
            // Converting back happens only after a clamp, so an in-range input is returned as the
            // same object.
            if (changed) {
                value = twoWayConverter.fromVector.invoke(vector);
            }
        }
        return value;
    }

    /**
     * Clears the velocity, stores Long.MIN_VALUE as lastFrameTime and marks the state as not
     * running. copy$default later passes this stored time to the next AnimationRunner.
     */
    public void reset() {
        this.animationState.velocityVector.reset();
        AnimationState animationState = this.animationState;
        animationState.lastFrameTime = Long.MIN_VALUE;
        this.isRunning.setValue(false);
    }

    public Object getValue() {
        return this.animationState.valueState.getValue(); // current value
    }

    public boolean isRunningNow() {
        return (boolean) isRunning.getValue();
    }

    /**
     * A COROUTINE_SUSPENDED result is returned unchanged so that the caller suspends. Any other
     * result from mutate is replaced by KotlinUnit.INSTANCE.
     */
    public Object snapTo(Continuation2 continuation, Object obj) {
        SnapToRunner runner = new SnapToRunner(this, obj, null, (byte) 0);
        Object result = Mutex.mutate(mutex, runner, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : KotlinUnit.INSTANCE;
    }

    /**
     * Follows the same suspend-or-Unit return rule as snapTo, but submits a CameraSuspendTask
     * instead.
     */
    public Object stop(SuspendLambda2 suspendLambda2) {
        CameraSuspendTask cameraSuspendTask = new CameraSuspendTask(this, null, (byte) 0);
        Object result = Mutex.mutate(mutex, cameraSuspendTask, suspendLambda2);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : KotlinUnit.INSTANCE;
    }

    public AnimatableState(Object obj, TwoWayConverter converter, Object obj2) {
        this.converter = converter;
        this.target = obj2;
        // The animation state begins at the initial value obj. The argument 60 is passed through
        // unchanged to AnimationState.
        this.animationState = new AnimationState(converter, obj, null, 60);
        this.isRunning = StateFactory.createState(false);
        this.value = StateFactory.createState(obj);
        this.mutex = new Mutex();
        this.lastValue = new ValueHolder(obj2);

        // The bounds are chosen by the runtime class of the velocity vector. Any vector that is
        // not Dimension1, Dimension2 or Dimension3 gets the 4D bounds.
        Dimensions vector = this.animationState.velocityVector;
        this.lowerBound =
                (vector instanceof Dimension1) ? MutableFloatState.lowerBound1D :
                        (vector instanceof Dimension2) ? MutableFloatState.lowerBound2D :
                                (vector instanceof Dimension3) ? MutableFloatState.lowerBound3D : MutableFloatState.lowerBound4D;
        this.upperBound =
                (vector instanceof Dimension1) ? MutableFloatState.upperBound1D :
                        (vector instanceof Dimension2) ? MutableFloatState.upperBound2D :
                                (vector instanceof Dimension3) ? MutableFloatState.upperBound3D : MutableFloatState.upperBound4D;
        this.minBound = this.lowerBound;
        this.maxBound = this.upperBound;
    }

    /**
     * When bit 4 of i is set, the target is forced to null, which also makes lastValue hold null.
     */
    public AnimatableState(Object obj, TwoWayConverter converter, Object obj2, int i) {
        this(obj, converter, (i & 4) != 0 ? null : obj2);
    }
}
