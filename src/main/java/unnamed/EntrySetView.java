/*
 * Entry-set view over a MapStorage. Size, emptiness and clearing go straight to the map, and
 * membership checks read its backing entry set. Removal works on the bucket structure, so the
 * bucket map and its totalSize counter change together. Iteration is handed to
 * CollectionIteratorAdapter over the same storage. Bulk removal and retention fall back to
 * per-entry work when the inherited versions throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySetView extends AbstractSetBase {
    public final MapStorage map;

    public EntrySetView(MapStorage map) {
        super();
        this.map = map;
    }

    public final Map getMap() {
        return map;
    }

    @Override public final void clear() {
        getMap().clear();
    }

    /**
     * Objects the backing entry set rejects with ClassCastException or NullPointerException count
     * as absent instead of throwing.
     */
    @Override public final boolean contains(Object o) {
        Collection objects = map.backing.entrySet();
        objects.getClass();
        try {
            return objects.contains(o);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    @Override public final boolean isEmpty() {
        return getMap().isEmpty();
    }

    @Override public final Iterator iterator() {
        return new CollectionIteratorAdapter(this.map);
    }

    /**
     * Only entries present in the view are removed. The key is dropped from the bucket map, and
     * the removed value collection is emptied, with its size subtracted from totalSize. For
     * example, removing a key whose collection held 3 values lowers totalSize by 3.
     */
    @Override public final boolean remove(Object obj) {
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Objects.requireNonNull(entry);
        KeyedBucket storage = map.bucket;
        Object key = entry.getKey();
        Map map = storage.buckets;
        map.getClass();
        try {
            obj = map.remove(key);
        } catch (ClassCastException | NullPointerException unused) {
            obj = null;
        }
        Collection collection = (Collection) obj;
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            storage.totalSize -= size;
        }
        return true;
    }

    /**
     * The fallback removes each element one at a time. It returns true if any single removal
     * succeeded.
     */
    @Override public final boolean removeAll(Collection collection) {
        try {
            collection.getClass();
            return super.removeAll(collection);
        } catch (UnsupportedOperationException unused) {
            boolean result = false;
            for (Object element : collection) {
                result |= remove(element);
            }
            return result;
        }
    }

    /**
     * The fallback collects the keys of entries that are both in the argument and in this view,
     * then retains only those keys in the map's key set, which drops every other entry.
     */
    @Override public final boolean retainAll(Collection collection) {
        try {
            collection.getClass();
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Sized from the argument's size so the set need not grow while keys are added.
            HashSet hashSet = ComposeSupport.newHashSetWithExpectedSize(collection.size());
            for (Object obj : collection) {
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) obj).getKey());
                }
            }
            return getMap().keySet().retainAll(hashSet);
        }
    }

    @Override public final int size() {
        return getMap().size();
    }
}
