/*
 * Iterates an int progression from a start to an inclusive end by a fixed step, as a read-only
 * Iterator; nextInt yields primitives and next boxes them.
 */
package unnamed;

import java.util.Iterator;

public final class IntRangeIterator implements Iterator, ReadOnlyMarker {
    public final int end;
    public boolean hasMore;
    public int nextValue;
    public final int step;

    public IntRangeIterator(int i, int i2, int i3) {
        this.step = i3;
        this.end = i2;
        boolean z = false;
        // The range is non-empty only if start lies on the step's side of end; for example (5, 1,
        // 1) is empty, so nextValue becomes end and hasMore becomes false.
        if (i3 > 0 ? i <= i2 : i >= i2) {
            z = true;
        }
        this.hasMore = z;
        this.nextValue = !z ? i2 : i;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    public final int nextInt() {
        int i = this.nextValue;
        // Only equality with end stops iteration: end is returned once and then hasMore is
        // cleared, for example (0, 4, 2) yields 0, 2, 4.
        if (i == this.end) {
            if (!this.hasMore) {
                // This branch is reached past the end or on an empty range; it defers to
                // CrashReportEnqueuer.throwNoSuchElement, and the 0 comes after that call.
                CrashReportEnqueuer.throwNoSuchElement();
                return 0;
            }
            this.hasMore = false;
            return i;
        }
        this.nextValue = this.step + i;
        return i;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
