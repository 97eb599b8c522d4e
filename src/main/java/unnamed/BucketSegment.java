/*
 * Implements one lock-guarded segment of a hash map whose buckets are chains of BucketEntry held
 * in an AtomicReferenceArray. getEntry reads the volatile table and count without locking. put
 * takes the lock, runs cleanup, doubles the table through expand when one more entry would pass
 * the threshold, then links the entry at the head of its chain. Creating, copying and setting
 * values of entries all go through owner.entryFactory. A copy that comes back null is dropped from
 * the chain and taken off count. The runPendingTasks hook runs only under tryLock, from tryCleanUp
 * (which recordRead triggers) and from tryRunPendingTasks.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BucketSegment extends ReentrantLock {
    /**
     * Supplies the entryFactory used for every entry operation and the keyEquivalence used for key
     * matching.
     */
    public final SegmentOwner owner;
    /**
     * Volatile so that getEntry can skip an empty segment without holding the lock.
     */
    public volatile int count;
    public int modCount;
    /**
     * Always three quarters of the table length, for example 12 for 16 slots; put expands once
     * count + 1 would exceed it.
     */
    public int threshold;
    /**
     * Replaced as a whole by expand; readers take one snapshot so the mask and the slot come from
     * the same array.
     */
    public volatile AtomicReferenceArray table;
    /**
     * Incremented by recordRead and set back to zero by tryCleanUp.
     */
    public final AtomicInteger writeCounter = new AtomicInteger();

    public BucketSegment(SegmentOwner owner, int initialCapacity) {
        this.owner = owner;
        AtomicReferenceArray next = new AtomicReferenceArray<>(initialCapacity);
        // Slots are chosen with (length - 1) & hash, so only a power-of-two length lets every slot
        // be reached.
        threshold = next.length() * 3 / 4;
        table = next;
    }

    /**
     * Called from put while the lock is held; doubles the table and rebuilds every chain into it.
     */
    public final void expand() {
        AtomicReferenceArray oldTable = table;
        int oldCap = oldTable.length();
        // 0x40000000 is 2^30, and doubling it would overflow int to a negative length, so the
        // table stops growing there.
        if (oldCap >= 0x40000000) {
            return;
        }

        /*
         * Map entries from the old table to entries in the new
         * table and build a "run" per index.  A run is a sequence of
         * nodes most of which must be cloned.  We record the last
         * node in each run and only clone until that point.  The
         * cloning method invoked below may cause the value of count
         * to decrease when the entry cannot be copied.
         */
        int liveCount = this.count;
        AtomicReferenceArray newTable = new AtomicReferenceArray<>(oldCap << 1);
        this.threshold = newTable.length() * 3 / 4;
        // With 16 old slots the new mask is 31, so hash 21, which sat in slot 5, moves to slot 21,
        // while hash 37 stays in slot 5. Each old slot i therefore feeds only slots i and i +
        // oldCap.
        int newMask = newTable.length() - 1;
        for (int i = 0; i < oldCap; i++) {
            BucketEntry e = (BucketEntry) oldTable.get(i);
            if (e != null) {
                BucketEntry next = e.next();
                int idx = e.hash() & newMask;
                if (next == null) {
                    // A single node has no successors to split, so it is moved as it is, without a
                    // copy.
                    newTable.set(idx, e);
                } else {
                    // Reuse trailing consecutive sequence at same slot
                    BucketEntry lastRun = e;
                    int lastIdx = idx;
                    // Finds the longest tail whose nodes all share one new slot. If the nodes map
                    // to 5, 21, 5, 5, then lastRun is the third node and the last two nodes are
                    // reused as they are.
                    for (BucketEntry last = next; last != null; last = last.next()) {
                        int k = last.hash() & newMask;
                        if (k != lastIdx) {
                            lastIdx = k;
                            lastRun = last;
                        }
                    }
                    // The target slot is still empty at this point, because only old slot i maps
                    // to it, so a plain set loses nothing.
                    newTable.set(lastIdx, lastRun);
                    // Clone remaining nodes
                    for (BucketEntry p = e; p != lastRun; p = p.next()) {
                        int k = p.hash() & newMask;
                        BucketEntry n = (BucketEntry) newTable.get(k);
                        BucketEntry newFirst = owner.entryFactory.copyEntry(getSegment(), p, n);
                        if (newFirst != null) {
                            newTable.set(k, newFirst);
                        } else {
                            // A null copy means the entry is dropped, so it no longer counts
                            // toward the segment size.
                            liveCount--;
                        }
                    }
                }
            }
        }
        table = newTable;
        count = liveCount;
    }

    /**
     * Lock-free lookup; returns null when the segment is empty or no live entry matches.
     */
    public final BucketEntry getEntry(int hash, Object key) {
        if (count != 0) {
            AtomicReferenceArray currentTable = this.table;
            for (BucketEntry e = (BucketEntry) currentTable.get((currentTable.length() - 1) & hash); e != null; e = e.next()) {
                if (e.hash() == hash) {
                    Object entryKey = e.getKey();
                    // The scan continues past the cleared entry after the cleanup attempt.
                    if (entryKey == null) {
                        // The entry's key is gone; try to clean up
                        tryRunPendingTasks();
                    } else if (owner.keyEquivalence.equivalent(key, entryKey)) {
                        return e;
                    }
                }
            }
        }
        return null;
    }

    public void onModify() {
    }

    /**
     * Empty here; it is only ever run with the lock held, by tryCleanUp or tryRunPendingTasks.
     */
    public void runPendingTasks() {
    }

    /** Runs a cleanup attempt on every 64th call. */
    public final void recordRead() {
        // 0x3f masks the low six bits, so this fires at 64, 128 and so on. Because tryCleanUp
        // resets the counter, a cleanup that misses the lock leaves the next attempt at 128.
        if ((writeCounter.incrementAndGet() & 0x3f) == 0) {
            tryCleanUp();
        }
    }

    /**
     * Returns null after inserting. When the key already exists it returns DummyValue.VALUE, not
     * the previous value, whether or not the value was replaced.
     */
    public final Object put(int hash, Object key, Object value, boolean onlyIfAbsent) {
        lock();
        try {
            // The lock is already held and ReentrantLock is reentrant, so the tryLock inside
            // tryCleanUp succeeds here.
            tryCleanUp();
            int newCount = count + 1;
            // With threshold 12 and count 12, newCount is 13, so the table expands first. newCount
            // is then recomputed because expand may drop entries.
            if (newCount > threshold) {
                expand();
                newCount = count + 1;
            }
            AtomicReferenceArray currentTable = table;
            // Subtraction binds tighter than &, so this is (length - 1) & hash.
            int index = currentTable.length() - 1 & hash;
            BucketEntry first = (BucketEntry) currentTable.get(index);

            /*
             * Look for existing node.
             */
            for (BucketEntry e = first; e != null; e = e.next()) {
                Object entryKey = e.getKey();
                // Entries whose key is gone are skipped, never matched.
                if (e.hash() == hash && entryKey != null && owner.keyEquivalence.equivalent(key, entryKey)) {
                    DummyValue existing = DummyValue.VALUE;
                    if (onlyIfAbsent) {
                        return existing;
                    }
                    ++modCount;
                    setEntryValue(e, value);
                    return existing;
                }
            }

            /*
             * Create new node.
             */
            ++modCount;
            BucketEntry newEntry = owner.entryFactory.newEntry(getSegment(), key, hash, first);
            setEntryValue(newEntry, value);
            currentTable.set(index, newEntry);
            // count is written only after the new head is in the slot.
            count = newCount;
            return null;
        } finally {
            unlock();
        }
    }

    /** Rebuilds the chain from first up to the removed entry, dropping entries that cannot be copied. */
    public final BucketEntry removeEntryFrom(BucketEntry first, BucketEntry removed) {
        int newCount = count;
        BucketEntry newFirst = removed.next();
        for (BucketEntry e = first; e != removed; e = e.next()) {
            BucketEntry copy = owner.entryFactory.copyEntry(getSegment(), e, newFirst);
            if (copy != null) {
                newFirst = copy;
            } else {
                newCount--;
            }
        }

        count = newCount;
        return newFirst;
    }

    /**
     * Never blocks: if another thread holds the lock it does nothing and leaves writeCounter as it
     * was.
     */
    public final void tryCleanUp() {
        if (tryLock()) {
            try {
                runPendingTasks();
                writeCounter.set(0);
            } finally {
                unlock();
            }
        }
    }

    public BucketSegment getSegment() {
        return this;
    }

    public final void setEntryValue(BucketEntry entry, Object value) {
        owner.entryFactory.setValue(getSegment(), entry, value);
    }

    /**
     * Same as tryCleanUp except that it leaves writeCounter untouched; getEntry uses it when it
     * meets a cleared key.
     */
    public final void tryRunPendingTasks() {
        if (tryLock()) {
            try {
                runPendingTasks();
            } finally {
                unlock();
            }
        }
    }
}
