/*
 * Continuation for the suspending holder.updateTracks call: on resume it stores the result, ORs
 * Integer.MIN_VALUE into label, calls updateTracks again with itself and then reports suspension.
 */
package unnamed;

public final class ResumingContinuation3 extends Continuation3 {
    public int label;
    public Object result;
    public final MediaComposeHolder holder;

    public ResumingContinuation3(MediaComposeHolder mediaComposeHolder, Continuation3 continuation3) {
        super(continuation3);
        this.holder = mediaComposeHolder;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.holder.updateTracks(this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
