/*
 * A two-argument suspend lambda with three behaviours, chosen by kind, each applying a fraction.
 * Kind 0 sets an animation target once and raises a boolean flag. Kind 1 seeks a player to that
 * fraction of its duration and pauses it. Kind 2 stores a transformed fraction in a holder. Each
 * invoke makes a fresh copy through create and runs it at once with Unit.
 */
package unnamed;

public final class VolumeFadeContinuation extends SuspendLambda2 implements TwoArgFunction {
    public final byte kind;
    public final float fraction;
    /**
     * Not final because kind 2 sets it after construction, from the first invoke argument.
     */
    public Object receiver;
    public final Object argument;

    public VolumeFadeContinuation(PlaybackController player, float fraction, DurationSource durationSource, Continuation2 continuation2) {
        super(2, continuation2);
        this.kind = 1;
        this.receiver = player;
        this.fraction = fraction;
        this.argument = durationSource;
    }

    public VolumeFadeContinuation(ValueHolder holder, float fraction, Continuation2 continuation2) {
        super(2, continuation2);
        this.kind = 2;
        this.argument = holder;
        this.fraction = fraction;
    }

    @Override // unnamed.SuspendLambda2
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        float fraction = this.fraction;
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                VolumeFadeContinuation volumeFadeContinuation = new VolumeFadeContinuation(fraction, (MutableState2) this.receiver, (Animatable2) argument, continuation2);
                return volumeFadeContinuation;
            case 1:
                return new VolumeFadeContinuation((PlaybackController) this.receiver, fraction, (DurationSource) argument, continuation2);
            default:
                VolumeFadeContinuation volumeFadeContinuation2 = new VolumeFadeContinuation((ValueHolder) argument, fraction, continuation2);
                volumeFadeContinuation2.receiver = obj;
                return volumeFadeContinuation2;
        }
    }

    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The first argument is a scope for kinds 0 and 1 and a FloatTransform for kind 2;
                // the second is the completion.
                return ((VolumeFadeContinuation) create((CoroutineScope2) obj, (Continuation2) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 1:
                return ((VolumeFadeContinuation) create((CoroutineScope2) obj, (Continuation2) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
            default:
                return ((VolumeFadeContinuation) create((FloatTransform) obj, (Continuation2) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
        }
    }

    @Override // unnamed.SuspendLambda2
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                MutableState2 mutableState2 = (MutableState2) this.receiver;
                // Runs only while the flag is false and the fraction is positive. Setting the flag
                // to true means later runs skip this, so the target is set at most once.
                if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    float fraction = this.fraction;
                    if (fraction > 0.0f) {
                        ((Animatable2) this.argument).setTarget(fraction);
                        mutableState2.setValue(Boolean.TRUE);
                    }
                }
                break;
            case 1:
                PlaybackController player = (PlaybackController) this.receiver;
                ResultUtils.throwOnFailure(obj);
                DurationSource durationSource = (DurationSource) this.argument;
                if (durationSource.duration() > 0) {
                    // Seeks to fraction times the last valid position, clamped to that range: a
                    // duration of 1001 with fraction 0.5 gives lastPosition 1000 and position 500,
                    // and a fraction of 1.5 gives 1000.
                    long lastPosition = Math.max(durationSource.duration() - 1, 0L);
                    long position = CoreUtils.coerceLongBetween(MathUtils.roundToLong(lastPosition * this.fraction), 0L, lastPosition);
                    player.seekTo(player.currentItemIndex(), position);
                }
                // Playback is paused whether or not a seek happened, including when the duration
                // is 0.
                player.setPlaying(false);
                player.setPlaying(false);
                break;
            default:
                ResultUtils.throwOnFailure(obj);
                ((ValueHolder) this.argument).value = ((FloatTransform) this.receiver).transform(this.fraction);
                break;
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Kind 0 constructor: the fraction comes first, the boolean flag state is stored as receiver
     * and the animatable as argument.
     */
    public VolumeFadeContinuation(float fraction, MutableState2 mutableState2, Animatable2 animatable2, Continuation2 continuation2) {
        super(2, continuation2);
        this.kind = 0;
        this.fraction = fraction;
        this.receiver = mutableState2;
        this.argument = animatable2;
    }
}
