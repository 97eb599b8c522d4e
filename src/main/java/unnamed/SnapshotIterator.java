/*
 * Iterator over a KeyedSet that yields keys, entries or values, chosen by kind. It walks indexes
 * from 0 up to the set's size. Each next and remove first checks the set's modCount against the
 * count it recorded, so changes made outside this iterator are caught.
 */
package unnamed;

import java.util.Iterator;

public final class SnapshotIterator implements Iterator {
    public final byte kind;
    public int lastIndex;
    /**
     * -1 means iteration has finished. It starts at -1 for an empty set.
     */
    public int nextIndex;
    public final KeyedSet source;
    public final KeyedSet expectedSource;
    public int expectedModCount;

    public SnapshotIterator(KeyedSet tp, byte b) {
        kind = b;
        source = tp;
        this.expectedSource = tp;
        this.expectedModCount = tp.modCount;
        this.nextIndex = tp.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        KeyedSet d;
        Object obj;
        d = this.expectedSource;
        if (d.modCount == this.expectedModCount) {
            if (hasNext()) {
                this.lastIndex = this.nextIndex;
                switch (kind) {
                    case 0:
                        // Kind 0 yields keys, kind 1 yields entry views at the current index, and
                        // any other kind yields values.
                        obj = this.source.keys()[this.lastIndex];
                        break;
                    case 1:
                        obj = new SnapshotEntry(this.source, this.lastIndex);
                        break;
                    default:
                        obj = this.source.values()[this.lastIndex];
                        break;
                }
                int i = this.nextIndex + 1;
                // Past the last index the iterator switches to -1. With size 3 it yields indexes
                // 0, 1 and 2, and then hasNext is false.
                this.nextIndex = i < d.size ? i : -1;
                return obj;
            }
            CrashReportEnqueuer.throwNoSuchElement();
            return null;
        }
        ErrorLogger.logConcurrentModification();
        return null;
    }

    @Override
    public final void remove() {
        KeyedSet d;
        d = this.expectedSource;
        if (d.modCount == this.expectedModCount) {
            // lastIndex is reset to -1 after each removal, so calling remove twice without a next
            // in between fails this check.
            Checks.checkStateMessage("no calls to next() since the last call to remove()", this.lastIndex >= 0);
            // The expected count is raised by 32 before removing, so later checks pass only if the
            // removal changes modCount by exactly that amount.
            this.expectedModCount += 32;
            Object marker = KeyedSet.INSTANCE;
            d.remove(d.keys()[this.lastIndex]);
            // After removing the last element, nextIndex goes from -1 to -2, which still reads as
            // finished.
            this.nextIndex--;
            this.lastIndex = -1;
            return;
        }
        ErrorLogger.logConcurrentModification();
    }
}
