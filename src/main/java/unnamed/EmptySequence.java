/*
 * Shared empty sequence: iteration yields nothing, and take and limit return the same instance
 * whatever the count.
 */
package unnamed;

import java.util.Iterator;

public final class EmptySequence implements Sequence, SliceableSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    public Sequence take() {
        return INSTANCE;
    }

    public Sequence limit(int i) {
        return INSTANCE;
    }
}
