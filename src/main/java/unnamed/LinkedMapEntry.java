/*
 * Entry view into a backing map that keeps keys and values in parallel arrays at a fixed index.
 * Each read or write first compares the map's modification count with the one captured at
 * construction, and throws ConcurrentModificationException if they differ.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

/**
 * Map entry view addressing one slot of the backing map's key and value arrays.
 */
public final class LinkedMapEntry implements Map.Entry, Identified {

    public final LinkedHashMapBacking map;
    public final int index;
    /**
     * Count captured when the entry is created; once the map's count moves past it, every further
     * call on this entry fails.
     */
    public final int modCount;

    public LinkedMapEntry(LinkedHashMapBacking map, int index) {
        this.map = map;
        this.index = index;
        this.modCount = map.modCount;
    }

    @Override
    public Object getKey() {
        checkForComodification();
        return map.keys[index];
    }

    @Override
    public Object getValue() {
        checkForComodification();
        return map.values[index];
    }

    @Override
    public Object setValue(Object newValue) {
        checkForComodification();
        map.prepareWrite();
        // The values array can be absent; the first write creates it with the same length as keys,
        // so index stays in range.
        if (map.values == null) {
            int length = map.keys.length;
            if (length < 0) {
                ErrorReporter.reportInvalidArgument("capacity must be non-negative.");
                return null;
            }
            map.values = new Object[length];
        }
        // The old value is null when the array was just created.
        Object old = map.values[index];
        map.values[index] = newValue;
        return old;
    }

    @Override
    public int hashCode() {
        Object k = getKey();
        Object v = getValue();
        // A null key or value adds 0; XOR-ing the two hashes follows the Map.Entry contract, so an
        // equal entry from any map hashes the same.
        return (k == null ? 0 : k.hashCode()) ^ (v == null ? 0 : v.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry<?, ?>)) return false;
        Map.Entry<?, ?> e = (Map.Entry<?, ?>) other;
        return Objects2.areEqual(e.getKey(), getKey())
            && Objects2.areEqual(e.getValue(), getValue());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }

    public final void checkForComodification() {
        if (map.modCount != modCount) {
            throw new ConcurrentModificationException(
                "The backing map has been modified after this entry was obtained."
            );
        }
    }
}
