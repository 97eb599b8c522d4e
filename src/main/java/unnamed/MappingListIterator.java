/*
 * A read-only ListIterator that wraps another ListIterator and passes each element it returns
 * through a mapper taken from its source list. Index queries and hasPrevious go straight to the
 * wrapped iterator, while add and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends MappingIteratorBase implements ListIterator {
    public final byte variant;
    public final AbstractList source;

    public MappingListIterator(AbstractList abstractList, ListIterator listIterator, byte b) {
        super(listIterator);
        this.variant = b;
        this.source = abstractList;
    }

    /**
     * The variant picks where the mapper lives: 0 casts source to MappedCollection, and any other
     * byte casts it to MappedList. A mismatched pair throws ClassCastException on the first mapped
     * element.
     */
    @Override // unnamed.MappingIteratorBase
    public final Object map(Object obj) {
        byte b = this.variant;
        AbstractList abstractList = this.source;
        switch (b) {
            case 0:
                return ((MappedCollection) abstractList).mapper.apply(obj);
            default:
                return ((MappedList) abstractList).mapper.apply(obj);
        }
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return ((ListIterator) this.iterator).hasPrevious();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return ((ListIterator) this.iterator).nextIndex();
    }

    /**
     * Elements read backwards are mapped the same way as elements read forwards.
     */
    @Override // java.util.ListIterator
    public final Object previous() {
        return map(((ListIterator) this.iterator).previous());
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return ((ListIterator) this.iterator).previousIndex();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
