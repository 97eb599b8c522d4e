/*
 * A read-only ListIterator over a BackedList that moves a cursor between 0 and the size captured
 * at construction, fetching each element through the list's get. next and previous call
 * CrashReportEnqueuer.throwNoSuchElement when they would step past either end. add and set always
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends ListIteratorBase implements ListIterator {
    public int index;
    /**
     * Fixed at construction, so hasNext does not see later changes to the list's size.
     */
    public final int size;
    public final BackedList this$0;

    public IndexedListIterator(BackedList backedList, int i) {
        super((byte) 2);
        int size = backedList.size();
        // The start may equal the size. For a list of 3, positions 0 to 3 are accepted, and 3
        // starts at the end with hasNext false.
        IndexChecks.checkPositionIndex(i, size);
        this.size = size;
        this.index = i;
        this.this$0 = backedList;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // ListIterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // ListIterator
    public final Object next() {
        if (hasNext()) {
            int i = this.index;
            // The cursor ends up after the returned element, so next followed by previous returns
            // the same element.
            this.index = i + 1;
            return getElement(i);
        }
        CrashReportEnqueuer.throwNoSuchElement();
        return null;
    }

    @Override // ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return getElement(i);
        }
        CrashReportEnqueuer.throwNoSuchElement();
        return null;
    }

    @Override // ListIterator
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.index - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object getElement(int i) {
        return this.this$0.get(i);
    }
}
