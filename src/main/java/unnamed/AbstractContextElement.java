/*
 * A single-element coroutine context identified by a fixed key. Lookup, key removal and combining
 * with another context are all handed to shared ScanSheetKt helpers.
 */
package unnamed;

public abstract class AbstractContextElement implements ContextElement {
    public final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    /**
     * Folding over one element applies the operation exactly once, to the initial value and this
     * element.
     */
    @Override public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override public ContextElement get(ContextKey key) {
        return ScanSheetKt.getElementOf(this, key);
    }

    @Override public final ContextKey getKey() {
        return this.key;
    }

    @Override public CoroutineContext minusKey(ContextKey key) {
        return ScanSheetKt.minusElementKey(this, key);
    }

    @Override public final CoroutineContext plus(CoroutineContext context) {
        return ScanSheetKt.plusContext(this, context);
    }
}
