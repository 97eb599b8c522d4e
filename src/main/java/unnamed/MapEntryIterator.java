/*
 * Walks a MapHolder's entries with one entry of look-ahead and, depending on mode, yields mutable
 * entry views, keys or values. The constructor records the map's modCount and preloads
 * currentEntry. Each next call goes through advance, which shifts currentEntry into previousEntry
 * and pulls the following entry. remove deletes previousEntry's key through the map and then
 * records modCount again, failing when the map was changed by something other than this iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, IteratorMarker {

    public Map.Entry currentEntry;
    public final Iterator entryIterator;
    public Map.Entry previousEntry;
    public final MapHolder map;
    public int expectedModCount;
    public final byte mode;

    public MapEntryIterator(MapHolder map, Iterator entryIterator, byte mode) {
        this.mode = mode;
        this.map = map;
        this.entryIterator = entryIterator;
        // The recorded modCount lets remove detect changes made to the map outside this iterator.
        this.expectedModCount = map.internals().modCount;
        // Preloading the first entry lets hasNext be a plain null check.
        advance();
    }

    public final void advance() {
        this.previousEntry = this.currentEntry;
        Iterator it = this.entryIterator;
        this.currentEntry = it.hasNext() ? (Map.Entry) it.next() : null;
    }

    @Override
    public final boolean hasNext() {
        return this.currentEntry != null;
    }

    @Override
    public final Object next() {
        byte mode = this.mode;
        Object result = null;
        switch (mode) {
            case 0:
                // Mode 0 advances first, so the entry just passed sits in previousEntry, and the
                // MutableMapEntry is built from the iterator itself rather than from the entry.
                advance();
                Map.Entry entry = previousEntry;
                if (entry != null) {
                    result = new MutableMapEntry(this);
                } else {
                    CrashReportEnqueuer.throwIllegalState();
                }
                return result;
            case 1:
                // Modes 1 and 2 check currentEntry before advancing and throw through
                // throwIllegalState once the iteration is exhausted.
                Map.Entry entry2 = this.currentEntry;
                if (entry2 != null) {
                    advance();
                    result = entry2.getKey();
                } else {
                    CrashReportEnqueuer.throwIllegalState();
                }
                return result;
            default:
                Map.Entry entry3 = this.currentEntry;
                if (entry3 != null) {
                    advance();
                    result = entry3.getValue();
                } else {
                    CrashReportEnqueuer.throwIllegalState();
                }
                return result;
        }
    }

    @Override
    public final void remove() {
        MapHolder map = this.map;
        if (map.internals().modCount == this.expectedModCount) {
            Map.Entry entry = this.previousEntry;
            if (entry != null) {
                map.remove(entry.getKey());
                // Clearing previousEntry makes a second remove without an intervening next call
                // fail.
                this.previousEntry = null;
                // Recording modCount again keeps this iterator's own removal from later counting
                // as an outside change.
                this.expectedModCount = map.internals().modCount;
                return;
            }
            CrashReportEnqueuer.throwIllegalState();
            return;
        }
        Preconditions.throwConcurrentModification();
    }
}
