/*
 * One iterator class serves three modes, chosen by constructor and recorded in classId, and
 * remaining means something different in each. Mode 0 drops the first count elements of a
 * LimitedSequence, skipping them lazily on the first hasNext or next call. Mode 1 pairs each
 * element of a plain iterator with its running index from zero. Mode 2 yields at most ten elements
 * of a ValueWrapper's items. Every mode is read-only.
 */
package unnamed;

import java.util.Iterator;

public final class ModalIterator implements Iterator, IteratorMarker {
    public final byte classId;
    public int remaining;
    public final Iterator source;

    public ModalIterator(Iterator source) {
        // Mode 1 leaves remaining at its default of zero, so it holds the next index to hand out.
        this.classId = (byte) 1;
        source.getClass();
        this.source = source;
    }

    public ModalIterator(LimitedSequence limitedSequence) {
        this.classId = (byte) 0;
        this.source = limitedSequence.source.iterator();
        this.remaining = limitedSequence.count;
    }

    public ModalIterator(ValueWrapper valueWrapper) {
        this.classId = (byte) 2;
        // Mode 2 caps output at ten items; remaining counts down how many may still be returned.
        this.remaining = 10;
        this.source = valueWrapper.items.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.classId) {
            case 0:
                // Skips the pending leading items. Afterwards remaining is zero or the source is
                // exhausted, so later calls skip nothing. Example: count 2 over [a, b, c] discards
                // a and b, then reports c as the next element.
                while (this.remaining > 0 && this.source.hasNext()) {
                    this.source.next();
                    this.remaining--;
                }
                return this.source.hasNext();
            case 1:
                return this.source.hasNext();
            default:
                return this.remaining > 0 && this.source.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.classId) {
            case 0:
                while (this.remaining > 0 && this.source.hasNext()) {
                    this.source.next();
                    this.remaining--;
                }
                return this.source.next();
            case 1:
                // Post-increments the index. It turns negative only after wrapping past
                // Integer.MAX_VALUE, and that case goes to Lists.throwIndexOverflow instead of
                // producing an item.
                int i = this.remaining;
                this.remaining = i + 1;
                if (i < 0) {
                    Lists.throwIndexOverflow();
                    throw null;
                }
                Object item = this.source.next();
                return new IndexedItem(i, item);
            default:
                int i2 = this.remaining;
                // After ten items have been handed out, next goes to
                // CrashReportEnqueuer.throwNoSuchElement even if the source still has elements.
                if (i2 != 0) {
                    this.remaining = i2 - 1;
                    return this.source.next();
                }
                CrashReportEnqueuer.throwNoSuchElement();
                return null;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.classId) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
