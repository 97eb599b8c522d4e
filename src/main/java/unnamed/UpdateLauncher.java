/*
 * Size-change callback that restarts a layout animation. Each call stores the new SizeValue in
 * sizeRef and updates animation targets from its packed size. It then cancels the job left by the
 * previous call and launches a fresh AnimatedLayoutLambda in the scope. The shared Refs carry the
 * latest size and job between calls; the launched block is given the same Ref and LazyValue
 * objects and the three factors.
 */
package unnamed;

public final class UpdateLauncher implements ValueCallback2 {
    public final Ref sizeRef;
    public final Ref jobRef;
    public final CoroutineScope scope;
    public final AnimationOwner owner;
    public final Ref firstRef;
    public final Ref secondRef;
    public final LazyValue firstValue;
    public final LazyValue secondValue;
    public final float firstFactor;
    public final float secondFactor;
    public final float thirdFactor;

    public UpdateLauncher(Ref sizeRef, Ref jobRef, CoroutineScope scope, AnimationOwner owner, Ref firstRef,
            Ref secondRef, LazyValue firstValue, LazyValue secondValue, float firstFactor, float secondFactor,
            float thirdFactor) {
        this.sizeRef = sizeRef;
        this.jobRef = jobRef;
        this.scope = scope;
        this.owner = owner;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstFactor = firstFactor;
        this.secondFactor = secondFactor;
        this.thirdFactor = thirdFactor;
    }

    @Override
    public final Object invoke(Object obj) {
        SizeValue sizeValue = (SizeValue) obj;
        Ref sizeRef = this.sizeRef;
        // Stored before launching, so the new block, which is given this Ref, starts from this
        // size.
        sizeRef.value = sizeValue;
        long packedSize = sizeValue.packedSize;
        AnimationOwner owner = this.owner;
        Ref firstRef = this.firstRef;
        Ref secondRef = this.secondRef;
        LazyValue firstValue = this.firstValue;
        LazyValue secondValue = this.secondValue;
        // Targets are updated synchronously, before the old job is cancelled.
        LayoutAnimations.updateTargets(owner, firstRef, secondRef, firstValue, secondValue, packedSize);
        Ref jobRef = this.jobRef;
        // Null on the first call. After that it holds the job launched by the last call, so rapid
        // size changes cancel earlier animations instead of stacking them.
        ActiveJob activeJob = (ActiveJob) jobRef.value;
        if (activeJob != null) {
            activeJob.cancel(null);
        }
        AnimatedLayoutLambda block = new AnimatedLayoutLambda(owner, firstFactor, secondFactor, thirdFactor, sizeRef,
                secondRef, firstRef, firstValue, secondValue, null);
        // The new job replaces the old one in jobRef, where the next call will find and cancel it.
        jobRef.value = Launcher.launchWithStartDefaults(scope, null, null, block, 3);
        // The unit result tells the caller the callback has no value to return.
        return UnitResult.INSTANCE;
    }
}
