/*
 * Keeps paging and animation values in observable state cells and advances them once per frame.
 * onAnimationFrame turns the time since the previous frame into a fractional step along the
 * current item. That step is scaled by the spec's duration and the derived direction, and whole
 * steps roll into currentIndex until it reaches the given limit. setPosition stores the position
 * and also a copy that is cut down to the spec's frame grid when snapping is on; getValue exposes
 * that copy.
 */
package unnamed;

public final class FlingAnimationState implements CallbackState {
    public final MutableState3 currentIndex$delegate;
    public final DerivedState direction;
    public final MutableState3 isAnimating$delegate;
    public final MutableState3 lastFrameTime$delegate;
    public final DerivedState maxValue;
    public final MutatorMutex mutex;
    public final MutableState3 pageSize$delegate;
    public final MutableState3 pendingJob$delegate;
    public final MutableState3 position$delegate;
    public final MutableState3 rawValue$delegate;
    public final MutableState3 scale$delegate;
    public final MutableState3 scrollInProgress$delegate;
    public final MutableState3 scrollSpec$delegate;
    public final MutableState3 snapEnabled$delegate;

    public FlingAnimationState() {
        Boolean bool = Boolean.FALSE;
        this.scrollInProgress$delegate = StateFactory.create(bool);
        this.currentIndex$delegate = StateFactory.create(1);
        this.pageSize$delegate = StateFactory.create(1);
        this.isAnimating$delegate = StateFactory.create(bool);
        this.pendingJob$delegate = StateFactory.create(null);
        this.scale$delegate = StateFactory.create(Float.valueOf(1.0f));
        this.snapEnabled$delegate = StateFactory.create(bool);
        this.direction = SharedCompositionCache.createCallbackWrapper(new DerivedStateInit(this, (byte) 1));
        this.scrollSpec$delegate = StateFactory.create(null);
        Float valueOf = Float.valueOf(0.0f);
        this.position$delegate = StateFactory.create(valueOf);
        this.rawValue$delegate = StateFactory.create(valueOf);
        // Long.MIN_VALUE marks that no frame has been seen yet.
        this.lastFrameTime$delegate = StateFactory.create(Long.MIN_VALUE);
        this.maxValue = SharedCompositionCache.createCallbackWrapper(new DerivedStateInit(this, (byte) 0));
        SharedCompositionCache.createCallbackWrapper(new DerivedStateInit(this, (byte) 2));
        this.mutex = new MutatorMutex();
    }

    public final int getCurrentIndex() {
        return ((Number) this.currentIndex$delegate.getValue()).intValue();
    }

    public final boolean onAnimationFrame(int i, long j) {
        float f;
        FontRegistry fontRegistry = (FontRegistry) this.scrollSpec$delegate.getValue();
        if (fontRegistry == null) {
            // Without a scroll spec the frame returns true without recording its time.
            return true;
        }
        MutableState3 mutableState3 = this.lastFrameTime$delegate;
        long longValue = ((Number) mutableState3.getValue()).longValue();
        // Time since the previous frame; zero on the first frame
        long j2 = 0L;
        if (longValue != Long.MIN_VALUE) {
            j2 = j - ((Number) mutableState3.getValue()).longValue();
        }
        // Stored before the pending-job check so the next frame measures from this one.
        mutableState3.setValue(Long.valueOf(j));
        if (this.pendingJob$delegate.getValue() != null) {
            Unreachable2.fail();
            return false;
        }
        // Integer division truncates the elapsed time first; with 16,700,000 elapsed and a 500
        // duration, the step is 16 / 500 = 0.032.
        float a = ((float) (j2 / 1000000)) / fontRegistry.durationMillis();
        float floatValue = ((Number) this.direction.getValue()).floatValue() * a;
        // Overshoot past the current item's bounds in the direction of travel
        if (((Number) this.direction.getValue()).floatValue() < 0.0f) {
            f = 0.0f - (floatValue + ((Number) this.position$delegate.getValue()).floatValue());
        } else {
            f = (((Number) this.position$delegate.getValue()).floatValue() + floatValue) - 1.0f;
        }
        // A negative overshoot means the step stays inside the current item, so the clamped
        // position simply moves by the step.
        if (f < 0.0f) {
            setPosition(CoreUtils.coerceFloatBetween(((Number) this.position$delegate.getValue()).floatValue(), 0.0f, 1.0f) + floatValue);
            return true;
        } else if (getCurrentIndex() + ((int) (f / 1.0f)) + 1 > i) {
            setPosition(((Number) this.maxValue.getValue()).floatValue());
            setCurrentIndex(i);
            return false;
        } else {
            setCurrentIndex(getCurrentIndex() + ((int) (f / 1.0f)) + 1);
            // Keeps the fractional overshoot: forward from 0.9 by 0.3 gives f = 0.2, one item
            // ahead at 0.2; backward from 0.1 by 0.3 also gives 0.2 and one item ahead, mirrored
            // to 0.8.
            float f2 = f - (((float) ((int) (f / 1.0f))) * 1.0f);
            if (((Number) this.direction.getValue()).floatValue() < 0.0f) {
                f2 = 1.0f - f2;
            } else {
                f2 += 0.0f;
            }
            setPosition(f2);
            return true;
        }
    }

    public final void setCurrentIndex(int i) {
        this.currentIndex$delegate.setValue(Integer.valueOf(i));
    }

    public final void setPosition(float f) {
        this.position$delegate.setValue(Float.valueOf(f));
        // Snap the exposed value down to the nearest frame step
        if (((Boolean) this.snapEnabled$delegate.getValue()).booleanValue()) {
            FontRegistry fontRegistry = (FontRegistry) this.scrollSpec$delegate.getValue();
            // Subtracts the remainder modulo one frame step: with frameCount 4 the step is 0.25,
            // so 0.6 becomes 0.5.
            f -= fontRegistry != null ? (f % (1.0f / ((float) fontRegistry.frameCount))) - 0.0f : 0.0f;
        }
        this.rawValue$delegate.setValue(Float.valueOf(f));
    }

    public final void setScrollInProgress(boolean z) {
        this.scrollInProgress$delegate.setValue(Boolean.valueOf(z));
    }

    @Override
    public final Object getValue() {
        return Float.valueOf(((Number) this.rawValue$delegate.getValue()).floatValue());
    }
}
