/*
 * A node in a chain of Segment objects, built from an id, a predecessor and a pointer count, that
 * stores its entries in an atomic array of MAX_SLOTS references. Removing an entry overwrites its
 * slot with the shared CANCELLED marker and then calls incPointers on the base segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment {
    public final AtomicReferenceArray slots = new AtomicReferenceArray<>(SemaphoreSegmentCompanion.MAX_SLOTS);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int maxSlots() {
        return SemaphoreSegmentCompanion.MAX_SLOTS;
    }

    @Override
    public final void onSlotRemoved(int i, CoroutineContext coroutineContext) {
        AtomicReferenceArray atomicReferenceArray = this.slots;
        CompletionState completionState = SemaphoreSegmentCompanion.CANCELLED;
        atomicReferenceArray.set(i, completionState);
        incPointers();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + "]";
    }
}
