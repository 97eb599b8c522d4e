/*
 * Wraps an iterator over a store and fails fast when the store's modification counter changes
 * behind its back. It reads one element ahead, so hasNext only checks the buffered element. next
 * moves that buffer into previous and refills it from the delegate. remove deletes previous
 * through the store and then re-reads the counter.
 */
package unnamed;

import java.util.Iterator;

public final class CheckedIterator implements Iterator, IteratorMarker {
    public final SecondaryStore source;
    public final Iterator delegate;
    public int expectedModCount;
    public Object previous;
    public Object upcoming;

    public CheckedIterator(SecondaryStore store, Iterator iterator) {
        this.source = store;
        this.delegate = iterator;
        // The counter is snapshot here. Any later change not made through this iterator's remove
        // makes next and remove throw.
        this.expectedModCount = ((StoreState) StoreHolder.get(store.record)).modCount;
        this.previous = this.upcoming;
        // The first element is prefetched. A null element from the delegate is indistinguishable
        // from the end.
        this.upcoming = iterator.hasNext() ? iterator.next() : null;
    }

    public boolean hasNext() {
        return this.upcoming != null;
    }

    public Object next() {
        // The counter is checked before advancing, so a stale iterator throws instead of returning
        // an element.
        int modCount = ((StoreState) StoreHolder.get(this.source.record)).modCount;
        if (modCount != this.expectedModCount) {
            Preconditions.throwConcurrentModification();
            return null;
        }
        this.previous = this.upcoming;
        this.upcoming = this.delegate.hasNext() ? this.delegate.next() : null;
        Object value = this.previous;
        // A null value here means next was called with nothing buffered, which raises illegal
        // state.
        if (value != null) {
            return value;
        }
        CrashReportEnqueuer.throwIllegalState();
        return null;
    }

    public void remove() {
        SecondaryStore store = this.source;
        int modCount = ((StoreState) StoreHolder.get(store.record)).modCount;
        if (modCount != this.expectedModCount) {
            Preconditions.throwConcurrentModification();
            return;
        }
        Object value = this.previous;
        // remove needs a prior next. After one removal previous is null, so a second remove in a
        // row throws.
        if (value == null) {
            CrashReportEnqueuer.throwIllegalState();
            return;
        }
        store.remove(value);
        this.previous = null;
        // The counter is re-read after the iterator's own removal so the following next does not
        // report a concurrent modification.
        this.expectedModCount = ((StoreState) StoreHolder.get(store.record)).modCount;
    }
}
