/*
 * Chooses how a controller settles after b passes it a velocity. Below a speed threshold it hides
 * the controller and sets its offset to 0; otherwise it launches a SettleDecayAnimation coroutine.
 * The kind byte picks the variant: 0 uses an 80 threshold, any other value uses 260. The kind is
 * carried into both the copy made by b and the launched animation. The decay job is kept in the
 * shared job state, so each call cancels the previous job before hiding or starting a new one.
 */
package unnamed;

public final class SettleAnimationContinuation extends cf9 implements cm3 {
    /**
     * Velocity stored by b and read by invokeSuspend.
     */
    public float F$0;
    public final byte kind;
    public final t02 $coroutineScope;
    public final MutableState2 $isVisible$delegate;
    public final Animatable2 $fullControllerOffsetPx;
    public final MutableState2 $settleVibratorDecayJob$delegate;
    public final Curve $decayDpPerSecond;
    public final float $peekControllerHeightPx;
    public final AnimatableInt $sliderOffsetPx;
    public final MutableState2 $offsetExtraPx$delegate;
    public final wt3 $settleVibrator;
    public final oy6 $fullControllerOffsetPxAnimationSpec;

    public SettleAnimationContinuation(t02 coroutineScope, MutableState2 isVisible, Animatable2 fullControllerOffsetPx, MutableState2 settleVibratorDecayJob, Curve decayDpPerSecond, float peekControllerHeightPx, AnimatableInt sliderOffsetPx, MutableState2 offsetExtraPx, wt3 settleVibrator, oy6 fullControllerOffsetPxAnimationSpec, dz1 continuation, byte kind) {
        super(3, continuation);
        this.kind = kind;
        this.$coroutineScope = coroutineScope;
        this.$isVisible$delegate = isVisible;
        this.$fullControllerOffsetPx = fullControllerOffsetPx;
        this.$settleVibratorDecayJob$delegate = settleVibratorDecayJob;
        this.$decayDpPerSecond = decayDpPerSecond;
        this.$peekControllerHeightPx = peekControllerHeightPx;
        this.$sliderOffsetPx = sliderOffsetPx;
        this.$offsetExtraPx$delegate = offsetExtraPx;
        this.$settleVibrator = settleVibrator;
        this.$fullControllerOffsetPxAnimationSpec = fullControllerOffsetPxAnimationSpec;
    }

    /**
     * Makes a fresh instance with the same captured state and obj3 as continuation, stores obj2 as
     * the velocity, and runs it at once. Kind 0 stays 0; every other kind becomes 1.
     */
    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        i0a unit = i0a.a;
        byte copyKind = this.kind == 0 ? (byte) 0 : (byte) 1;
        SettleAnimationContinuation settleAnimationContinuation = new SettleAnimationContinuation(this.$coroutineScope, this.$isVisible$delegate, this.$fullControllerOffsetPx, this.$settleVibratorDecayJob$delegate, this.$decayDpPerSecond, this.$peekControllerHeightPx, this.$sliderOffsetPx, this.$offsetExtraPx$delegate, this.$settleVibrator, this.$fullControllerOffsetPxAnimationSpec, (dz1) obj3, copyKind);
        settleAnimationContinuation.F$0 = ((Number) obj2).floatValue();
        settleAnimationContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i0a unit = i0a.a;
        switch (this.kind) {
            case 0:
                ea7.c0(obj);
                // Example: a velocity of -50 has magnitude under 80, so the controller is hidden
                // and the offset set to 0, while -150 launches a decay.
                float velocity = this.F$0;
                if (Math.abs(velocity) < 80.0f) {
                    // The stored job is cancelled and cleared together with the reset, so an
                    // earlier decay does not keep running past it.
                    ea4 staleJob = (ea4) this.$settleVibratorDecayJob$delegate.getValue();
                    if (staleJob != null) {
                        staleJob.cancel(null);
                    }
                    this.$isVisible$delegate.setValue(Boolean.FALSE);
                    this.$fullControllerOffsetPx.i(0.0f);
                    this.$settleVibratorDecayJob$delegate.setValue(null);
                } else {
                    ea4 job = (ea4) this.$settleVibratorDecayJob$delegate.getValue();
                    if (job != null) {
                        job.cancel(null);
                    }
                    // The job returned by w84.L is stored so the next call can cancel it. Byte 0
                    // selects the SettleDecayAnimation variant that matches this kind.
                    this.$settleVibratorDecayJob$delegate.setValue(w84.L(this.$coroutineScope, null, null, new SettleDecayAnimation(velocity, this.$decayDpPerSecond, this.$peekControllerHeightPx, this.$fullControllerOffsetPx, this.$sliderOffsetPx, this.$offsetExtraPx$delegate, this.$settleVibrator, this.$fullControllerOffsetPxAnimationSpec, this.$isVisible$delegate, this.$settleVibratorDecayJob$delegate, (dz1) null, (byte) 0), 3));
                }
                return unit;
            default:
                ea7.c0(obj);
                float velocity2 = this.F$0;
                // Same logic with a threshold of 260: a velocity of 150 now hides the controller
                // instead of decaying, and the launched animation gets byte 1.
                if (Math.abs(velocity2) < 260.0f) {
                    ea4 staleJob2 = (ea4) this.$settleVibratorDecayJob$delegate.getValue();
                    if (staleJob2 != null) {
                        staleJob2.cancel(null);
                    }
                    this.$isVisible$delegate.setValue(Boolean.FALSE);
                    this.$fullControllerOffsetPx.i(0.0f);
                    this.$settleVibratorDecayJob$delegate.setValue(null);
                } else {
                    ea4 job2 = (ea4) this.$settleVibratorDecayJob$delegate.getValue();
                    if (job2 != null) {
                        job2.cancel(null);
                    }
                    this.$settleVibratorDecayJob$delegate.setValue(w84.L(this.$coroutineScope, null, null, new SettleDecayAnimation(velocity2, this.$decayDpPerSecond, this.$peekControllerHeightPx, this.$fullControllerOffsetPx, this.$sliderOffsetPx, this.$offsetExtraPx$delegate, this.$settleVibrator, this.$fullControllerOffsetPxAnimationSpec, this.$isVisible$delegate, this.$settleVibratorDecayJob$delegate, (dz1) null, (byte) 1), 3));
                }
                return unit;
        }
    }
}
