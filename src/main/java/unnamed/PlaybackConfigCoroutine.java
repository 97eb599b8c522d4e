/*
 * A one-argument suspend lambda that captures an animation state and new settings, then applies
 * them in one step when it runs. It sets the composition and progress, resets the iteration to 1,
 * pauses playback and can also reset the last frame timestamp. create copies the captured values
 * into a new instance tied to the given completion, and invoke runs that new instance at once.
 */
package unnamed;

public final class PlaybackConfigCoroutine extends SuspendLambda2 implements OneArgFunction {
    public final FlingAnimationState state;
    public final FontRegistry composition;
    public final float progress;
    public final boolean resetLastFrameNanos;

    public PlaybackConfigCoroutine(FlingAnimationState state, FontRegistry composition, float progress, boolean resetLastFrameNanos, Continuation2 continuation) {
        super(1, continuation);
        this.state = state;
        this.composition = composition;
        this.progress = progress;
        this.resetLastFrameNanos = resetLastFrameNanos;
    }

    @Override
    public final Continuation2 create(Continuation2 completion) {
        // Every run works on a fresh copy bound to its own completion and never reuses this
        // instance's continuation.
        return new PlaybackConfigCoroutine(this.state, this.composition, this.progress, this.resetLastFrameNanos, completion);
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        // The argument is the completion continuation, and the coroutine starts with Unit as its
        // resume value.
        return ((PlaybackConfigCoroutine) create((Continuation2) obj)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Checks the resume value before the state is touched.
        ResultUtils.throwOnFailure(obj);
        FlingAnimationState state = this.state;
        state.composition.setValue(this.composition);
        state.setProgress(this.progress);
        state.setIteration(1);
        state.setPlaying(false);
        // Only when asked does lastFrameNanos get set to Long.MIN_VALUE; otherwise the stored
        // timestamp is left as it is.
        if (this.resetLastFrameNanos) {
            state.lastFrameNanos.setValue(Long.MIN_VALUE);
        }
        return KotlinUnit.INSTANCE;
    }
}
