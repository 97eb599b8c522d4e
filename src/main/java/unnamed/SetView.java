/*
 * Collection over one delegate chosen at construction: the no-argument constructor makes a fresh
 * SetStore that the view owns, and the other wraps a given PredicateSet. Each method switches on
 * mode. Mutating methods other than removeIf pass through to the store in mode 0 and throw
 * UnsupportedOperationException otherwise, while reads go to whichever delegate is held. toArray
 * copies through AppUtils in both modes, and only mode 1 lists its elements in toString.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

// Mode 0 wraps a mutable SetStore, mode 1 is a read-only view of a PredicateSet.
public final class SetView implements Collection, IteratorMarker {
    public final Object delegate;
    public final byte mode;

    @Override
    public final boolean add(Object obj) {
        switch (this.mode) {
            case 0:
                return ((SetStore) this.delegate).add(obj);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.mode) {
            case 0:
                SetStore setStore = (SetStore) this.delegate;
                boolean changed = false;
                for (Object obj : collection) {
                    if (setStore.add(obj)) {
                        changed = true;
                    }
                }
                return changed;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                ((SetStore) this.delegate).clear();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                return ((SetStore) this.delegate).contains(obj);
            default:
                return ((PredicateSet) this.delegate).contains(obj);
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // Mode 0 returns true for an empty argument because the loop never runs; mode 1 checks for
        // empty explicitly and then tests each element through the PredicateSet.
        switch (this.mode) {
            case 0:
                SetStore setStore = (SetStore) this.delegate;
                for (Object obj : collection) {
                    if (!setStore.contains(obj)) {
                        return false;
                    }
                }
                return true;
            default:
                if (collection.isEmpty()) {
                    return true;
                }
                for (Object element : collection) {
                    if (!((PredicateSet) this.delegate).contains(element)) {
                        return false;
                    }
                }
                return true;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.mode) {
            case 0:
                return ((SetStore) this.delegate).size == 0;
            default:
                return ((PredicateSet) this.delegate).isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        // Mode 0 wraps a SetIterator over the store in a ValueIterator; mode 1 builds an iterator
        // from a PackedTableIterator bound to this view.
        switch (this.mode) {
            case 0:
                SetStore setStore = (SetStore) this.delegate;
                SetIterator setIterator = new SetIterator(setStore);
                ValueIterator valueIterator = new ValueIterator(setIterator);
                return valueIterator;
            default:
                return IteratorBuilders.iterator(new PackedTableIterator(this, null, (byte) 3));
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 0:
                return ((SetStore) this.delegate).remove(obj);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 0:
                return ((SetStore) this.delegate).removeAll(collection);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 0:
                return ((SetStore) this.delegate).retainAll(collection);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final int size() {
        // Both modes read a size field of the delegate rather than counting elements.
        switch (this.mode) {
            case 0:
                return ((SetStore) this.delegate).size;
            default:
                return ((PredicateSet) this.delegate).size;
        }
    }

    @Override
    public final Object[] toArray() {
        switch (this.mode) {
            case 0:
                return AppUtils.toArrayCopy(this);
            default:
                return AppUtils.toArrayCopy(this);
        }
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        switch (this.mode) {
            case 0:
                return AppUtils.toTypedArrayCopy(this, objArr);
            default:
                return AppUtils.toTypedArrayCopy(this, objArr);
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                return CollectionStrings.joinToString(this, null, "[", "]", 0, null, 57);
            default:
                return super.toString();
        }
    }

    /**
     * Keeps the given set by reference, so later changes to it show through this view.
     */
    public SetView(PredicateSet predicateSet) {
        this.mode = 1;
        this.delegate = predicateSet;
    }

    /**
     * Each instance gets its own store from SetFactory.create.
     */
    public SetView() {
        this.mode = 0;
        SetStore setStore = SetFactory.create();
        this.delegate = setStore;
    }
}
