/*
 * Coordinates deletion of, and guarded access to, the single upload session held by
 * activeSessionTracker. One mutex serializes access to the tracker: the public entry points take
 * it, while deleteUploadSession takes no lock itself and is called under it by cleanupSession.
 * commitActiveSession cancels preCleanupAction and waits for cleanupJob before it reads the
 * tracker. onJobCompleted lets a job hold that mutex until the job finishes. Failed cleanups and
 * missing source files are logged at level 5, and lastValidationKey suppresses repeats of the same
 * missing-source report.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

internal class UploadCleanupCoordinator(
    private val stateStore: DelegatingWrapper,
    private val uploadRepository: LocalUploadStore,
    private val storageGateway: PhotoSessionCleaner,
    dispatcher: TaskDispatcher,
    private val sourceChecker: SourceChecker,
    private val sessionStore: ContentRepository,
    private val eventLogger: AppNavigator,
    private val draftListener: ErrorReporter2,
    private val stageResolver: StageResolver,
    private val cleanupPolicy: SaveModeResolver,
    private val uploadSettings: UserSetting,
    private val stageProvider: FunctionReference2,
) {
    /**
     * The tracker decides, through isActive, whether a given snapshot is still the registered
     * session; the watcher uses the same check.
     */
    private val activeSessionTracker = PurchaseContinuation()
    private val sessionMutex = Mutex()
    private val sessionWatcher = UploadSetupWatcher(0).also {
        it.stateStore = stateStore
        it.listener = draftListener
        it.dispatcher = dispatcher
        it.isActiveCheck = activeSessionTracker::isActive
    }
    var loadKey: UploadSetupLoadKey? = null
    var fallbackAction: Job? = null
    var preCleanupAction: Job? = null
    var cleanupJob: Job? = null
    var cancelAction: Job? = null
    var lastCleanupKey: String? = null
    /**
     * Holds the last reported "localKey:indexes" summary; it is reset to null after a clean
     * validation so that a later recurrence is logged again.
     */
    var lastValidationKey: String? = null

    // Waits for pending cleanup work before reading the active session.
    suspend fun commitActiveSession(
        session: UploadSetupSessionSnapshot,
    ): UploadSetupSessionSnapshot? {
        // The pre-cleanup job is cancelled, but the cleanup job is allowed to finish.
        preCleanupAction?.cancelAndJoin()
        cleanupJob?.join()
        return sessionMutex.withLock {
            // Yields null when nothing is registered or the given snapshot is no longer active.
            activeSessionTracker.current?.takeIf { activeSessionTracker.isActive(session) }
        }
    }

    suspend fun isSourceAvailable(localKey: String): Boolean =
        sessionMutex.withLock {
            uploadRepository.loadUserUploads(localKey)
        }

    suspend fun cleanupSession(session: UploadSetupSessionSnapshot): Boolean =
        sessionMutex.withLock {
            deleteUploadSession(session)
        }

    suspend fun deleteUploadSession(session: UploadSetupSessionSnapshot): Boolean {
        val current = activeSessionTracker.current
        // The tracker is cleared before deletion, so a second call for the same session returns
        // false even if the first deletion failed.
        val active = if (current == null || !activeSessionTracker.isActive(session)) {
            null
        } else {
            activeSessionTracker.current = null
            current
        } ?: return false

        val job = active.exportJob
        // Persistent sessions are deleted on the caller's dispatcher; temporary ones are deleted
        // on the IO dispatcher.
        val success = if (job.isPersistent) {
            uploadRepository.deleteSession(job.localKey)
        } else {
            withContext(Dispatchers.IO) {
                uploadRepository.deleteTempSession(job.localKey)
            }
        }
        if (!success) {
            writeLog(
                5,
                "feature.scan",
                "upload cleanup session failed " + describeForLog(job) + ",deleteType=" +
                    if (job.isPersistent) "session" else "tempSession",
            )
        }
        return success
    }

    // Holds the session lock on behalf of the calling job until that job completes.
    suspend fun onJobCompleted() {
        // requireNotNull throws when the coroutine has no Job. Because Mutex is not reentrant,
        // this job must not call the other locking methods afterwards, or it would wait on its own
        // lock.
        val doneJob = requireNotNull(coroutineContext[Job])
        sessionMutex.lock(doneJob)
        // The completion handler runs on normal completion, on failure and on cancellation, and it
        // unlocks with the same owner that locked.
        doneJob.invokeOnCompletion {
            sessionMutex.unlock(doneJob)
        }
    }

    suspend fun reportMissingSources(
        job: ExportJob,
        reason: String,
    ) {
        val validation = withContext(Dispatchers.IO) { checkSourceFiles(job) }
        val missing = validation.missingSourceIndexes
        // An empty list means every source is present.
        if (missing.size == 0) {
            lastValidationKey = null
            return
        }
        val reference = job.localKey
        // For example, localKey "a" with missing indexes [1, 3] gives "a:1|3"; the same summary
        // again returns without logging.
        val summary = buildString {
            append(reference)
            append(':')
            append(missing.joinToString("|"))
        }
        if (lastValidationKey == summary) {
            return
        }
        lastValidationKey = summary
        writeLog(
            5,
            "feature.scan",
            "upload setup source validation issue,stage=" + reason +
                ",reason=source_file_missing,blocking=false," + describeForLog(job) +
                ",declaredSourceCount=" + validation.declaredSourceCount +
                ",availableSourceCount=" + validation.availableSources.size +
                ",missingSourceCount=" + missing.size +
                ",missingSourceIndexes=" + missing.joinToString("|"),
        )
    }

    suspend fun updateDraftState(
        session: UploadSetupSessionSnapshot,
    ) {
        // Nothing happens unless the tracker's sessionId matches the snapshot's id.
        if (activeSessionTracker.sessionId == session.id) {
            if (activeSessionTracker.current != null && activeSessionTracker.isActive(session)) {
                activeSessionTracker.current = null
            }
            val isDraft = resolveSaveMode(session.exportJob, session.stage) == SaveMode.Draft
            (stateStore.delegate as UploadSetupViewModel).mutableState.update {
                withDraftMode(it, isDraft)
            }
            stageResolver.invoke()
            // The draft flag is written into the state before stageResolver runs and before the
            // event is emitted.
            stateStore.emit(if (isDraft) DraftSetupEvent else ResetSetupEvent)
        }
    }

    suspend fun withActiveSession(
        session: UploadSetupSessionSnapshot,
        action: suspend (ExportJob) -> ExportJob?,
    ): ExportJob? =
        sessionMutex.withLock {
            val registeredSession = activeSessionTracker.current
                ?.takeIf { activeSessionTracker.isActive(session) }
                ?: return@withLock null
            // A null result from the action leaves the tracker unchanged and returns null.
            val updated = action(registeredSession.exportJob) ?: return@withLock null
            // Returns the job stored by replaceJob, or null when it reports no replacement.
            activeSessionTracker.replaceJob(registeredSession, updated)?.exportJob
        }

    suspend fun <T> runWithSession(
        session: UploadSetupSessionSnapshot,
        action: suspend (UploadSetupSessionSnapshot) -> T,
    ): T? =
        sessionMutex.withLock {
            val guardedSession = activeSessionTracker.current
                ?.takeIf { activeSessionTracker.isActive(session) }
                ?: return@withLock null
            // The action runs while the lock is held, so it must not call this class's locking
            // methods.
            action(guardedSession)
        }
}
