/*
 * Resumes a continuation while keeping thread-context elements correct, using this coroutine's own
 * ThreadLocal to save the context and state that must be put back afterwards. The constructor or
 * enterThreadContext stores that pair through setThreadLocal, and clearThreadLocal restores and
 * drops it. isContextRestored tells handleResume whether it still has to restore the state it
 * applied itself.
 */
package unnamed;

public final class ThreadLocalCoroutine extends ThreadContextBase {
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal threadLocal;

    public ThreadLocalCoroutine(Continuation2 continuation, k02 context) {
        // The key is added to the context when absent, so the stored context always carries it.
        super(continuation, context.get(ThreadLocalKey.key) == null ? context.plus(ThreadLocalKey.key) : context);
        this.threadLocal = new ThreadLocal<>();
        // Unless the interceptor is a CoroutineContext2, the context is applied and immediately
        // undone only to obtain the previous state, which is saved for a later restore.
        if (!(continuation.getContext().get(ContextKeys.INTERCEPTOR) instanceof CoroutineContext2)) {
            Object state = DateFormatter.updateThreadContext(context, null);
            DateFormatter.restoreThreadContext(context, state);
            setThreadLocal(context, state);
        }
    }

    @Override
    public final void cleanupThreadLocal() {
        clearThreadLocal();
    }

    /**
     * Returns true when no pair was saved or the saved pair is still pending, and false once a
     * pair was saved and already cleared. The entry is removed either way.
     */
    public final boolean isContextRestored() {
        boolean z = this.threadLocalIsSet && this.threadLocal.get() == null;
        this.threadLocal.remove();
        return !z;
    }

    public final void clearThreadLocal() {
        if (this.threadLocalIsSet) {
            ApiParam holder = (ApiParam) this.threadLocal.get();
            if (holder != null) {
                DateFormatter.restoreThreadContext((k02) holder.context, holder.value);
            }
            this.threadLocal.remove();
        }
    }

    public final void setThreadLocal(k02 context, Object value) {
        this.threadLocalIsSet = true;
        this.threadLocal.set(new ApiParam(context, value));
    }

    @Override
    public final void handleResume(Object result) {
        // Any pending saved pair is restored before this resume applies its own context.
        clearThreadLocal();
        Object value = CompletionStates.unwrapState(result);
        Continuation2 continuation = this.continuation;
        k02 context = continuation.getContext();
        Object state = DateFormatter.updateThreadContext(context, null);
        // For the marker state no coroutine is entered, and updated stays null.
        ThreadLocalCoroutine updated = state != DateFormatter.UNDEFINED_MARKER ? FailureBase.enterThreadContext(continuation, context, state) : null;
        try {
            continuation.resumeWith(value);
        } catch (Throwable e1) {
            // On failure, as on normal return, the state is restored here unless the entered
            // coroutine reports its saved pair as already consumed.
            if (updated == null || updated.isContextRestored()) {
                DateFormatter.restoreThreadContext(context, state);
            }
            throw e1;
        }
        if (updated != null && !updated.isContextRestored()) {
            return;
        }
        DateFormatter.restoreThreadContext(context, state);
    }
}
