/*
 * A sequence view that pairs a source gd8 with an offset count. drop folds further skips into that
 * count, take builds a ten-element window starting at it, and iteration goes through
 * ModalIterator. Each operation returns a new object, and the source is never changed.
 */
package unnamed;

import java.util.Iterator;

public final class LimitedSequence implements gd8, Trimmable {
    public final gd8 source;
    public final int count;

    public LimitedSequence(gd8 source, int count) {
        source.getClass();
        this.source = source;
        this.count = count;
        // A negative count is passed to Preconditions.requireNonNegative, and the throw after it
        // makes sure construction never completes.
        if (count < 0) {
            Preconditions.requireNonNegative(count, 46, "count must be non-negative, but was ");
            throw null;
        }
    }

    @Override
    public final gd8 drop(int n) {
        // Example: count 5, n 3 gives total 8, so the result is one level deep over the same
        // source. A count near Integer.MAX_VALUE wraps to a negative total.
        int total = this.count + n;
        // on overflow, wrap this sequence instead of merging the counts
        return total < 0 ? new LimitedSequence(this, n) : new LimitedSequence(this.source, total);
    }

    @Override
    public final Iterator iterator() {
        return new ModalIterator(this);
    }

    @Override
    public final gd8 take() {
        int start = this.count;
        // The window runs from count up to count + 10. For example, count 7 gives
        // SubSequence(source, 7, 17). If the addition overflows past Integer.MAX_VALUE, end turns
        // negative and the result is TakingSequence over this.
        int end = start + 10;
        return end < 0 ? new TakingSequence(this) : new SubSequence(this.source, start, end);
    }
}
