/*
 * Declares a keyed set of context elements that can be looked up, folded over, removed by key and
 * combined.
 */
package unnamed;

public interface CoroutineContext {
    Object fold(Object initial, Function2 operation);

    CoroutineContextElement get(CoroutineContextKey key);

    CoroutineContext minusKey(CoroutineContextKey key);

    CoroutineContext plus(CoroutineContext context);
}
