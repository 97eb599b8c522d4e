/*
 * Pairs a suspend function, exposed as the key through getKey, with a compose function value.
 */
package unnamed;

public final class KeyedEntry implements KeyProvider {
    public final SuspendFunction1 key;
    public final ComposeFunction value;

    public KeyedEntry(SuspendFunction1 suspendFunction1, ComposeFunction composeFunction) {
        this.key = suspendFunction1;
        this.value = composeFunction;
    }

    public SuspendFunction1 getKey() {
        return this.key;
    }
}
