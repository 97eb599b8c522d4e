/*
 * Keeps one current draft consistent across an in-memory field, the CameraViewModel state, a local
 * repository and a remote legacy photo store. A captured image enters through importDraftFile,
 * which stores it through the repository and then hands it to syncPhotoToLegacy. That step pushes
 * the photo remotely, merges the returned photo list and persists it. setDraft is the common point
 * that replaces currentDraft and republishes it to the view model state. A Mutex serialises
 * import, timer saves and id-based refreshes, while deletions and clears run outside it. Refreshes
 * are launched in the view model's scope and tracked in uploadJob.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.jalsalix.app.R
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Keeps the capture screen's draft in sync with local storage and the legacy draft backend.
 */
class DraftSyncManager(
    val appContext: CrashlyticsHolder,
    val userEmailProvider: () -> Config2?,
    val onDraftCleared: DraftClearedListener,
    val draftRepository: PhotoSessionCleaner,
    val photoStore: DraftRepoHolder,
    val lifecycle: ConcurrentRegistry
) {

    // ── Sync state ──────────────────────────
    var currentDraft: ExportResponse? = null
    /**
     * Passed to stateWithDraft by setDraft; importDraftFile publishes with false instead.
     */
    var offlineMode: Boolean = false
    /**
     * Gates canSync and is forwarded to the repository on reload.
     */
    var syncEnabled: Boolean = false
    /**
     * Holds the latest refreshIfMatches coroutine: updateEmail cancels and replaces it, while
     * ensureJobRunning only starts one when none is active.
     */
    var uploadJob: Job? = null
    var syncJob: Job? = null
    var pendingTask: RequestConfig? = null
    /**
     * Set from the synced draft on import and reset by clearSavedDraft.
     */
    var draftId: String = ""
    /**
     * Held by importDraftFile, fetchAndCheck and refreshIfMatches, so these never interleave their
     * reads and writes of currentDraft.
     */
    val mutex = Mutex()
    /**
     * Cancelled whenever the published photo paths differ from the saved ones, and on clear and
     * save.
     */
    val saveDebouncer = SaveDebouncer()

    // ── Job management ──────────────────────────

    /**
     * Waits for the upload and sync jobs, if any, to finish.
     */
    suspend fun awaitJobs() {
        // Upload is joined before sync, and each is skipped when null.
        uploadJob?.join()
        syncJob?.join()
    }

    suspend fun refreshAfterDelay(correlatedDraft: ExportResponse, photoPaths: Set<String>, wfState: CaptureState) {
        // An empty path set returns at once, without the delay or any cleanup.
        if (photoPaths.isEmpty()) return
        delay(500)
        // After the 500 ms wait, a null currentDraft means the draft was closed meanwhile, so the
        // stored copy is deleted instead of cleaned.
        if (currentDraft == null) {
            // No draft is open any more: drop the stored one
            draftRepository.deleteEmpty(correlatedDraft)
        } else {
            // Maps each gallery path to its info; with duplicate paths, associateBy keeps the last
            // item.
            val stateCache = wfState.gallery.items.associateBy({ it.path }, { it.info })
            withContext(Dispatchers.IO) {
                cleanUpCaptures(photoPaths, stateCache)
            }
        }
    }

    /**
     * Imports a captured file into the draft, syncs it to the legacy draft and publishes the result.
     */
    suspend fun importDraftFile(
        createType: CreateType,
        captureResult: CaptureResult2,
        image: File,
        config: Config,
        options: ImageOptions
    ): ExportResponse = mutex.withLock {
        val repository = draftRepository
        val imported = withContext(Dispatchers.IO) {
            repository.importCapture(image, config, options, captureResult, createType)
        }
        // If the legacy sync throws, currentDraft and the state stay untouched and the lock is
        // released by withLock.
        val synced = syncPhotoToLegacy(imported, image.absolutePath)
        currentDraft = synced
        draftId = synced.id
        (appContext.viewModel as CameraViewModel).state.update { stateWithDraft(it, synced, false, false) }
        synced
    }

    /**
     * Reloads the current draft through the repository.
     */
    suspend fun reloadDraft(force: Boolean): ExportResponse? {
        // The draft, email, flag and timer are read before switching to IO, so the reload works
        // from one snapshot.
        val current = currentDraft
        // Yields null unless the provider returns a config whose isValid is true.
        val userEmail = userEmailProvider()?.takeIf { it.isValid }?.userKey
        val enabled = syncEnabled
        val timerState = appContext.currentState().captureTimer
        val timer = CaptureTimer(timerState.startedAt, timerState.stoppedAt, timerState.pausedMillis, timerState.running)
        return withContext(Dispatchers.IO) {
            draftRepository.reload(
                draft = current,
                userEmail = userEmail,
                syncEnabled = enabled,
                captureTimer = timer,
                force = force
            )
        }
    }

    suspend fun deleteDraftPhoto(
        draft: ExportResponse,
        photoPaths: Set<String>
    ): ExportResponse? {
        // Trims the email and throws IllegalStateException before any remote call when it is
        // blank.
        val userEmail = userEmailProvider()?.email?.trim().orEmpty()
        if (userEmail.isBlank()) {
            error("Current user email is required for legacy draft deletion")
        }

        val result = withContext(Dispatchers.IO) {
            photoStore.deletePhotos(draft.legacy.id, userEmail, photoPaths)
        }
        // Each of the three store outcomes either returns early or yields the photo list used
        // below.
        val remainingPhotos = when (result) {
            is DraftPartialRebind -> {
                // The remote photo list is merged with the local one, then published and persisted
                // before returning.
                val updatedDraft = draft.copy(photos = mergePhotos(result.photos, draft.photos))
                setDraft(updatedDraft, false)
                draftRepository.update(updatedDraft, appContext.currentState().createType)
                return updatedDraft
            }

            DraftRebindAbort -> {
                // The legacy draft is gone: clear local state as well
                setDraft(null, false)
                onDraftCleared.invoke()
                draftRepository.deleteEmpty(draft)
                return null
            }

            // The remote call failed, so only the local copies are removed and the remaining
            // photos flow into the code below.
            DraftRebindFail -> withContext(Dispatchers.IO) {
                photoStore.removeLocalPhotos(draft, userEmail)
            }
        }

        // Remote removal failed: keep the local result, then report the failure
        val updatedDraft = draft.copy(photos = remainingPhotos)
        // An empty remaining list clears the draft and deletes the stored copy instead of updating
        // it.
        val finalDraft = if (updatedDraft.photos.isEmpty()) null else updatedDraft
        setDraft(finalDraft, false)
        if (finalDraft != null) {
            draftRepository.update(finalDraft, appContext.currentState().createType)
        } else {
            draftRepository.deleteEmpty(draft)
        }
        // Always thrown on this path, after the local state was already changed, so callers see a
        // failure even though local data moved on.
        error("Cannot delete legacy draft photo")
    }

    suspend fun clearSavedDraft() {
        // The debounced save is cancelled before the stored draft is deleted, so no queued save is
        // left for it.
        saveDebouncer.cancel()
        draftRepository.deleteEmpty(currentDraft)
        currentDraft = null
        draftId = ""
        (appContext.viewModel as CameraViewModel).state.update { it.copy(draftId = null) }
        onDraftCleared.invoke()
    }

    /**
     * Stores the current capture timer in the draft. Returns false when saving failed.
     */
    suspend fun fetchAndCheck(): Boolean {
        mutex.withLock {
            // With no open draft there is nothing to save, which counts as success.
            val draft = currentDraft ?: return true
            val timerState = appContext.currentState().captureTimer
            val timer = CaptureTimer(timerState.startedAt, timerState.stoppedAt, timerState.pausedMillis, timerState.running)
            val updatedDraft = draft.copy(
                timerSegments = mergeTimer(draft.timerSegments, timer),
                captureTimer = timer
            )
            // Data-class equality skips the repository write when neither the timer nor its
            // segments changed.
            if (draft == updatedDraft) return true
            try {
                draftRepository.update(updatedDraft, appContext.currentState().createType)
                currentDraft = updatedDraft
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still stops; every other failure is
                // turned into a toast.
                if (e is CancellationException) throw e
                Logger2.log(5, "feature.scan", "save capture timer failed:${describeError(e)}")
                appContext.emit(ToastMessage(R.string.common_processing_failed_title))
                // currentDraft keeps its old value when the update fails.
                return false
            }
            return true
        }
    }

    /**
     * Sets the current draft and publishes it to the screen state.
     * A pending debounced save is dropped when the photo set differs from the saved one.
     */
    fun setDraft(
        updatedDraft: ExportResponse?,
        persist: Boolean
    ) {
        val newIds = updatedDraft?.photos?.map { it.path }
        val lastSavedIds = appContext.currentState().savedDraft?.photoPaths

        // This is a list comparison, so order counts: saved [a, b] against new [b, a] cancels the
        // save. A null draft matches only a null saved list.
        if (lastSavedIds != newIds) {
            saveDebouncer.cancel()
        }

        currentDraft = updatedDraft

        (appContext.viewModel as CameraViewModel).state.update {
            stateWithDraft(it, updatedDraft, offlineMode, persist)
        }
    }

    /**
     * Drops photos from the draft that are no longer valid and persists the result.
     */
    suspend fun syncPhotoList(
        correlatedDraft: ExportResponse,
        createType: CreateType
    ) {
        val syncedPhotos = withContext(Dispatchers.IO) {
            validPhotos(correlatedDraft)
        }
        // Only the count is compared: if 3 photos remain valid out of 3, nothing is written.
        if (syncedPhotos.size == correlatedDraft.photos.size) return

        val updatedDraft = correlatedDraft.copy(photos = syncedPhotos)
        // When no photo is valid the draft is cleared but, unlike deleteDraftPhoto, nothing is
        // deleted from the repository.
        val syncedDraft = if (syncedPhotos.isEmpty()) null else updatedDraft
        setDraft(syncedDraft, false)
        if (syncedDraft != null) {
            draftRepository.update(syncedDraft, createType)
        }
    }

    fun updateEmail(id: String) {
        if (id.isBlank()) return
        // A new id replaces any running refresh rather than queueing behind it.
        uploadJob?.cancel()
        uploadJob = (appContext.viewModel as CameraViewModel).viewModelScope.launch {
            refreshIfMatches(id)
        }
    }

    /**
     * Removes the photo with the given path (or the last photo when it is not found).
     * Failures are ignored.
     */
    suspend fun removePhoto(draft: ExportResponse, path: String) {
        val photos = draft.photos
        // An unmatched path falls back to lastIndex, which is -1 for an empty list, so getOrNull
        // below yields null and nothing is removed.
        val index = photos.indexOfLast { it.path == path }.takeIf { it >= 0 } ?: photos.lastIndex
        runCatching {
            val repository = draftRepository
            val createType = appContext.currentState().createType
            val photo = photos.getOrNull(index)
            if (photo == null) {
                draft
            } else {
                val removedPaths = setOf(photo.path)
                withContext(Dispatchers.IO) {
                    repository.removePhotos(draft, createType, true, removedPaths)
                }
            }
        }
    }

    suspend fun saveDraftIfChanged() {
        val viewModel = appContext.viewModel as CameraViewModel
        // A failed timer save stops here; the toast was already emitted by fetchAndCheck.
        if (!fetchAndCheck()) {
            return
        }
        saveDebouncer.cancel()
        // The state's draftId is cleared while currentDraft itself is kept.
        viewModel.state.update { it.copy(draftId = null) }
        val currentDraft = currentDraft
        if (currentDraft != null) {
            val userEmail = userEmailProvider()
            // The draft is checked both alone and against the current user's config.
            if (isFileInUserDir(currentDraft) || isFileInUserDir(currentDraft, userEmail)) {
                onDraftCleared.invoke()
            }
        }
        viewModel.sendEvent(CaptureSavedEvent)
    }

    /** Whether new photos should be synced to cloud. */
    fun canSync(): Boolean {
        // Sync requires the flag, an open draft and a draft that passes either isFileInUserDir
        // check.
        if (!syncEnabled) return false
        val draft = currentDraft ?: return false
        val userEmail = userEmailProvider()
        return isFileInUserDir(draft) || isFileInUserDir(draft, userEmail)
    }

    /**
     * Sends a captured photo to the legacy draft. On failure the photo is removed
     * from the draft and an error is thrown.
     */
    suspend fun syncPhotoToLegacy(draft: ExportResponse, photoPath: String): ExportResponse {
        val legacy = isFileInUserDir(draft)
        val photos = draft.photos
        if (!legacy) {
            return draft
        }
        val userEmail = userEmailProvider()?.email?.trim().orEmpty()
        if (userEmail.isBlank()) {
            removePhoto(draft, photoPath)
            error("Current user email is required for legacy draft photo sync")
        }
        // Uses the same fallback as removePhoto: an unknown path selects the last photo.
        val index = photos.indexOfLast { it.path == photoPath }.takeIf { it >= 0 } ?: (photos.size - 1)
        // An empty photo list returns the draft unsynced.
        val photo = photos.getOrNull(index) ?: return draft

        val result = withContext(Dispatchers.IO) {
            photoStore.syncPhoto(draft.legacy.id, userEmail, photo.path, photo.fileName)
        }
        val syncedDraft = when (result) {
            is DraftPartialRebind -> draft.copy(photos = mergePhotos(result.photos, draft.photos))
            // Both outcomes remove the photo locally and then throw, so importDraftFile never
            // publishes the draft.
            DraftRebindAbort, DraftRebindFail -> {
                removePhoto(draft, photo.path)
                error("Cannot sync captured photo to legacy draft")
            }
        }
        // The merged draft is persisted before the local file is touched.
        draftRepository.update(syncedDraft, appContext.currentState().createType)
        // The local file is no longer referenced by the synced draft
        if (syncedDraft.photos.none { it.path == photo.path }) {
            // Deletes the captured file only when the merged list no longer references its path.
            File(photo.path).takeIf { it.exists() }?.delete()
        }
        return syncedDraft
    }

    /**
     * Reloads the draft from the repository if it is still the current one.
     */
    suspend fun refreshIfMatches(draftId: String) {
        mutex.withLock {
            // Checked under the lock, so a refresh for a draft that was replaced meanwhile does
            // nothing.
            if (currentDraft?.id == draftId) {
                setDraft(draftRepository.load(draftId), false)
            }
        }
    }

    fun ensureJobRunning() {
        currentDraft?.id?.let { id ->
            val job = uploadJob
            // A finished or cancelled job is replaced; an active one is left running, so repeated
            // calls do not stack refreshes.
            if (job == null || !job.isActive) {
                uploadJob = (appContext.viewModel as CameraViewModel).viewModelScope.launch {
                    refreshIfMatches(id)
                }
            }
        }
    }
}
