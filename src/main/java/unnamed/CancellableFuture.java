/*
 * Reports cancellation exactly when the stored value is a CompletionResult.
 */
package unnamed;

public abstract class CancellableFuture extends FutureBase implements SharedContract {
    @Override
    public final boolean isCancelled() {
        return this.value instanceof CompletionResult;
    }
}
