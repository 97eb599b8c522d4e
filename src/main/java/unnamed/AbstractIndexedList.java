/*
 * Base list that routes the final size() and remove(int) to the abstract getSize() and
 * removeAt(int), so each subclass supplies only those two hooks.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractIndexedList
    extends AbstractList
    implements List, MutableListMarker {

    public AbstractIndexedList() {
    }

    public abstract Object removeAt(int i);
    public abstract int getSize();
    @Override
    public final int size() {
        return getSize();
    }
    @Override
    public final Object remove(int i) {
        return removeAt(i);
    }

    public AbstractIndexedList(int i) {
    }
}
