/*
 * Shared singleton scope that always reports EmptyContext.INSTANCE as its coroutine context.
 */
package unnamed;

public final class DefaultContextProvider implements CoroutineScope2 {
    public static final DefaultContextProvider INSTANCE = new DefaultContextProvider();

    @Override
    public final ExecutionContext getCoroutineContext() {
        return EmptyContext.INSTANCE;
    }

}
