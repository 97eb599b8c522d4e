/*
 * Deletes the photos of the current capture session while holding the controller's mutex, then
 * always clears activeCleanup. If options.enabled, it emits CleanupFinished on the controller's
 * events. Otherwise it strips the captured photos from the view model state. invokeSuspend is a
 * resumable state machine keyed by step: the lock wait and the background deletion can both
 * suspend, and the finish emit can suspend as well. The saved fields carry the locals across the
 * lock wait. Failures inside the locked section are kept until the lock is released. After that,
 * any failure other than a cancellation is logged and the run ends normally.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * Deletes the photos captured for the current session while holding the manager's lock.
 * Afterwards it either reports completion through the manager's events or clears the
 * captured photos from the view model state.
 */
class CapturedPhotoCleanup(
    @JvmField val controller: DraftSyncManager,
    @JvmField val request: CaptureState,
    @JvmField val options: ExportToggle,
    @JvmField val filter: RequestConfig,
    @JvmField val keepFiles: Boolean,
    @JvmField val cleanupMode: CreateType,
    completion: Continuation2?,
) : SuspendLambda(2, completion),
    unnamed.Function2<Any?, Any?, Any?> {

    // Values kept across suspension points
    @JvmField var suspendedValue: Any? = null
    @JvmField var savedController: DraftSyncManager? = null
    @JvmField var savedFilter: RequestConfig? = null
    @JvmField var savedRequest: CaptureState? = null
    @JvmField var savedOptions: ExportToggle? = null
    @JvmField var savedMode: CreateType? = null
    @JvmField var savedKeepFiles: Boolean = false
    /**
     * Resume point: 0 is the start, 1 means the lock was acquired, and 2 means the deletion task
     * is done. 3 and 4 mean the finish event was emitted, and 5 means it was emitted with an error
     * still to rethrow.
     */
    @JvmField var step: Byte = 0

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val keepFiles = this.keepFiles
        val cleanupMode = this.cleanupMode
        return CapturedPhotoCleanup(controller, request, options, filter, keepFiles, cleanupMode, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as CoroutineScope2, completion as Continuation2) as CapturedPhotoCleanup)
            .invokeSuspend(Unit2.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        // A request whose deletion already equals this instance is not deferred again.
        val deferred = DeferredDeletion.INSTANCE
        val controller = this.controller
        val events = controller.events
        val resumedAt = this.step
        val request = this.request
        val finished = CleanupFinished.INSTANCE
        val options = this.options
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        lateinit var lock: Mutex2
        lateinit var sessionController: DraftSyncManager
        lateinit var sessionFilter: RequestConfig
        lateinit var sessionRequest: CaptureState
        lateinit var sessionOptions: ExportToggle
        lateinit var sessionMode: CreateType
        var sessionKeepFiles = false
        // Failure outside the locked section; it is logged unless it is a cancellation
        var failure: Throwable? = null
        // Failure inside the locked section; the lock is released before it is handled
        var lockedFailure: Throwable? = null
        var lockedDone = false
        when (resumedAt.toInt()) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                try {
                    val mutex = controller.mutex
                    lock = mutex
                    sessionFilter = filter
                    sessionKeepFiles = keepFiles
                    sessionMode = cleanupMode
                    suspendedValue = lock
                    savedController = controller
                    savedFilter = sessionFilter
                    savedRequest = request
                    savedOptions = options
                    savedMode = sessionMode
                    savedKeepFiles = sessionKeepFiles
                    this.step = 1
                    // When the lock is granted without suspending, this same call goes on with its
                    // locals.
                    if (mutex.lock(this, null) === suspended) {
                        return suspended
                    }
                    sessionOptions = options
                    sessionController = controller
                    sessionRequest = request
                } catch (e: Throwable) {
                    failure = e
                }
            }
            // Resumed after the lock wait: the locals are rebuilt from the saved fields. A failed
            // resumption skips both the locked section and the unlock.
            1 -> {
                sessionKeepFiles = savedKeepFiles
                sessionMode = savedMode!!
                sessionOptions = savedOptions!!
                sessionRequest = savedRequest!!
                sessionFilter = savedFilter!!
                sessionController = savedController!!
                lock = suspendedValue as Mutex2
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (e: Throwable) {
                    failure = e
                }
            }
            // The deletion task has resumed. Its failure is kept as lockedFailure so the unlock
            // below still runs, and lockedDone stops runLocked from running twice.
            2 -> {
                lock = suspendedValue as Mutex2
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (e: Throwable) {
                    lockedFailure = e
                }
                lockedDone = true
            }
            // Step 3 or 4 means the finish event was already emitted after the cleanup, so nothing
            // is left to do.
            3, 4 -> {
                ResultChecks.throwOnFailure(result)
                return Unit2.INSTANCE
            }
            // The error held before the finish emit is rethrown once the emit resumes.
            5 -> {
                val pending = suspendedValue as Throwable
                ResultChecks.throwOnFailure(result)
                throw pending
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Reached only when the lock is held. The locked work runs, the lock is released, and then
        // a locked failure is rethrown so the handling below treats it like an outer failure.
        if (failure == null) {
            if (!lockedDone) {
                try {
                    val outcome = runLocked(
                        lock, sessionController, sessionFilter, sessionKeepFiles,
                        sessionMode, sessionRequest, sessionOptions, deferred,
                    )
                    // step is already 2 and the lock is saved, so the unlock happens when the
                    // deletion task resumes.
                    if (outcome === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    lockedFailure = e
                }
            }
            try {
                lock.unlock(null)
                if (lockedFailure != null) {
                    throw lockedFailure
                }
            } catch (e: Throwable) {
                failure = e
            }
        }

        val error = failure
        // A non-cancellation error is only logged, and the run then completes through the normal
        // path with step 4. A cancellation, or a throw while logging, takes the catch. That path
        // does the same cleanup and then rethrows.
        if (error != null) {
            try {
                if (error is CancellationException) {
                    throw error
                }
                val mode = request.mode
                val description = Throwables2.describe(error)
                Logger2.log(6, "feature.scan", "delete captured photos failed:mode=" + mode + ",error=" + description)
            } catch (e: Throwable) {
                controller.activeCleanup = null
                if (options.enabled) {
                    clearSavedState()
                    suspendedValue = e
                    this.step = 5
                    // If the emit finishes without suspending, the error is thrown at once.
                    // Otherwise step 5 rethrows it on resume.
                    if (events.emit(finished, this) !== suspended) {
                        throw e
                    }
                    return suspended
                }
                resetCapturedPhotos(events)
                throw e
            }
        }
        controller.activeCleanup = null
        if (options.enabled) {
            clearSavedState()
            // Steps 3 and 4 resume the same way. The step only records whether an error was
            // logged.
            this.step = if (error != null) 4 else 3
            if (events.emit(finished, this) === suspended) {
                return suspended
            }
            return Unit2.INSTANCE
        }
        resetCapturedPhotos(events)
        return Unit2.INSTANCE
    }

    // Runs while the lock is held; returns the suspension marker when the deletion task suspends.
    private fun runLocked(
        lock: Mutex2,
        controller: DraftSyncManager,
        filter: RequestConfig,
        keepFiles: Boolean,
        mode: CreateType,
        request: CaptureState,
        options: ExportToggle,
        deferred: DeferredDeletion,
    ): Any? {
        // With no current session, or one whose id differs from filter.sessionId, nothing is
        // deleted. null is returned rather than the suspension marker, so the caller unlocks right
        // away.
        var session: CaptureSession? = controller.currentSession ?: return null
        if (session!!.id != filter.sessionId) {
            session = null
        }
        if (session == null) {
            return null
        }
        // The check reads the deletion field of the captured request, not the live state. The
        // state update is retried until compareAndSet succeeds on an unchanged value.
        if (controller.deferDeletion && filter.appliesTo(session) && request.deletion != deferred) {
            // Only mark the deletion as deferred in the view model state
            controller.deferredRequest = filter
            val state = (controller.events.viewModel as CaptureViewModel).state
            while (true) {
                val value = state.getValue()
                val current = value as CaptureState
                if (state.compareAndSet(
                        value,
                        CaptureState.copyWith(
                            current, null, null, null, null, null, false, false,
                            null, false, null, null, null, null, null, deferred, null,
                            false, false, 0L, 507903,
                        ),
                    )
                ) {
                    return null
                }
            }
        }
        // The saved fields are cleared, and the lock and step 2 are stored before the task is
        // started. That way a suspension in withContext resumes in the step 2 branch.
        val task = PhotoDeletionTask(session, filter, keepFiles, controller, request, options, mode, null)
        clearSavedState()
        suspendedValue = lock
        this.step = 2
        return Coroutines2.withContext(Dispatchers2.background, task, this)
    }

    private fun clearSavedState() {
        suspendedValue = null
        savedController = null
        savedFilter = null
        savedRequest = null
        savedOptions = null
        savedMode = null
    }

    /**
     * The update is retried until compareAndSet succeeds, so a concurrent change is re-read and
     * stripped again.
     */
    private fun resetCapturedPhotos(events: EventChannel) {
        val state = (events.viewModel as CaptureViewModel).state
        var value: Any?
        do {
            value = state.getValue()
        } while (!state.compareAndSet(value, stripCapturedPhotos(value as CaptureState)))
    }

    companion object {
        @JvmStatic
        fun stripCapturedPhotos(orderState: CaptureState): CaptureState {
            val photos = orderState.photos
            return CaptureState.copyWith(
                orderState, null, null, null, null, null, false, false, null, false,
                null, null, null, null, null, null,
                if (photos != null) PhotoBatch.copyWith(photos, null, 0, null, null, false, 15) else null,
                false, false, 0L, 491519,
            )
        }
    }
}
