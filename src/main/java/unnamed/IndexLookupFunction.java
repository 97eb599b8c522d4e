/*
 * Maps a string to a value by position: the string's index in items selects the element of values
 * at the same index, and that element is passed to callback. Every mode does this same lookup,
 * ignores strings that are not in items, and returns Unit in every case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IndexLookupFunction implements SuspendFunction1 {
    public final SuspendFunction1 callback;
    /**
     * Parallel to items and must be at least as long, or get throws IndexOutOfBoundsException.
     */
    public final List values;
    public final ArrayList items;
    public final byte mode;

    @Override
    public final Object invoke(final Object p0) {
        // All three branches behave alike; mode only decides which branch runs.
        switch (mode) {
            case 0: {
                final String s = (String) p0;
                // Throws NullPointerException on a null argument before the lookup.
                s.getClass();
                final int index = this.items.indexOf(s);
                Integer n = index;
                if (index < 0) {
                    n = null;
                }
                if (n != null) {
                    this.callback.invoke(this.values.get(n));
                }
                return KotlinUnit.INSTANCE;
            }
            case 1: {
                final String s2 = (String) p0;
                s2.getClass();
                final int index2 = this.items.indexOf(s2);
                Integer n2 = index2;
                if (index2 < 0) {
                    n2 = null;
                }
                if (n2 != null) {
                    this.callback.invoke(this.values.get(n2));
                }
                return KotlinUnit.INSTANCE;
            }
            default: {
                final String s3 = (String) p0;
                s3.getClass();
                final int index3 = this.items.indexOf(s3);
                if (index3 >= 0) {
                    this.callback.invoke(this.values.get(index3));
                }
                return KotlinUnit.INSTANCE;
            }
        }
    }

    public IndexLookupFunction(final ArrayList items, final SuspendFunction1 callback, final List values, final byte mode) {
        this.mode = mode;
        this.items = items;
        this.callback = callback;
        this.values = values;
    }
}
