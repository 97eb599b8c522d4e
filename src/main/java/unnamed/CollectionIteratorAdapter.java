/*
 * Iterator that keeps a shared SizeTracker total in step with removals. Kind 0 walks a
 * ManagedMap's entries and yields wrapped entries, kind 1 walks key entries and yields keys, and
 * kind 2 walks one ManagedCollection's backing collection. next records in lastCollection what
 * remove will need, and remove subtracts the number of removed elements from
 * sizeTracker.totalSize.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class CollectionIteratorAdapter implements Iterator {
    // 0 walks map entries, 1 walks map keys, 2 walks a managed collection
    public final byte kind;
    public final Iterator delegate;
    /**
     * Kind 0 holds the current value collection, kind 1 the current Map.Entry, and kind 2 the
     * backing collection seen at construction; in kinds 0 and 1, null means next has not been
     * called since the last remove.
     */
    public Object lastCollection;
    public final Object owner;

    public CollectionIteratorAdapter(ManagedKeySet managedKeySet, Iterator it) {
        this.kind = 1;
        this.delegate = it;
        this.owner = managedKeySet;
    }

    public CollectionIteratorAdapter(ManagedMap managedMap) {
        this.kind = 0;
        this.owner = managedMap;
        this.delegate = managedMap.map.entrySet().iterator();
    }

    /**
     * Refreshes the owner's delegate and throws through ModificationChecks when it is no longer
     * the same object, by identity, as the one this iterator started on.
     */
    public void checkForComodification() {
        ManagedCollection managedCollection = (ManagedCollection) this.owner;
        managedCollection.refreshDelegate();
        if (managedCollection.delegate != ((Collection) this.lastCollection)) {
            ModificationChecks.throwConcurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.delegate.hasNext();
            case 1:
                return this.delegate.hasNext();
            default:
                checkForComodification();
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        Iterator it = this.delegate;
        switch (this.kind) {
            case 0: {
                Map.Entry entry = (Map.Entry) it.next();
                this.lastCollection = (Collection) entry.getValue();
                return ((ManagedMap) this.owner).wrapEntry(entry);
            }
            case 1: {
                Map.Entry entry = (Map.Entry) it.next();
                this.lastCollection = entry;
                return entry.getKey();
            }
            default:
                // The check runs before advancing, so a replaced backing collection is caught
                // before its old iterator is read.
                checkForComodification();
                return it.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0: {
                InternalUtils.checkStateMessage("no calls to next() since the last call to remove()", this.lastCollection != null);
                this.delegate.remove();
                SizeTracker sizeTracker = ((ManagedMap) this.owner).sizeTracker;
                // All values of the key leave with it, so the total drops by the collection's
                // size: a key holding 3 values lowers totalSize by 3.
                int size = ((Collection) this.lastCollection).size();
                sizeTracker.totalSize -= size;
                ((Collection) this.lastCollection).clear();
                this.lastCollection = null;
                return;
            }
            case 1: {
                InternalUtils.checkStateMessage("no calls to next() since the last call to remove()", this.lastCollection != null);
                // The value is read before remove because a Map.Entry's behavior is undefined once
                // its map has been changed through the iterator.
                Collection collection = (Collection) ((Map.Entry) this.lastCollection).getValue();
                this.delegate.remove();
                SizeTracker sizeTracker = ((ManagedKeySet) this.owner).sizeTracker;
                int size = collection.size();
                sizeTracker.totalSize -= size;
                collection.clear();
                this.lastCollection = null;
                return;
            }
            default: {
                // There is no lastCollection check here; this relies on the backing iterator to
                // reject a remove that has no preceding next.
                this.delegate.remove();
                ManagedCollection managedCollection = (ManagedCollection) this.owner;
                managedCollection.sizeTracker.totalSize--;
                managedCollection.onElementRemoved();
                return;
            }
        }
    }

    public CollectionIteratorAdapter(ManagedCollection managedCollection) {
        this.kind = 2;
        this.owner = managedCollection;
        Collection collection = managedCollection.delegate;
        this.lastCollection = collection;
        // List backings get a ListIterator and others a plain iterator; either one is used here
        // only as an Iterator.
        this.delegate = (collection instanceof List ? ((List) collection).listIterator() : collection.iterator());
    }

    public CollectionIteratorAdapter(ManagedCollection managedCollection, ListIterator listIterator) {
        this.kind = 2;
        this.owner = managedCollection;
        this.lastCollection = managedCollection.delegate;
        this.delegate = listIterator;
    }
}
