/*
 * Answers list queries straight from the wrapped int array, which the constructor stores without
 * copying. Size, emptiness and each lookup read the array on every call, so later writes to the
 * array show through the list. Elements are boxed on the way out, and arguments that are not
 * Integer never match.
 */
package unnamed;

import java.util.RandomAccess;

/**
 * Read-only list view over a primitive int array.
 */
public final class IntArrayAsList extends BaseList implements RandomAccess {
    public final int[] values;

    public IntArrayAsList(int[] values) {
        super(0);
        this.values = values;
    }

    @Override
    public final int getSize() {
        return values.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Integer)) {
            return false;
        }
        // Matching is delegated to CollectionUtils.containsInt, with the unboxed value passed
        // first.
        return CollectionUtils.containsInt(((Integer) element).intValue(), values);
    }

    @Override
    public final Object get(int index) {
        // An index outside 0..length-1 throws ArrayIndexOutOfBoundsException from the array
        // access.
        return Integer.valueOf(values[index]);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        }
        int value = ((Integer) element).intValue();
        int[] values = this.values;
        int length = values.length;
        // Scans forward and returns the first match; for the values {3, 5, 3}, indexOf(3) returns
        // 0.
        for (int i = 0; i < length; i++) {
            if (value == values[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return values.length == 0;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element instanceof Integer) {
            int value = ((Integer) element).intValue();
            int[] values = this.values;
            // Scans backward from the end, so for the values {3, 5, 3}, lastIndexOf(3) returns 2.
            for (int i = values.length - 1; i >= 0; i--) {
                if (value == values[i]) {
                    return i;
                }
            }
        }
        return -1;
    }
}
