/*
 * Live key view over an ArrayMap: lookups, size and removals go straight to the map's index-based
 * storage, so changes through the view change the map and the other way round. Adding is refused
 * because a key cannot enter without a value. Bulk removals and array copies walk the storage by
 * position from 0 up to its current count.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class KeySetView implements Collection {
    public final ArrayMap map;

    public KeySetView(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        // Only the map can add entries, as each key needs a value.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // indexOf gives a negative index for an absent key.
        return this.map.indexOf(obj) >= 0;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            // Stops at the first missing element; an empty collection yields true.
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new KeySetIterator(this.map, (byte) 1);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        ArrayMapStorage arrayMapStorage = this.map;
        int index = arrayMapStorage.indexOf(obj);
        if (index < 0) {
            return false;
        }
        arrayMapStorage.removeAt(index);
        return true;
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        ArrayMapStorage arrayMapStorage = this.map;
        int count = arrayMapStorage.count;
        int index = 0;
        boolean changed = false;
        while (index < count) {
            if (collection.contains(arrayMapStorage.keyAt(index))) {
                arrayMapStorage.removeAt(index);
                // removeAt shifts later entries down a slot, so the index steps back and the bound
                // shrinks; with keys [a, b, c] and {a, b}, a goes at 0, b moves to 0 and goes
                // next, leaving [c].
                index--;
                count--;
                changed = true;
            }
            index++;
        }
        return changed;
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        ArrayMapStorage arrayMapStorage = this.map;
        int count = arrayMapStorage.count;
        int index = 0;
        boolean changed = false;
        while (index < count) {
            if (!collection.contains(arrayMapStorage.keyAt(index))) {
                arrayMapStorage.removeAt(index);
                // Same step-back as in removeAll, since each removal moves the next key into the
                // current slot.
                index--;
                count--;
                changed = true;
            }
            index++;
        }
        return changed;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.map.count;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        ArrayMapStorage arrayMapStorage = this.map;
        int count = arrayMapStorage.count;
        Object[] objArr = new Object[count];
        for (int index = 0; index < count; index++) {
            objArr[index] = arrayMapStorage.keyAt(index);
        }
        return objArr;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        ArrayMapStorage arrayMapStorage = this.map;
        int count = arrayMapStorage.count;
        if (objArr.length < count) {
            // A too-small array is replaced by a new one of the same component type sized to
            // count; otherwise the caller's array is filled in place.
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), count);
        }
        for (int index = 0; index < count; index++) {
            objArr[index] = arrayMapStorage.keyAt(index);
        }
        if (objArr.length > count) {
            // Per the Collection contract, a larger array gets null right after the last key so
            // callers can see where the keys end.
            objArr[count] = null;
        }
        return objArr;
    }
}
