/*
 * Coroutine body that moves an animatable toward a target chosen from the current visibility
 * state, but only while the enabled state is true. Each run cancels the job stored by the previous
 * run. It then either launches a new animation and stores its job, or snaps straight to the target
 * and sets the running flag. As a result, only a non-hidden change made while the running flag is
 * false, and without skipAnimation, is applied without animation.
 */
package unnamed;

public final class StateChangeAnimator extends SuspendLambda implements Function2 {
    public final Animatable2 $animatable;
    public final AnimationSpec2 $animationSpec;
    public final MutableState2 $enabledState;
    public final int $endValue;
    public final MutableState2 $jobState;
    public final CoroutineScope2 $scope;
    public final boolean $skipAnimation;
    public final float $startValue;
    public final MutableState2 $visibilityState$delegate;
    public final MutableState2 $isRunningState;

    public StateChangeAnimator(MutableState2 stateFlow$VisibilityState, boolean z, CoroutineScope2 coroutineScope, MutableState2 mutableState, float f, int i, MutableState2 mutableState2, MutableState2 mutableState3, Animatable2 animatable, AnimationSpec2 animationSpec, Continuation2 continuation) {
        super(2, continuation);
        this.$visibilityState$delegate = stateFlow$VisibilityState;
        this.$skipAnimation = z;
        this.$scope = coroutineScope;
        this.$enabledState = mutableState;
        this.$startValue = f;
        this.$endValue = i;
        this.$jobState = mutableState2;
        this.$isRunningState = mutableState3;
        this.$animatable = animatable;
        this.$animationSpec = animationSpec;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Builds a fresh instance with the same captured values and the given continuation.
        return new StateChangeAnimator(this.$visibilityState$delegate, this.$skipAnimation, this.$scope, this.$enabledState, this.$startValue, this.$endValue, this.$jobState, this.$isRunningState, this.$animatable, this.$animationSpec, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body on a new instance right away and returns unit whatever invokeSuspend
        // returns.
        StateChangeAnimator stateChangeAnimator = (StateChangeAnimator) create((CoroutineScope2) obj, (Continuation2) obj2);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        stateChangeAnimator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        float f;
        // Rethrows if the coroutine was resumed with a failure.
        ResultUtils.throwOnFailure(obj);
        VisibilityState visibilityState = (VisibilityState) this.$visibilityState$delegate.getValue();
        if (((Boolean) this.$enabledState.getValue()).booleanValue()) {
            // Ordinal 0 targets startValue, 1 the int endValue widened to float, and 2 zero.
            int i = visibilityState.ordinal();
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        f = 0.0f;
                    } else {
                        Unreachable.noWhenBranchMatched();
                        return null;
                    }
                } else {
                    f = this.$endValue;
                }
            } else {
                f = this.$startValue;
            }
            CoroutineJob coroutineJob = (CoroutineJob) this.$jobState.getValue();
            if (coroutineJob != null) {
                // The old job is cancelled whichever branch follows, so a snap also stops a
                // running animation.
                coroutineJob.cancel(null);
            }
            VisibilityState visibilityState2 = VisibilityState.Hidden;
            MutableState2 mutableState2 = this.$jobState;
            MutableState2 mutableState22 = this.$isRunningState;
            Animatable2 animatable2 = this.$animatable;
            // Animate unless the first visible state can be applied immediately
            if (visibilityState == visibilityState2 || this.$skipAnimation || ((Boolean) mutableState22.getValue()).booleanValue()) {
                // The job is kept in jobState so the next run can cancel it.
                mutableState2.setValue(AppUtils2.launchWithStartDefaults(this.$scope, null, null, new AnimateToStateAction(f, this.$animationSpec, visibilityState, animatable2, mutableState22, null), 3));
                return KotlinUnit.INSTANCE;
            }
            animatable2.snapTo(f);
            // After the snap the running flag is true, so later changes take the animate branch.
            mutableState22.setValue(Boolean.TRUE);
        }
        return KotlinUnit.INSTANCE;
    }
}
