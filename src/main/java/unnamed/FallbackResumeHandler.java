/*
 * Runs when a pipeline step completes and tries to hand the value to the next child after
 * fallbackRef. If there is no such child or attaching fails, the key's handler list is closed with
 * a marker and the lookup runs once more. Only when that second try also finds nothing does it
 * compute the final result and complete the pipeline.
 */
package unnamed;

public final class FallbackResumeHandler extends CompletionNode {
    public final Cancellable pipeline;
    public final FinishingState key;
    public final ChildHandle fallbackRef;
    public final Object value;

    public FallbackResumeHandler(Cancellable pipeline, FinishingState key, ChildHandle fallbackRef, Object value) {
        this.pipeline = pipeline;
        this.key = key;
        this.fallbackRef = fallbackRef;
        this.value = value;
    }

    @Override
    public final void invoke(Throwable th) {
        ChildHandle next = Cancellable.next(this.fallbackRef);
        boolean z = false;
        if (next == null || !this.pipeline.tryAttach(this.key, next, this.value)) {
            // Closing the handlers before the second lookup makes the child found then the last
            // chance; after it the result is computed directly.
            this.key.handlers.close(new CloseMarker(2), 2);
            ChildHandle retry = Cancellable.next(this.fallbackRef);
            if (retry == null || !this.pipeline.tryAttach(this.key, retry, this.value)) {
                z = true;
            }
        }
        if (z) {
            this.pipeline.complete(this.pipeline.computeResult(this.key, this.value));
        }
    }

    @Override
    public final boolean isCancelHandler() {
        return false;
    }
}
