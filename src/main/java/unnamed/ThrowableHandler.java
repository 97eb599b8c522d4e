/*
 * Coroutine context element that receives an exception together with the context it came from;
 * implementations may throw any Throwable.
 */
package unnamed;

public interface ThrowableHandler extends ContextElement {
    void handleException(CoroutineContext context, Throwable exception) throws Throwable;
}
