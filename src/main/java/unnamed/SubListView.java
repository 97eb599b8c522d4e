/*
 * Random-access window over part of a BaseList: offset is the start, size is end minus start, and
 * get adds the offset. Example: a source of size 10 with range (2, 5) gives size 3, and get(0)
 * reads source index 2.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends BaseList implements RandomAccess {
    public final int offset;
    public final BaseList source;
    public final int size;

    public SubListView(BaseList source, int i, int i2) {
        super(0);
        this.source = source;
        this.offset = i;
        DelayHelper.checkRangeIndexes(i, i2, source.getSize());
        this.size = i2 - i;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        int i2 = this.size;
        if (i >= 0 && i < i2) {
            return this.source.get(this.offset + i);
        }
        Dispatcher.throwIndexOutOfBounds(BuilderHelper.concat("index: ", i, i2, ", size: "));
        return null;
    }

    @Override
    public final List subList(int i, int i2) {
        DelayHelper.checkRangeIndexes(i, i2, this.size);
        // Nested views point straight at the original source with combined offsets. Taking (1, 3)
        // of the example view yields a view over source range (3, 5), not a view of a view.
        int i3 = this.offset;
        return new SubListView(this.source, i + i3, i3 + i2);
    }
}
