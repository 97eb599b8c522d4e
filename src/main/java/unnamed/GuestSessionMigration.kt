/*
 * Moves drafts from a guest session to a non-guest session, and separately runs part uploads while
 * holding a session lock. `migrate` loads the guest's drafts on the IO dispatcher and keeps only
 * those whose reference matches the guest. It hands each kept draft to the migrator one at a time.
 * A failing draft is logged and counted and does not stop the rest. The result carries the
 * migrated and failed counts.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GuestSessionMigration {
    suspend fun uploadAll(
        lock: SessionLock,
        uploader: PartUploader,
        request: UploadPartRequest,
        parts: UploadPartList,
        cache: ConcurrentHashMap<Int, Any>,
        state: UploadState,
    ): CompletedPart {
        // The lock is taken before `try`, so `finally` releases it only once it is held, even if
        // the upload throws or is cancelled.
        lock.lock()
        try {
            return uploader.uploadPartsWithRetry(request, parts, cache, state)
        } finally {
            lock.unlock()
        }
    }

    suspend fun migrate(guest: Session, user: Session, migrator: DraftMigrator): Result2 {
        // Returns (0, 0) without loading anything unless `guest` is a guest, `user` is not, and
        // both pass `isValid`.
        if (!guest.isGuest() || user.isGuest() || !SessionKeys.isValid(guest) || !SessionKeys.isValid(user)) {
            return Result2(0, 0)
        }
        val guestKey = SessionKeys.keyOf(guest)
        val userKey = SessionKeys.keyOf(user)
        // Equal keys mean source and destination are the same, so nothing is moved.
        if (guestKey == userKey) {
            return Result2(0, 0)
        }

        var migratedCount = 0
        var failedCount = 0

        val drafts = withContext(Dispatchers.IO) {
            migrator.draftStore.loadDrafts(guestKey)
        }
        for (draft in drafts) {
            // Owned and shared states carry a reference. Empty and closed states give null and are
            // skipped below. Any other state throws.
            val ref = when (val state = draft.state) {
                is OwnedDraftState -> state.ref
                is SharedDraftState -> state.ref
                EmptyDraftState, ClosedDraftState -> null
                else -> throw NoWhenBranchMatchedException()
            }
            // Only drafts that belong to the guest session are moved.
            if (ref == null || !SessionKeys.matches(ref, guest)) {
                continue
            }
            // `runCatching` would also catch cancellation, so `CancellationException` is rethrown
            // to keep the coroutine cancellable. Other errors are logged at level 5 and count as a
            // failure.
            val migrated = runCatching {
                migrator.migrateDraft(draft, ref, guestKey, userKey, user)
            }.getOrElse { e ->
                if (e is CancellationException) throw e
                Logger2.log(
                    5,
                    "feature.scan",
                    "\u8fc1\u79fb\u6e38\u5ba2 session \u8349\u7a3f\u5931\u8d25:error=$e"
                )
                false
            }
            // A migrator that returns false counts as a failure, just like one that throws.
            if (migrated) {
                migratedCount++
            } else {
                failedCount++
            }
        }

        // Logs only when at least one draft was attempted. For example, 2 successes and 1 failure
        // log those counts and return Result2(2, 1).
        if (migratedCount > 0 || failedCount > 0) {
            Logger2.log(
                4,
                "feature.scan",
                "\u8fc1\u79fb\u6e38\u5ba2 session \u8349\u7a3f\u5b8c\u6210:migratedCount=$migratedCount,failedCount=$failedCount"
            )
        }
        return Result2(migratedCount, failedCount)
    }
}
