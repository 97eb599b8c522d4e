/*
 * Coroutine scope that only holds a fixed CoroutineContext, returns it from getCoroutineContext
 * and shows it in toString.
 */
package unnamed;

public final class ContextScope implements CoroutineScope2 {
    public final CoroutineContext context;

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ")";
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    public ContextScope(CoroutineContext context) {
        super();
        this.context = context;
    }
}
