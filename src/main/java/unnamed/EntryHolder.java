/*
 * Holds one IntKeyedMap with a single entry, key i mapped to a KeyedEntry of the two functions,
 * and getEntries returns that same map.
 */
package unnamed;

public final class EntryHolder extends ResultUtils {

    public final IntKeyedMap entries;

    public EntryHolder(ComposeFunction composeFunction, SuspendFunction1 suspendFunction1, int i) {
        IntKeyedMap map = new IntKeyedMap();
        map.put(i, new KeyedEntry(suspendFunction1, composeFunction));
        this.entries = map;
    }

    @Override
    public final IntKeyedMap getEntries() {
        return this.entries;
    }
}
