/*
 * A read-only Map over a HashTrieNode tree plus a stored entry count. Each lookup hashes the key
 * (null hashes to 0) and starts at the root with shift 0. The standard mutators all throw. New
 * maps come from builder or removeKeyWithResult, which returns a new instance when the node update
 * reports a change. Entry and key views are MapView instances with tag 0 or 1, and the values view
 * is a TaggedCollection.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class HashTrieMap implements Map, IteratorMarker {
    /**
     * Shared empty instance: the empty node with a size of 0.
     */
    public static final HashTrieMap EMPTY = new HashTrieMap(HashTrieNode.EMPTY, 0);
    public final HashTrieNode root;
    /**
     * Cached entry count; size and isEmpty read it instead of walking the tree.
     */
    public final int size;

    public HashTrieMap(HashTrieNode root, int size) {
        this.root = root;
        this.size = size;
    }

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Every call returns a new mutable PersistentHashMap2 seeded from this map, and toBuilder just
     * calls this.
     */
    public PersistentHashMap2 builder() {
        return new PersistentHashMap2(this);
    }

    @Override // java.util.Map
    public boolean containsKey(Object obj) {
        // A null key is looked up with hash 0, the same hash that get and removeKeyWithResult use,
        // so all three agree on where null lives.
        return this.root.containsKey(obj, obj != null ? obj.hashCode() : 0, 0);
    }

    @Override // java.util.Map
    public boolean containsValue(Object obj) {
        // Unlike key lookup, this scans every entry linearly, so it costs time in proportion to
        // size.
        Iterable entries = entrySet();
        if (!((Collection) entries).isEmpty()) {
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                if (Objects2.areEqual(((Map.Entry) it.next()).getValue(), obj)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.util.Map
    public final Set entrySet() {
        return new MapView(this, (byte) 0);
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        // Sizes are compared first so that only maps with the same count reach the per-entry loop.
        if (this.size != map.size()) {
            return false;
        }
        Iterable entries = map.entrySet();
        if (!(entries instanceof Collection) || !((Collection) entries).isEmpty()) {
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (entry == null) {
                    return false;
                }
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object found = get(key);
                // A null from get is ambiguous, so containsKey settles it: if this map is {a=null}
                // and the other is {b=null}, get(b) gives null, which matches, but containsKey(b)
                // is false and the maps are unequal.
                if (!Objects2.areEqual(value, found) || (found == null && !containsKey(key))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override // java.util.Map
    public Object get(Object obj) {
        return this.root.get(obj, obj != null ? obj.hashCode() : 0, 0);
    }

    @Override // java.util.Map
    public final int hashCode() {
        // Hashes through the entry-set view, so the result depends only on the entries and not on
        // how the tree is shaped.
        return entrySet().hashCode();
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override // java.util.Map
    public final Set keySet() {
        return new MapView(this, (byte) 1);
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public PersistentHashMap2 toBuilder() {
        return builder();
    }

    /**
     * Runs valueFunction through the node update for the key. A null result means nothing changed,
     * so the same instance comes back. Otherwise it wraps the new root and adds one to the size
     * only when the update reports sizeIncreased.
     */
    public final HashTrieMap removeKeyWithResult(Object obj, ValueFunction valueFunction) {
        NodeUpdate result = this.root.update(obj, obj != null ? obj.hashCode() : 0, 0, valueFunction);
        if (result == null) {
            return this;
        }
        return new HashTrieMap((HashTrieNode) result.node, this.size + (result.sizeIncreased ? 1 : 0));
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final int size() {
        return this.size;
    }

    @Override
    public final String toString() {
        // Renders entries as "{e1, e2}", formatting each entry with a DispatchFunction of tag 3.
        return CollectionUtils2.joinToString(entrySet(), ", ", "{", "}", 0, new DispatchFunction(this, (byte) 3), 24);
    }

    @Override // java.util.Map
    public final Collection values() {
        return new TaggedCollection(this, (byte) 1);
    }
}
