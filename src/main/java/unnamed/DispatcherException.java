/*
 * Reports a failure thrown by a coroutine dispatcher, naming the dispatcher and the context in its
 * message and returning the original throwable from getCause.
 */
package unnamed;

public final class DispatcherException extends Exception {
    public final Throwable cause;

    public DispatcherException(Throwable th, CoroutineContext2 coroutineContext2, CoroutineContext coroutineContext) {
        super("Coroutine dispatcher " + coroutineContext2 + " threw an exception, context = " + coroutineContext, th);
        this.cause = th;
    }@Override
    public final Throwable getCause() {
        return this.cause;
    }
}
