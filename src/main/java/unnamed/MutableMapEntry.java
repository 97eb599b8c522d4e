/*
 * A map entry made by a MapEntryIterator: it copies the key and value of the iterator's current
 * entry, and setValue writes back through the backing MapStorage.
 */
package unnamed;

import java.util.Map;

public final class MutableMapEntry implements Map.Entry, Identified {
    public final Object key;
    public final MapEntryIterator owner;
    public Object value;

    public MutableMapEntry(MapEntryIterator mapEntryIterator) {
        this.owner = mapEntryIterator;
        Map.Entry entry = mapEntryIterator.entry;
        this.key = entry.getKey();
        Map.Entry entry2 = mapEntryIterator.entry;
        this.value = entry2.getValue();
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object newValue) {
        MapEntryIterator mapEntryIterator = this.owner;
        MapStorage mapStorage = mapEntryIterator.map;
        // Writes through only while the map has not been modified behind the iterator.
        if (mapStorage.structure().modCount == mapEntryIterator.expectedModCount) {
            // After a successful put, the cached value is replaced so getValue matches the map.
            // The old cached value is returned, not one read from the map.
            Object oldValue = this.value;
            mapStorage.put(this.key, newValue);
            this.value = newValue;
            return oldValue;
        }
        // On a mismatch nothing is written, and the return null is reached only if this call
        // returns.
        Failures.throwConcurrentModification();
        return null;
    }
}
