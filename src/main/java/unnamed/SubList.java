/*
 * A read-only window of length elements over an IndexedList, starting at offset. Reads map
 * straight through to the source, and a sublist of a sublist points at the original source instead
 * of nesting.
 */
package unnamed;

import java.util.List;

public final class SubList extends BaseList {
    public final IndexedList source;
    public final int offset;
    public final int length;

    public SubList(IndexedList source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.offset = fromIndex;
        // Checks the range against the source size before the length is stored, so an out-of-range
        // or reversed range throws.
        ComposeHelpersKt.checkRangeBounds(fromIndex, toIndex, source.getSize());
        this.length = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        ComposeHelpersKt.checkIndexInRange(index, this.length);
        // Checks the index against the window length and then shifts it, so SubList(src, 2,
        // 7).get(0) reads src.get(2) and get(5) throws.
        return this.source.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ComposeHelpersKt.checkRangeBounds(fromIndex, toIndex, this.length);
        int offset = this.offset;
        // Offsets are added together: SubList(src, 2, 7).subList(1, 3) becomes SubList(src, 3, 5),
        // so access never goes through more than one level.
        return new SubList(this.source, fromIndex + offset, offset + toIndex);
    }
}
