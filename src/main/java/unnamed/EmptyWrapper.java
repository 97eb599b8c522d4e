/*
 * Immutable wrapper around a ValueBox that delegates equality, hashing and text to it. EMPTY is a
 * shared instance holding a freshly made ValueBox.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyWrapper {

    public static final ConfigBuilder EMPTY_CONFIG_BUILDER = new ConfigBuilder((byte)7);
    
    public static final EmptyWrapper EMPTY;
    public final ValueBox value;

    static {
        final List list = Collections.EMPTY_LIST;
        EMPTY = new EmptyWrapper(new ValueBox());
    }
    
    public EmptyWrapper(final ValueBox value) {
        this.value = value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // A null or foreign argument fails instanceof, so it returns false before value is
        // touched.
        return o instanceof EmptyWrapper && ((EmptyWrapper)o).value.equals(this.value);
    }
    
    @Override
    public final int hashCode() {
        // The hash comes only from value's hash, bitwise-complemented, just as equals depends only
        // on value. For example, a value hash of 0 gives -1.
        return ~this.value.hashCode();
    }
    
    @Override
    public final String toString() {
        return this.value.toString();
    }
}
