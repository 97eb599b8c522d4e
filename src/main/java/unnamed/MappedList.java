/*
 * Wraps a source list as a sequential list view and stores a ValueMapper beside it. Size,
 * emptiness and range removal go straight to the source. Iteration hands the source's list
 * iterator, already positioned at the requested index, to a MappingListIterator created in mode 1.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class MappedList extends AbstractSequentialList implements Serializable {
    public final List source;
    public final ValueMapper mapper;

    public MappedList(List list, ValueMapper valueMapper) {
        // Fails with a NullPointerException right away on a null list rather than on first use;
        // the mapper gets no such check.
        list.getClass();
        this.source = list;
        this.mapper = valueMapper;
    }

    @Override // java.util.AbstractSequentialList, java.util.AbstractList
    public final void removeRange(int i, int i2) {
        // Clearing the source's subList view removes that range from the source itself, so the
        // change shows through this view as well.
        this.source.subList(i, i2).clear();
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        return this.source.size();
    }

    @Override // java.util.AbstractCollection
    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override // java.util.AbstractSequentialList, java.util.AbstractList, java.util.List
    public final ListIterator listIterator(int i) {
        // Every iteration path, including indexed reads through AbstractSequentialList, goes
        // through this iterator.
        return new MappingListIterator(this, this.source.listIterator(i), (byte) 1);
    }
}
