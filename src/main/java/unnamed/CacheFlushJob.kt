/*
 * Runs an endless flush loop for a ResourceCache. Each pass waits until the cache reports frame
 * work, and ends the job once the cache no longer should keep running. Otherwise it runs one frame
 * through the step runner, drains the insert queue, and replays each drained entry's released
 * payload into that entry's tracker. The queue, its indexes and the released states are only read
 * and cleared under cache.lock, while the tracker and writer work runs outside it. The companion
 * helpers tear down the tables the frame callback is given and copy out pending entries, each
 * under the same lock.
 */
package unnamed

import java.util.ArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class CacheFlushJob(
    val cache: ResourceCache,
) {
    /**
     * The lists and tables are created once, before the loop, and the same instances are handed to
     * the FrameCallback of every pass.
     */
    suspend fun run(scope: CoroutineScope, stepRunner: StepRunner) {
        val destroyed = ArrayList<Disposable>()
        val obsolete = ArrayList<Disposable>()
        val cancelled = ArrayList<Disposable>()
        val seenA = SlotTable()
        val seenB = SlotTable()
        val keep = SlotTable()
        val pending = PendingKeys(keep)
        val inFlight = SlotTable()
        while (true) {
            synchronized(cache.lock) {}
            // Suspends until frame work is available, unless some is already queued.
            if (!cache.hasFrameWork()) {
                // The work check is repeated under the lock so that work queued between the first
                // check and here is not missed; in that case the continuation is resumed at once
                // instead of being parked in cache.waiter.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val ready = synchronized(cache.lock) {
                        if (cache.hasFrameWork()) {
                            continuation
                        } else {
                            cache.waiter = continuation
                            null
                        }
                    }
                    // Resuming happens after the synchronized block, so resume is never called
                    // while cache.lock is held.
                    ready?.resume(Unit)
                }
            }
            // When the cache should not keep running, the frame and flush are skipped and the job
            // ends.
            if (!cache.shouldKeepRunning()) {
                return
            }
            stepRunner.withFrame(
                FrameCallback(cache, keep, inFlight, destroyed, obsolete, seenA, cancelled, seenB, pending, 1)
            )
            // The queue is swapped out under the lock: each queued entry is paired with its
            // released state, then the queue, both insert indexes, the reference index and the
            // released states are cleared, so a drained entry is not seen again next pass. With an
            // empty queue a shared empty list comes back and nothing is cleared.
            val moved = synchronized(cache.lock) {
                if (cache.insertQueue.isNotEmpty()) {
                    val queued = ListCopier.copyOf(cache.insertQueue)
                    cache.insertQueue.clear()
                    (cache.insertIndex.first as SlotMap).clear()
                    (cache.insertIndex.second as SlotMap).clear()
                    cache.referenceIndex.clear()
                    val result = EntryList(queued.size)
                    val content = queued.content
                    val size = queued.size
                    for (index in 0 until size) {
                        val key = content[index] as ResourceEntry
                        val state = cache.releasedStates.stateFor(key)
                        result.add(EntryPair(key, state))
                    }
                    cache.releasedStates.clear()
                    result
                } else {
                    EmptyLists.empty
                }
            }
            val content = moved.content
            val size = moved.size
            for (index in 0 until size) {
                val pair = content[index] as EntryPair
                val key = pair.first as ResourceEntry
                val payload = pair.second as Payload?
                if (payload != null) {
                    val slot = key.cacheSlot
                    val tracker = slot.tracker
                    val abandoned = slot.abandoned
                    val trace = slot.owner.currentTrace()
                    // The tracker is reset in finally, so it is cleared even when prepare, the
                    // writer or dispatchAll throws.
                    try {
                        tracker.prepare(abandoned, trace)
                        val writer = payload.table.openWriter()
                        // If visiting or finishing fails, the writer is closed with false and the
                        // error propagates; only a completed visit closes it with true and lets
                        // the tracker dispatch.
                        try {
                            writer.visitGroup(writer.currentGroup, TrackerAction(tracker, 7))
                            writer.finish()
                        } catch (e: Throwable) {
                            writer.close(false)
                            throw e
                        }
                        writer.close(true)
                        tracker.dispatchAll()
                    } finally {
                        tracker.reset()
                    }
                }
            }
            // After each pass the change counter goes back to zero and a notify action is posted.
            val changes = cache.changes
            (changes.counter as AtomicCounter).set(0)
            (changes.notifier as ChangeNotifier).post(NotifyAction(21))
        }
    }

    companion object {
        /**
         * Tears down the frame tables under cache.lock: destroyed and obsolete are emptied without
         * touching their items, items in cancelled, seenA and inFlight are disposed and then
         * recycled into the cache, items in seenB are only closed, and keep is cleared with no
         * call on its items.
         */
        @JvmStatic
        fun disposeAll(
            cache: ResourceCache,
            destroyed: MutableList<Disposable>,
            obsolete: MutableList<Disposable>,
            cancelled: MutableList<Disposable>,
            seenA: SlotTable,
            seenB: SlotTable,
            keep: SlotTable,
            inFlight: SlotTable,
        ) {
            synchronized(cache.lock) {
                destroyed.clear()
                obsolete.clear()

                for (item in cancelled) {
                    item.dispose()
                    cache.recycle(item)
                }
                cancelled.clear()

                seenA.forEachLive { item ->
                    item.dispose()
                    cache.recycle(item)
                }
                seenA.clearAll()

                seenB.forEachLive { item ->
                    item.close()
                }
                seenB.clearAll()

                keep.clearAll()

                inFlight.forEachLive { item ->
                    item.dispose()
                    cache.recycle(item)
                }
                inFlight.clearAll()
            }
        }

        /**
         * Replaces the contents of list with a copy of cache.pendingEntries, taken and cleared
         * under the lock; list is emptied first, so with no pending entries it ends empty.
         */
        @JvmStatic
        fun drainPending(
            list: MutableList<ResourceEntry>,
            cache: ResourceCache,
        ) {
            list.clear()
            synchronized(cache.lock) {
                val entries = cache.pendingEntries
                val size = entries.size
                for (index in 0 until size) {
                    list.add(entries[index] as ResourceEntry)
                }
                cache.pendingEntries.clear()
            }
        }
    }
}

// Walks the set's metadata words eight slots at a time; a slot byte below 0x80 holds an element.
private inline fun SlotTable.forEachLive(action: (Disposable) -> Unit) {
    val elements = this.elements
    val metadata = this.metadata
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var group = 0
        while (true) {
            var slot = metadata[group]
            // The mask test is true unless every byte in the word has bit 7 set and bit 0 clear; a
            // live byte is below 0x80, so any word holding a live slot passes, while a word of
            // eight 0x80 bytes is skipped.
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // slotCount is 8 for each group before lastIndex and 7 at lastIndex: for group 3
                // with lastIndex 3 the difference is 0, its inverse is -1, the shift yields 1, so
                // seven slots are read and the loop then breaks.
                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                for (offset in 0 until slotCount) {
                    if ((slot and 0xffL) < 128L) {
                        action(elements[(group shl 3) + offset] as Disposable)
                    }
                    // Shifting by one byte brings the next slot into the low eight bits.
                    slot = slot shr 8
                }
                if (slotCount != 8) {
                    break
                }
            }
            if (group == lastIndex) {
                break
            }
            group++
        }
    }
}
