/*
 * Presents a read-only window of length elements of a delegate ImmutableList, starting offset
 * positions into it, while sharing the delegate's backing array. Indices are checked against this
 * window's length and then shifted by offset before reaching the delegate.
 */
package unnamed;

public final class SubListView2 extends ImmutableList {
    public final ImmutableList delegate;
    public final transient int offset;
    public final transient int length;

    public SubListView2(final ImmutableList delegate, final int offset, final int length) {
        super((byte) 0);
        this.delegate = delegate;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.delegate.internalArray();
    }

    @Override
    public final int getStartIndex() {
        // Both bounds come from the delegate's start index plus offset, and the end adds length,
        // so they fall inside the shared backing array.
        return this.delegate.getStartIndex() + this.offset;
    }

    @Override
    public final int getEndIndex() {
        return this.delegate.getStartIndex() + this.offset + this.length;
    }

    @Override
    public final Object get(final int index) {
        // The index is checked against this window's length, not the delegate's size, before being
        // shifted.
        IndexChecks.checkElementIndex(index, this.length);
        return this.delegate.get(index + this.offset);
    }

    @Override
    public final ImmutableList subList(final int fromIndex, final int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        // The delegate builds the sub list directly, so no views pile up; with offset 2,
        // subList(1, 3) becomes delegate.subList(3, 5).
        return this.delegate.subList(fromIndex + this.offset, toIndex + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
