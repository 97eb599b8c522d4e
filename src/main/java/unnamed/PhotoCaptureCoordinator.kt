package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Runs photo and AR captures for a scan: one capture at a time, guarded by a storage check,
 * creating a capture target, capturing into it and writing the result into the session.
 */
class PhotoCaptureCoordinator(
    val stateHolder: CrashlyticsHolder,
    val fileCapturer: ArSessionManager,
    val sessionWriter: DraftSyncManager,
    val storageChecker: StorageChecker,
    val blockedListener: ArCallbackAdapter
) {

    /** Only one capture (photo or AR) runs at a time. A trigger arriving while it is held is dropped. */
    val captureMutex = Mutex()

    /** Last logged photo capture failure signature, so identical failures are not logged again. */
    var lastCaptureError: String? = null

    /** Last logged AR capture failure signature, so identical failures are not logged again. */
    var lastArCaptureError: String? = null

    /** True while a photo capture is running. */
    var capturing = false

    /** True while an AR capture is running. */
    var arCapturing = false

    /**
     * Attempts a photo capture. Returns false immediately if another capture is in progress.
     */
    suspend fun tryCapture(trigger: CaptureTrigger): Boolean {
        // A trigger that finds the mutex locked returns false right away instead of queuing behind
        // the running capture.
        if (!captureMutex.tryLock()) {
            return false
        }
        // The mutex stays held across the switch to the worker context, so acquireLock() waits
        // until the capture has fully finished, including its state cleanup.
        try {
            return withContext(CaptureContexts.worker) { captureAndWriteSession(trigger) }
        } finally {
            captureMutex.unlock()
        }
    }

    /**
     * Waits for any in-progress capture to complete.
     */
    suspend fun acquireLock() {
        // Taking and releasing the lock at once makes the caller resume only after any current
        // capture releases it.
        captureMutex.withLock {
            /* intentionally empty */
        }
    }

    /**
     * Photo capture:
     * 1. Guard: only proceed if not already capturing, photo mode matches the trigger and the quota is not reached.
     * 2. Mark the photo as being taken in the UI state.
     * 3. Storage space check.
     * 4. Sync the session, then re-check permission, capture type, trigger mode and quota.
     * 5. Create the capture target, capture into it and write the result into the session.
     * On failure the created target is discarded and the failure is logged once per distinct signature;
     * running out of storage raises the storage alert.
     */
    suspend fun captureAndWriteSession(trigger: CaptureTrigger): Boolean {
        val vm = stateHolder.delegate as CaptureViewModel
        val current = stateHolder.currentState
        if (capturing || !current.isPhotoMode() || current.triggerMode != trigger.mode) {
            return false
        }
        val photo = current.photo
        // At the quota the blocked listener is told and nothing is captured or marked as taking.
        if (photo.takenCount >= photo.maxCount) {
            blockedListener.invoke(current)
            return false
        }
        // Set before the try so the finally block always resets it; the early returns inside the
        // try also go through finally and clear isTaking.
        capturing = true
        vm.stateFlow.update { it.copy(photo = it.photo.copy(isTaking = true)) }
        // Advanced just before each step, so a failure signature names the step that threw.
        var errorStage = "check_storage"
        var target: CaptureTarget? = null
        try {
            try {
                if (!hasStorageSpace()) {
                    return false
                }
                errorStage = "sync_session"
                sessionWriter.syncSessionState()
                val state = stateHolder.currentState
                // The checks are repeated on the state read after syncSessionState(), because the
                // sync can change permission, mode, readiness or the taken count since the first
                // check.
                if (state.cameraPermission != PermissionStatus.Granted || state.captureType != CaptureType.Photo ||
                    state.triggerMode != trigger.mode || !state.isPhotoCaptureReady()
                ) {
                    return false
                }
                if (state.photo.takenCount >= state.photo.maxCount) {
                    blockedListener.invoke(state)
                    return false
                }
                val config = buildSessionConfig(trigger, state)
                // Bumped before the target exists, so the sequence also advances for attempts that
                // fail later.
                vm.stateFlow.update { it.copy(captureSequence = it.captureSequence + 1L) }
                errorStage = "create_target"
                val created = sessionWriter.createTarget(false)
                // Assigned only after createTarget returns, so a failure inside createTarget has
                // nothing to discard.
                target = created
                errorStage = "capture"
                val captureResult = fileCapturer.capture(created.primaryFile)
                errorStage = "write_session"
                sessionWriter.writeSession(
                    stateHolder.currentState.session, created, captureResult.file, config, null
                )
                // Cleared on success so that a failure that recurs afterwards is logged again.
                lastCaptureError = null
                return true
            } catch (error: Throwable) {
                if (target != null) {
                    sessionWriter.targetStore.discard(target)
                }
                val stage = errorStage
                val noSpace = StorageChecker.isOutOfSpaceError(error)
                // Cancellation is not logged, but the target is still discarded and false is
                // returned.
                if (error !is CancellationException) {
                    // Example signature: "capture:java.io.IOException:true". A repeat of the same
                    // stage, exception class and space flag is not logged again.
                    val signature = "$stage:${error::class.java.name}:$noSpace"
                    if (lastCaptureError != signature) {
                        lastCaptureError = signature
                        val reason = if (noSpace) "no_space" else "unexpected"
                        val errorDetail = SharedHelpers.describeThrowable(error)
                        Logger2.log(6, "feature.scan", "photo capture failed:stage=$stage,trigger=$trigger,reason=$reason,error=$errorDetail")
                    }
                }
                // The storage alert is raised from the error even when the check at the start
                // passed.
                if (noSpace) {
                    val capVm = stateHolder.delegate as CaptureViewModel
                    capVm.stateFlow.update { it.copy(alert = StorageFullAlert) }
                }
                return false
            }
        } finally {
            capturing = false
            // Only the photo isTaking flag is cleared; captureSequence and any alert stay as set.
            vm.stateFlow.update { clearPendingFlags(it) }
        }
    }

    /**
     * Attempts an AR-mode capture. Returns false immediately if another capture is in progress.
     */
    suspend fun tryArCapture(request: ArRequest): Boolean {
        if (!captureMutex.tryLock()) {
            return false
        }
        try {
            return withContext(CaptureContexts.worker) { captureAr(request) }
        } finally {
            captureMutex.unlock()
        }
    }

    /**
     * AR capture: same steps as the photo path, but the frame is captured by the AR session into
     * both target files and the written result is applied to the UI state.
     */
    suspend fun captureAr(request: ArRequest): Boolean {
        val vm = stateHolder.delegate as CaptureViewModel
        val endState = stateHolder.currentState
        // AR capture only runs with the automatic trigger mode.
        if (arCapturing || !endState.isArMode() || endState.triggerMode != TriggerMode.Auto) {
            return false
        }
        val photo = endState.photo
        if (photo.takenCount >= photo.maxCount) {
            blockedListener.invoke(endState)
            return false
        }
        arCapturing = true
        vm.stateFlow.update { it.copy(ar = it.ar.copy(isTaking = true)) }
        var arErrorStage = "check_storage"
        var target: CaptureTarget? = null
        try {
            try {
                if (!hasStorageSpace()) {
                    return false
                }
                arErrorStage = "sync_session"
                sessionWriter.syncSessionState()
                val state = stateHolder.currentState
                if (!(state.cameraPermission == PermissionStatus.Granted && state.captureType == CaptureType.ArCore &&
                        state.triggerMode == TriggerMode.Auto && state.ar.isReady)
                ) {
                    return false
                }
                if (state.photo.takenCount >= state.photo.maxCount) {
                    blockedListener.invoke(state)
                    return false
                }
                vm.stateFlow.update { it.copy(captureSequence = it.captureSequence + 1L) }
                arErrorStage = "create_target"
                // The AR path passes true and captures into both the primary and the secondary
                // file.
                val created = sessionWriter.createTarget(true)
                target = created
                arErrorStage = "capture"
                val arResult = fileCapturer.arSession.captureFrame(request, created.primaryFile, created.secondaryFile)
                arErrorStage = "write_session"
                // AR writes a fixed automatic config with no exposure values, since no camera
                // controls are read on this path.
                val config = SessionConfig(CaptureMode2.Auto, ExposureMode2.Auto, null, null, null, null)
                val written = sessionWriter.writeSession(
                    stateHolder.currentState.session, created, arResult.frame.file, config, arResult.metadata
                )
                // Unlike the photo path, the written result and the AR result are applied to the
                // UI state.
                vm.updateState { it.withArCapture(written, arResult) }
                lastArCaptureError = null
                return true
            } catch (error: Throwable) {
                if (target != null) {
                    sessionWriter.targetStore.discard(target)
                }
                val stage = arErrorStage
                val noSpace = StorageChecker.isOutOfSpaceError(error)
                if (error !is CancellationException) {
                    val signature = "$stage:${error::class.java.name}:$noSpace"
                    if (lastArCaptureError != signature) {
                        lastArCaptureError = signature
                        val reason = if (noSpace) "no_space" else "unexpected"
                        Logger2.log(6, "feature.scan", "AR capture failed:stage=$stage,reason=$reason,error=${SharedHelpers.describeThrowable(error)}")
                    }
                }
                if (noSpace) {
                    val capVm = stateHolder.delegate as CaptureViewModel
                    capVm.stateFlow.update { it.copy(alert = StorageFullAlert) }
                }
                return false
            }
        } finally {
            arCapturing = false
            // Runs after arCapturing is reset, so the published isTaking is false.
            publishState()
        }
    }

    /**
     * Checks available storage in the checker's files directory.
     * Raises the storage alert in the UI state if there is not enough space.
     */
    fun hasStorageSpace(): Boolean {
        val root = storageChecker.filesDir
        if (storageChecker.hasEnoughSpace(root)) {
            return true
        }
        val info = stateHolder.currentState
        Logger2.log(5, "feature.scan", "capture blocked reason=storage_space_not_enough,mode=${info.captureType}")
        val capVm = stateHolder.delegate as CaptureViewModel
        // The alert is raised here, so callers that return early on a failed check leave it shown.
        capVm.stateFlow.update { it.copy(alert = StorageFullAlert) }
        return false
    }

    /**
     * Pushes the AR session readiness and the AR capturing flag into the UI state after an AR capture ends.
     */
    fun publishState() {
        // Readiness is re-read from the AR session, since a capture may have changed it.
        val arReady = fileCapturer.arSession.status.state.value.isReady
        val vm = stateHolder.delegate as CaptureViewModel
        vm.updateState { it.copy(ar = it.ar.copy(isReady = arReady, isTaking = arCapturing)) }
    }

    companion object {
        /**
         * Derives the [SessionConfig] for a photo from the trigger and the current camera controls.
         */
        fun buildSessionConfig(
            trigger: CaptureTrigger,
            currentState: CaptureState
        ): SessionConfig {
            val cameraState = currentState.camera.controls
            // Exhaustive when: adding a trigger value fails to compile until it is mapped here.
            val mode: CaptureMode2 = when (trigger) {
                CaptureTrigger.Manual -> CaptureMode2.Manual
                CaptureTrigger.Auto -> CaptureMode2.Auto
            }
            // Exhaustive when over ExposureMode2: a new mode must be mapped here before this
            // compiles.
            val exposureMode = when (cameraState.mode) {
                ExposureMode2.Manual -> ExposureMode2.Manual
                ExposureMode2.Auto -> ExposureMode2.Auto
            }
            val exposureCompensationIndex = cameraState.exposureCompensationIndex
            val exposureCompensationStep = cameraState.exposureCompensationStep
            val isoValue = cameraState.iso
            val shutterSpeedNanos = cameraState.shutterSpeedNanos
            return SessionConfig(
                captureMode = mode,
                exposureMode = exposureMode,
                exposureCompensationIndex = exposureCompensationIndex,
                exposureCompensationStep = exposureCompensationStep,
                isoValue = isoValue,
                shutterSpeedNanos = shutterSpeedNanos
            )
        }

        /**
         * Clears the photo "taking" flag once a photo capture ends.
         */
        fun clearPendingFlags(it: CaptureState): CaptureState = it.copy(
            photo = it.photo.copy(isTaking = false)
        )
    }
}
