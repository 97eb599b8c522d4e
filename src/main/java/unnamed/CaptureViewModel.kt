/*
 * Runs a camera capture screen as a state store: it builds a graph of capture helpers once in
 * init, turns each MediaEvent into state updates or coroutine tasks in handleIntent, and tears the
 * graph down in release. The helpers (runtime, quality checker, AR runtime, auto capture, timer,
 * create controller) share one store reference, so they all read and update the same
 * CaptureUiState. Four flow observers launched in init feed camera, scene, AR tracking and account
 * changes back into handler methods. Flags such as cameraOpen, screenVisible, needsSessionStart
 * and the single actionJob decide which events are acted on and which are dropped. A session must
 * start, and applyCaptureType must clear needsSessionStart, before the shutter captures instead of
 * restarting the session.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts in photo create and capture type, auto capture mode, backend Checking and permission
 * Unknown, with an empty photo list and no review or panel; the "feature.scan" name handed to the
 * base class is the same tag used in every Logger2 call here.
 */
class CaptureViewModel(
    val sessionManager: SessionManager,
    dependencies: CaptureDependencies,
    val analyticsHelper: AnalyticsHelper,
    val analyticsTracker: AnalyticsTracker,
) : BaseStateStore<CaptureUiState, MediaEvent>(
    CaptureUiState(
        CreateType.Photo,
        CaptureType.Photo,
        CaptureType2.Auto,
        CaptureTarget.Photo,
        RecordingState(0L, 15),
        false,
        false,
        CaptureBackend.Checking,
        true,
        PermissionStatus.Unknown,
        CameraControlState(null, CameraCapabilities(), null, false, false),
        PhotoCaptureState(0, 150, false, "", emptyList(), false, false, null, false),
        PanelState2(15),
        ArPoseSession(),
        null,
        null,
        false,
        false,
        0L,
    ),
    "feature.scan",
) {
    /**
     * Set by the first ListLoadParams; later ListLoadParams events only switch or reload the draft
     * instead of resetting the whole screen.
     */
    var initialized: Boolean = false
    /**
     * Read as a gate before starting or restarting a session from mode changes, camera readiness,
     * permission results and restartSessionIfPending.
     */
    var screenVisible: Boolean = false
    /**
     * Set true by CameraReadyEvent and false by CameraStoppedEvent; shutter, preview, timer and
     * fallback handling all require it.
     */
    var cameraOpen: Boolean = false
    /**
     * Job of the latest session start; cancelled before a new start, by runAction and by
     * CameraStoppedEvent so two start tasks never overlap.
     */
    var sessionJob: Job? = null
    /**
     * Listener from the last startCaptureSession call; ModeSelectedEvent and
     * CaptureModeSelectedEvent complete it once the selection matches, and CameraStoppedEvent
     * drops it.
     */
    var readySignal: Listener? = null
    /**
     * Target requested by the last startCaptureSession; null means the session was started for the
     * mode alone, which is the case CaptureModeSelectedEvent checks for.
     */
    var pendingTarget: CaptureTarget? = null
    /**
     * The one user action allowed to run at a time; runAction launches only when it is null or
     * finished, and several events are ignored while it is active.
     */
    var actionJob: Job? = null
    /**
     * Increased by one on each capture mode change; the value at startup is handed to
     * CaptureStartTask.
     */
    var modeGeneration: Long = 0L
    /**
     * Written by PermissionEvent together with unavailable, which holds the inverse of the
     * reported availability.
     */
    var availabilityChecked: Boolean = false
    var unavailable: Boolean = false
    /**
     * Set by fallBackToTimer so the AR-to-timer fallback runs at most once; nothing in this class
     * clears it.
     */
    var arFallbackApplied: Boolean = false
    /**
     * Remembers that auto capture was running or playing back when AR fell back;
     * resumeAutoCaptureIfReady consumes it, and any user action, mode change or camera stop clears
     * it.
     */
    var resumeAutoCapture: Boolean = false
    /**
     * True from startCaptureSession until applyCaptureType finishes; while true the shutter
     * restarts the session and canTriggerCapture returns false.
     */
    var needsSessionStart: Boolean = true
    val captureGate: CaptureGate = CaptureGate()
    /**
     * Bundle of the helpers built in init; handleIntent and release reach every helper through it.
     */
    val components: CameraComponents

    init {
        // Shared handle to this store; every helper built below gets it, so their updates land in
        // the same state flow.
        val storeRef = StateStoreRef(this, 13.toByte())
        // Bound reference to handlePhotoLimitReached, given to both the AR runtime and the
        // auto-capture controller so either capture path reports the photo limit back to this
        // class.
        val photoLimitHandler = MethodRef1(
            1, this, CaptureViewModel::class.java, "handlePhotoLimitReached",
            "handlePhotoLimitReached(Lcom/altetra/feature/scan/impl/vm/capture/CaptureUiState;)V", 0, 20.toByte(),
        )
        val cameraController = dependencies.cameraController
        val sceneController = dependencies.sceneController
        val arSupport = dependencies.arSupport
        // Joins the camera controller, scene controller and AR support with this view model's
        // scope; release later tears down each of these pieces through this object.
        val runtime = CaptureRuntimeCenter(cameraController, sceneController, arSupport, ScopeHolder(viewModelScope))
        val draftProvider = DependencyProvider(dependencies, 0.toByte())
        val refreshDraftList = MethodRef0(
            0, dependencies.sessionManager, SessionManager::class.java, "requestDraftListRefresh",
            "requestDraftListRefresh()V", 0, 15.toByte(),
        )
        // Owns the draft, gallery, deletion and timer-preference state; handleIntent routes all
        // gallery, review and delete events to it.
        val qualityChecker = QualityChecker(
            storeRef, draftProvider, refreshDraftList, dependencies.photoStore,
            TimerPreferences(dependencies.preferences), dependencies.poseCache,
        )
        val errorClassifier = dependencies.errorClassifier
        // Performs photo and scene captures and reports the photo limit through photoLimitHandler.
        val arCoreRuntime = ArCoreRuntimeCenter(storeRef, runtime, qualityChecker, errorClassifier, photoLimitHandler)
        val persistTimerSettings = MethodRef1(
            1, qualityChecker, QualityChecker::class.java, "persistTimerSettings",
            "persistTimerSettings(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 25.toByte(),
        )
        // Persists its settings through the quality checker's persistTimerSettings reference.
        val timer = CaptureTimer(storeRef, persistTimerSettings)
        val scheduler = dependencies.scheduler
        val sceneRuntime = sceneController.runtime
        val setSceneAutoCapture = MethodRef1(
            1, runtime, CaptureRuntimeCenter::class.java, "setSceneAutoCaptureEnabled",
            "setSceneAutoCaptureEnabled(Z)V", 0, 22.toByte(),
        )
        val onSceneAutoCaptureCompleted = MethodRef1(
            1, runtime, CaptureRuntimeCenter::class.java, "onSceneAutoCaptureCompleted",
            "onSceneAutoCaptureCompleted(Lcom/altetra/feature/scan/impl/capture/SceneAutoCaptureRequest;)V", 0,
            23.toByte(),
        )
        val capturePhoto = MethodRef2(
            2, arCoreRuntime, ArCoreRuntimeCenter::class.java, "capturePhoto",
            "capturePhoto(Lcom/altetra/feature/scan/impl/vm/capture/workflow/CapturePhotoTrigger;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0, 1.toByte(),
        )
        val captureScenePhoto = MethodRef2(
            2, arCoreRuntime, ArCoreRuntimeCenter::class.java, "captureScenePhoto",
            "captureScenePhoto(Lcom/altetra/feature/scan/impl/capture/SceneAutoCaptureRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0, 2.toByte(),
        )
        val enableTimer = MethodRef1(
            1, timer, CaptureTimer::class.java, "enable", "enable(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0,
            24.toByte(),
        )
        // Receives both capture paths (photo and scene), the scene auto-capture switch and the
        // timer enable, so auto capture can drive each of them without holding the helpers
        // directly.
        val autoCapture = AutoCaptureController(
            storeRef, scheduler, sceneRuntime, setSceneAutoCapture, onSceneAutoCaptureCompleted, capturePhoto,
            captureScenePhoto, photoLimitHandler, enableTimer,
        )
        val startVideoRecording = MethodRef3(
            3, runtime, CaptureRuntimeCenter::class.java, "startVideoRecording",
            "startVideoRecording(Ljava/io/File;JLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 3.toByte(),
        )
        val videoStore = dependencies.videoStore
        val storageProvider = DependencyProvider(dependencies, 1.toByte())
        val isNoSpaceError = MethodRef1(
            1, errorClassifier, StorageErrorClassifier::class.java, "isNoSpaceError",
            "isNoSpaceError(Ljava/lang/Throwable;)Z", 0, 21.toByte(),
        )
        val currentOwnerAccountKey = MethodRef0(
            0, qualityChecker, QualityChecker::class.java, "currentOwnerAccountKey",
            "currentOwnerAccountKey()Ljava/lang/String;", 0, 14.toByte(),
        )
        // Handles video recording: it starts recordings through the runtime reference, stores
        // videos, and uses the classifier to recognise out-of-space errors.
        val createController = CreateController(
            storeRef, startVideoRecording, videoStore, storageProvider, isNoSpaceError, currentOwnerAccountKey,
        )
        // Assigned before the observers below are launched, so handler methods that reach
        // components find it set.
        components = CameraComponents(storeRef, runtime, qualityChecker, arCoreRuntime, autoCapture, timer, createController)
        // Each observer forwards flow values to a handler method on this class; launching in
        // viewModelScope ties their lifetime to the view model.
        FlowObserver(
            cameraController.state,
            SuspendMethodRef2(
                2, this, CaptureViewModel::class.java, "handleControllerState",
                "handleControllerState(Lcom/altetra/feature/scan/impl/capture/CaptureControllerState;)V", 4, 0.toByte(),
            ),
            2.toByte(),
        ).launchIn(viewModelScope)
        FlowObserver(
            sceneController.state,
            SuspendMethodRef2(
                2, this, CaptureViewModel::class.java, "handleSceneControllerState",
                "handleSceneControllerState(Lcom/altetra/feature/scan/impl/capture/SceneCaptureControllerState;)V", 4,
                1.toByte(),
            ),
            2.toByte(),
        ).launchIn(viewModelScope)
        FlowObserver(
            TrackingFailureFlow(runtime.trackingFailures, 3.toByte()),
            SuspendMethodRef2(
                2, this, CaptureViewModel::class.java, "handleArTrackingFailure",
                "handleArTrackingFailure(Lcom/altetra/feature/scan/impl/capture/CaptureArTrackingFailure;)V", 4,
                2.toByte(),
            ),
            2.toByte(),
        ).launchIn(viewModelScope)
        // distinctUntilChanged means updateVipState runs only when the derived VIP flag actually
        // changes, not on every account update.
        FlowObserver(
            VipStateFlow(sessionManager.accountState, 0.toByte()).distinctUntilChanged(),
            SuspendMethodRef2(
                2, this, CaptureViewModel::class.java, "updateVipState", "updateVipState(Z)V", 4, 3.toByte(),
            ),
            2.toByte(),
        ).launchIn(viewModelScope)
    }

    /**
     * Starts a new session while dropping any earlier one: the old job is cancelled first, then
     * the signal and target are stored for ModeSelectedEvent and CaptureModeSelectedEvent to
     * match. Auto capture is stopped, needsSessionStart and isPreparing are set, and finally
     * SessionStartTask is launched. restart and reuseSession are only passed through to that task.
     */
    fun startCaptureSession(
        restart: Boolean,
        signal: CompletableListener? = null,
        reuseSession: Boolean = false,
        target: CaptureTarget? = null,
    ) {
        sessionJob?.cancel()
        readySignal = signal
        pendingTarget = target
        components.autoCapture.stop()
        needsSessionStart = true
        mutableState.update { it.copy(isPreparing = true) }
        sessionJob = viewModelScope.launch(block = SessionStartTask(signal, this, reuseSession, restart, null))
    }

    /**
     * Tears down in order: recording, pending jobs, auto capture, gallery and draft jobs, AR
     * capture flags, preview, scene controller and finally the camera.
     */
    override fun release() {
        val createController = components.createController
        val store = createController.storeRef.store
        // Marked released before stopping, so a later ShutterEvent, which checks released, cannot
        // start a new recording.
        createController.released = true
        createController.stopRecording()
        val pending = createController.pendingRecording
        // A recording still pending is handed off exactly once: the field is cleared, the
        // recording state reset, and VideoFinishTask launched UNDISPATCHED so it begins on this
        // thread before release continues.
        if (pending != null) {
            createController.pendingRecording = null
            store.mutableState.update { it.copy(recording = RecordingState(0L, 15)) }
            store.viewModelScope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = VideoFinishTask(createController, pending, null, 1.toByte()),
            )
        }
        // Clears every job and pending reference the helpers hold so no late capture or deletion
        // runs after release.
        components.pendingJob?.cancel()
        components.pendingJob = null
        components.autoCapture.stop()
        val qualityChecker = components.qualityChecker
        qualityChecker.gallery.close()
        qualityChecker.loadJob?.cancel()
        qualityChecker.deleteJob?.cancel()
        qualityChecker.loadJob = null
        qualityChecker.deleteJob = null
        qualityChecker.pendingDeletion = null
        val arCoreRuntime = components.arCoreRuntime
        arCoreRuntime.photoCapturing = false
        arCoreRuntime.sceneCapturing = false
        arCoreRuntime.pendingTrigger = null
        arCoreRuntime.pendingSceneRequest = null
        val runtime = components.runtime
        runtime.previewActive.set(false)
        val previewTracker = runtime.previewTracker
        // The callback is removed before the tracker reference is dropped; once the reference is
        // null it could no longer be removed.
        if (previewTracker != null) {
            previewTracker.removeCallback(runtime.previewCallback)
        }
        runtime.previewTracker = null
        runtime.previewSurface = null
        runtime.pendingRequests.clear()
        val sceneController = runtime.sceneController
        sceneController.reset()
        sceneController.setEnabled(false)
        // Cancelling the scene controller's own scope stops its coroutines, which are not part of
        // viewModelScope.
        sceneController.scope.cancel()
        sceneController.pendingCapture.set(null)
        val cameraController = runtime.cameraController
        val shutdown = CameraShutdown(cameraController, 0.toByte())
        // On the main thread the camera shuts down right away; from any other thread the shutdown
        // is posted to the controller's handler below.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            shutdown.invoke()
            return
        }
        // Camera teardown has to run on the main thread.
        cameraController.handler.post(FunctionRunnable(shutdown, 7.toByte()))
    }

    /**
     * Dispatches each event to a guarded branch; most branches ignore the event when their guards
     * fail, and an event type with no branch throws NoWhenBranchMatchedException.
     */
    override fun handleIntent(intent: MediaEvent) {
        val state = mutableState
        when (intent) {
            is ListLoadParams -> {
                val createType = intent.createType
                val captureMode = intent.captureMode
                val draftKey = intent.draftKey
                val fromDraft = intent.fromDraft
                if (initialized) {
                    val qualityChecker = components.qualityChecker
                    qualityChecker.gallery.close()
                    qualityChecker.isDraftShoot = fromDraft
                    qualityChecker.reuseDraft = fromDraft
                    // For example with draft "A" loaded, key "B" loads draft "B", while key "A" or
                    // a blank key falls through to reloadDraft.
                    if (!draftKey.isBlank()) {
                        val draft = qualityChecker.draft
                        if (draft?.key != draftKey) {
                            qualityChecker.draftKey = draftKey
                            qualityChecker.loadDraft(draftKey)
                            return
                        }
                    }
                    qualityChecker.reloadDraft()
                    return
                }
                initialized = true
                // fromDraft wins over createType, so a draft shoot of a 3D create type is still
                // tracked as the draft-shoot screen.
                val screen = if (fromDraft) {
                    CrashlyticsCameraWrap.DraftShoot
                } else if (createType == CreateType.ThreeDgs) {
                    CrashlyticsCameraWrap.ThreeDgsVideoRecord
                } else {
                    CrashlyticsCameraWrap.Shoot
                }
                analyticsTracker.track(CaptureEvent(screen.screenName))
                components.autoCapture.stop()
                // Pending AR triggers are cleared before the start reducer runs so no capture left
                // over from an earlier screen fires.
                val arCoreRuntime = components.arCoreRuntime
                arCoreRuntime.photoCapturing = false
                arCoreRuntime.sceneCapturing = false
                arCoreRuntime.pendingTrigger = null
                arCoreRuntime.pendingSceneRequest = null
                setState(CaptureStartReducer(1.toByte(), createType, captureMode, this, fromDraft))
                val qualityChecker = components.qualityChecker
                qualityChecker.gallery.close()
                qualityChecker.loadJob?.cancel()
                qualityChecker.deleteJob?.cancel()
                qualityChecker.pendingDeletion = null
                qualityChecker.draft = null
                qualityChecker.draftKey = draftKey
                qualityChecker.isDraftShoot = fromDraft
                qualityChecker.reuseDraft = fromDraft
                qualityChecker.loadDraft(draftKey)
                // Snapshot taken before the task launches, so the task holds the generation that
                // was current at startup.
                val generation = modeGeneration
                viewModelScope.launch(block = CaptureStartTask(this, captureMode, fromDraft, generation, null))
            }
            ExitEvent -> {
                runAction(
                    MethodRef1(
                        1, this, CaptureViewModel::class.java, "requestExit",
                        "requestExit(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 16.toByte(),
                    ),
                )
            }
            is PreviewEvent -> {
                val target = intent.target
                // Switches target only with the camera open, the state idle, a different target
                // and no running action; state shows preparing before the restart begins.
                if (cameraOpen && state.value.isIdle() && state.value.captureTarget != target) {
                    val action = actionJob
                    if (action == null || !action.isActive) {
                        state.update { it.copy(captureTarget = target, isPreparing = true) }
                        startCaptureSession(false, CompletableListener(), target = target)
                        return
                    }
                }
            }
            is ModeSelectedEvent -> {
                val pending = pendingTarget
                val target = intent.target
                // Completes the waiting session signal only when the chosen target is the one the
                // session was started for, in manual mode.
                if (pending == target && state.value.captureMode == CaptureType2.Manual &&
                    state.value.captureTarget == target
                ) {
                    val signal = readySignal
                    if (signal != null) {
                        (signal as CompletableListener).complete(Unit)
                        return
                    }
                }
            }
            is CaptureModeChangedEvent -> {
                val mode = intent.mode
                val value = state.value
                // A mode change bumps the generation, stops auto capture, resets the target to
                // Photo and applies the mode to the camera; the session restarts only while the
                // screen is visible.
                if (mode != value.captureMode && value.canChangeMode()) {
                    val action = actionJob
                    if (action == null || !action.isActive) {
                        resumeAutoCapture = false
                        modeGeneration += 1L
                        components.autoCapture.stop()
                        state.update {
                            it.copy(captureMode = mode, captureTarget = CaptureTarget.Photo, isPreparing = true)
                        }
                        viewModelScope.launch(block = CameraSettingTask(this, mode, null, 27.toByte()))
                        if (screenVisible) {
                            startCaptureSession(true, CompletableListener())
                            return
                        }
                    }
                }
            }
            is CaptureModeSelectedEvent -> {
                // Completes the waiting signal only for sessions started without a target whose
                // mode matches the selection.
                if (pendingTarget == null && intent.mode == state.value.captureMode) {
                    val signal = readySignal
                    if (signal != null) {
                        (signal as CompletableListener).complete(Unit)
                        return
                    }
                }
            }
            is ExposureModeEvent -> {
                val mode = intent.mode
                // Exposure, ISO and capture-toggle changes apply only to the Photo capture type
                // while no recording is busy.
                if (state.value.captureType == CaptureType.Photo && !state.value.recording.isBusy()) {
                    // Manual mode is refused, with a log line, when the camera capabilities report
                    // no manual support; the state is left unchanged.
                    if (mode == ExposureMode.Manual && !state.value.cameraControls.capabilities.manualSupported) {
                        Logger2.log(
                            5, "feature.scan",
                            "photo camera mode switch blocked:mode=Manual,reason=manual_controls_unsupported",
                        )
                        return
                    }
                    viewModelScope.launch(block = CameraSettingTask(this, mode, null, 29.toByte()))
                    return
                }
            }
            is ExposureTypeEvent -> {
                val type = intent.type
                if (state.value.captureType == CaptureType.Photo && !state.value.recording.isBusy()) {
                    viewModelScope.launch(block = CameraSettingTask(this, type, null, 28.toByte()))
                    return
                }
            }
            is IsoChangedEvent -> {
                val type = intent.type
                val duration = intent.duration
                if (state.value.captureType == CaptureType.Photo && !state.value.recording.isBusy()) {
                    viewModelScope.launch(block = TimedCameraSettingTask(2.toByte(), duration, null, this, type))
                    return
                }
            }
            CaptureToggleEvent -> {
                if (state.value.captureType == CaptureType.Photo && !state.value.recording.isBusy()) {
                    viewModelScope.launch(block = CaptureViewModelTask(this, null, 1.toByte()))
                    return
                }
            }
            ShutterEvent -> {
                val value = state.value
                // Shutter needs no playback, an open camera and a settled session, plus no running
                // action, review, panel or exit prompt.
                if (value.photoCapture.playbackId == null && cameraOpen && !value.isPreparing) {
                    val action = actionJob
                    if ((action == null || !action.isActive) && value.review == null && value.panel == null &&
                        !value.confirmExitVisible
                    ) {
                        resumeAutoCapture = false
                        // A session still marked as needing a start is restarted instead of
                        // capturing.
                        if (needsSessionStart) {
                            startCaptureSession(true)
                            return
                        }
                        if (!value.isVideoMode()) {
                            // In photo mode the shutter takes a manual shot, stops auto capture if
                            // it is active, starts auto capture if the backend is ready, and
                            // otherwise restarts the session.
                            if (value.captureMode == CaptureType2.Manual) {
                                viewModelScope.launch(block = CaptureViewModelTask(this, null, 0.toByte()))
                                return
                            }
                            if (value.photoCapture.active) {
                                components.autoCapture.stop()
                                return
                            }
                            // Auto capture can start only once the backend is neither still being
                            // checked nor waiting for an install.
                            if (state.value.backend != CaptureBackend.InstallRequired &&
                                state.value.backend != CaptureBackend.Checking
                            ) {
                                components.autoCapture.start()
                                val backend = state.value.backend
                                val timerEnabled = value.timer.enabled
                                val playbackId = state.value.photoCapture.playbackId
                                val active = state.value.photoCapture.active
                                Logger2.log(
                                    4, "feature.scan",
                                    "auto capture requested:backend=" + backend + ",timerEnabled=" + timerEnabled +
                                        ",playbackId=" + playbackId + ",active=" + active,
                                )
                                return
                            }
                            startCaptureSession(true)
                            return
                        }
                        val createController = components.createController
                        val storeRef = createController.storeRef
                        val store = storeRef.store
                        // In video mode the shutter toggles: a recording that is starting or
                        // running is stopped.
                        val mode = storeRef.currentState().recording.mode
                        if (mode == RecordingMode.Starting || mode == RecordingMode.Recording) {
                            createController.stopRecording()
                            return
                        }
                        // A new recording requires an active, unreleased camera, video mode and
                        // type, a ready video setup and an idle state.
                        if (createController.cameraActive && !createController.released) {
                            val current = storeRef.currentState()
                            if (current.isVideoMode() && current.captureType == CaptureType.Video &&
                                current.isVideoReady() && current.isIdle()
                            ) {
                                val recordingJob = createController.recordingJob
                                if (recordingJob != null && recordingJob.isActive) {
                                    return
                                }
                                // With no free space the storage panel is shown instead of
                                // starting a recording.
                                if (!createController.hasFreeSpace()) {
                                    store.mutableState.update { it.copy(panel = ExtraAction) }
                                    return
                                }
                                val createType = storeRef.currentState().createType
                                val ownerKey = createController.ownerKey()
                                // VIP users may record longer videos.
                                val limit: Long = if (storeRef.currentState().isVip) {
                                    // 300000 against 60000 gives VIP recordings five times the
                                    // non-VIP limit.
                                    300000L
                                } else {
                                    60000L
                                }
                                // Any earlier stop request is cleared and the recording state set
                                // before the recording job is launched.
                                createController.stopRequested = false
                                store.mutableState.update { it.copy(recording = RecordingState(limit, 10)) }
                                createController.recordingJob = store.viewModelScope.launch(
                                    block = VideoRecordingTask(createController, ownerKey, limit, createType, null),
                                )
                            }
                            return
                        }
                    }
                }
            }
            ZoomSettingEvent -> {
                // Passes a copy of the current timer settings with value 0 and flag false;
                // applyTimerSettings decides whether anything runs.
                applyTimerSettings(PanelState2.copyOf(state.value.timer, 0L, false, 14))
            }
            ResetZoomEvent -> {
                applyTimerSettings(PanelState2(15))
            }
            is ZoomStepEvent -> {
                // Only these values are accepted; for example 3 becomes 3000L, while 4 is ignored.
                val allowed = listOf(1, 2, 3, 5)
                val seconds = intent.seconds
                if (allowed.contains(seconds)) {
                    applyTimerSettings(PanelState2.copyOf(state.value.timer, seconds * 1000L, false, 8))
                    return
                }
            }
            TorchToggleEvent -> {
                // Runs only while the camera is open, the timer can be used and is enabled.
                if (cameraOpen && state.value.canUseTimer() && state.value.timer.enabled) {
                    runAction(CaptureViewModelAction(this, null, 0.toByte()))
                    return
                }
            }
            is TimerInputChanged -> {
                val panel = state.value.panel
                // Text updates apply only while the timer input panel is shown; the false flag
                // clears any earlier error mark.
                if (panel is TimerInputPanel) {
                    state.update { it.copy(panel = TimerInputPanel(intent.text, false)) }
                }
            }
            ClearTimerEvent -> {
                val panel = state.value.panel
                val input = panel as? TimerInputPanel
                if (input != null) {
                    val text = input.text
                    // For example "10" stores 10L, closes the panel and may restart the session,
                    // while "abc" keeps the panel open with its error flag set.
                    val seconds = text.toLongOrNull()
                    if (seconds != null) {
                        state.update {
                            it.copy(timer = PanelState2.copyOf(it.timer, seconds, true, 8), panel = null)
                        }
                        restartSessionIfPending()
                        return
                    }
                    state.update { it.copy(panel = TimerInputPanel(text, true)) }
                }
            }
            is LensFlashEvent -> {
                // Forwards the action together with whether a capture may fire now; the
                // auto-capture controller makes the final decision.
                components.autoCapture.onTrigger(intent.action, canTriggerCapture())
            }
            is LensTorchEvent -> {
                components.autoCapture.onTrigger(intent.action, canTriggerCapture())
            }
            UploadPhotosEvent -> {
                runAction(
                    MethodRef1(
                        1, this, CaptureViewModel::class.java, "uploadCapturedPhotos",
                        "uploadCapturedPhotos(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 17.toByte(),
                    ),
                )
            }
            OpenPickerEvent -> {
                runAction(
                    AdaptedMethodRef1(
                        1, this, CaptureViewModel::class.java, "openLocalMediaPicker", "openLocalMediaPicker()V", 4,
                        0.toByte(),
                    ),
                )
            }
            CameraReadyEvent -> {
                // The camera is marked open before the permission refresh and the session start,
                // since both depend on cameraOpen.
                cameraOpen = true
                val createController = components.createController
                createController.cameraActive = true
                createController.refresh()
                state.update { it.copy(cameraPermission = cameraPermissionStatus()) }
                refreshCaptureStatus()
                if (screenVisible) {
                    startCaptureSession(false)
                    return
                }
            }
            CameraStoppedEvent -> {
                val createController = components.createController
                createController.cameraActive = false
                val store = createController.storeRef.store
                // On camera stop the recording state is reset before recording stops, and every
                // session, signal and auto-capture hook is dropped.
                store.mutableState.update {
                    it.copy(recording = RecordingState.copyOf(it.recording, null, 0L, null, 7))
                }
                createController.stopRecording()
                resumeAutoCapture = false
                components.qualityChecker.gallery.close()
                cameraOpen = false
                sessionJob?.cancel()
                readySignal = null
                pendingTarget = null
                components.autoCapture.stop()
            }
            is PermissionEvent -> {
                val available = intent.available
                // Records whether the capture backend is available; in auto mode with the camera
                // open and the screen visible the session restarts to pick the backend again.
                availabilityChecked = true
                unavailable = !available
                if (state.value.captureMode == CaptureType2.Auto && cameraOpen && screenVisible) {
                    startCaptureSession(false)
                    return
                }
            }
            PermissionResultEvent -> {
                refreshCaptureStatus()
                state.update { it.copy(cameraPermission = cameraPermissionStatus()) }
                // After a permission result, a granted camera restarts the session when the auto
                // backend is still unchecked; otherwise PermissionGrantedTask runs.
                if (screenVisible && !state.value.isPreparing && cameraOpen &&
                    state.value.cameraPermission == PermissionStatus.Granted
                ) {
                    if (state.value.captureMode == CaptureType2.Auto &&
                        state.value.backend == CaptureBackend.Checking
                    ) {
                        startCaptureSession(true)
                        return
                    }
                    viewModelScope.launch(block = PermissionGrantedTask(this, null, 4.toByte()))
                    return
                }
            }
            PermissionDismissEvent -> {
                refreshCaptureStatus()
            }
            GalleryEvent -> {
                runAction(
                    AdaptedMethodRef1(
                        1, components.qualityChecker, QualityChecker::class.java, "openPhotoPreview",
                        "openPhotoPreview()V", 4, 1.toByte(),
                    ),
                )
            }
            is PhotoOpenEvent -> {
                val qualityChecker = components.qualityChecker
                val photoId = intent.photoId
                val storeRef = qualityChecker.storeRef
                // Open and select build the same reducer and differ only in its tag value.
                val reducer = GalleryPhotoReducer(qualityChecker, photoId, 1.toByte())
                storeRef.store.setState(reducer)
            }
            is PhotoSelectEvent -> {
                val qualityChecker = components.qualityChecker
                val photoId = intent.photoId
                val storeRef = qualityChecker.storeRef
                val reducer = GalleryPhotoReducer(qualityChecker, photoId, 0.toByte())
                storeRef.store.setState(reducer)
            }
            is PhotoDeleteEvent -> {
                val qualityChecker = components.qualityChecker
                val photoId = intent.photoId
                val store = qualityChecker.storeRef.store
                // Removes the photo from the state through the gallery's state helper; the draft
                // itself is not changed here.
                store.mutableState.update { qualityChecker.gallery.states.removePhoto(it, photoId) }
            }
            ToggleModeEvent -> {
                components.qualityChecker.gallery.close()
            }
            ToggleSettingsEvent -> {
                val qualityChecker = components.qualityChecker
                val storeRef = qualityChecker.storeRef
                val toggle = MethodRef1(
                    1, qualityChecker.gallery, GalleryBlock::class.java, "toggleMode",
                    "toggleMode(Lcom/altetra/feature/scan/impl/vm/capture/CaptureUiState;)Lcom/altetra/feature/scan/impl/vm/capture/CaptureUiState;",
                    0, 7.toByte(),
                )
                storeRef.store.setState(toggle)
            }
            is CameraModeIndexEvent -> {
                val qualityChecker = components.qualityChecker
                val index = intent.index
                val storeRef = qualityChecker.storeRef
                val reducer = GalleryIndexReducer(0.toByte(), index, qualityChecker)
                storeRef.store.setState(reducer)
            }
            // Builds a pending deletion from the review layout, then asks for confirmation through
            // a panel; nothing is deleted until ConfirmDeleteEvent.
            RequestDeleteEvent -> {
                val qualityChecker = components.qualityChecker
                qualityChecker.gallery.close()
                val storeRef = qualityChecker.storeRef
                val current = storeRef.currentState()
                val review = current.review
                if (review != null) {
                    val draft = qualityChecker.draft
                    if (draft != null) {
                        val deleting = review.isDeleting
                        if (!deleting && current.panel == null) {
                            var deletion: PhotoDeletion? = null
                            if (!deleting) {
                                var ids: Set<String> = emptySet()
                                // Layout ordinal 0 selects nothing, 1 the selected ids, 2 the
                                // photo on screen.
                                when (review.layout.ordinal) {
                                    0 -> {}
                                    1 -> ids = review.selectedIds
                                    2 -> ids = setOf(review.currentPhotoId())
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                val draftIds = draft.photos.map { it.id }.toSet()
                                // Only ids in the draft are kept; for example selected {a, b, x}
                                // with draft {a, b, c} gives {a, b}, and an empty result leaves no
                                // deletion and no panel.
                                var remaining: Set<String>? = ids.intersect(draftIds)
                                if (remaining!!.isEmpty()) {
                                    remaining = null
                                }
                                if (remaining != null) {
                                    deletion = PhotoDeletion(draft.key, remaining)
                                }
                            }
                            if (deletion != null) {
                                qualityChecker.pendingDeletion = deletion
                                // The draft panel is chosen only when a draft shoot would lose
                                // every photo in the draft.
                                val panel: PanelState = if (qualityChecker.isDraftShoot && deletion.coversAll(draft)) {
                                    DeleteDraftPanel
                                } else {
                                    DeletePhotosPanel
                                }
                                storeRef.store.mutableState.update { it.copy(panel = panel) }
                                return
                            }
                        }
                    }
                }
            }
            ConfirmDeleteEvent -> {
                val qualityChecker = components.qualityChecker
                val storeRef = qualityChecker.storeRef
                val store = storeRef.store
                qualityChecker.gallery.close()
                val deleteJob = qualityChecker.deleteJob
                // Runs only when no deletion job is active and a pending deletion exists with the
                // review and one of the delete panels open.
                if (deleteJob == null || !deleteJob.isActive) {
                    val current = storeRef.currentState()
                    val deletion = qualityChecker.pendingDeletion
                    if (deletion != null && current.review != null &&
                        listOf(DeletePhotosPanel, DeleteDraftPanel).contains(current.panel)
                    ) {
                        // The pending deletion is cleared and the review marked as deleting before
                        // the job launches, so a second confirm cannot start it again.
                        qualityChecker.pendingDeletion = null
                        val createType = current.createType
                        val isArCore = current.captureType == CaptureType.ArCore
                        val outcome = DeletionOutcome()
                        store.mutableState.update {
                            val review = it.review
                            it.copy(
                                panel = null,
                                review = if (review != null) {
                                    PhotoReviewState.copyOf(review, null, 0, null, null, true, 15)
                                } else {
                                    null
                                },
                            )
                        }
                        // The task gets a snapshot of the state from before the panel closed,
                        // along with an outcome holder.
                        qualityChecker.deleteJob = store.viewModelScope.launch(
                            block = PhotoDeletionTask(qualityChecker, current, outcome, deletion, isArCore, createType, null),
                        )
                        return
                    }
                }
            }
            // Back from review: layout ordinal 0 closes the review, while 1 and 2 return to the
            // grid with an empty selection; nothing changes while deleting or while a panel is
            // shown.
            ReviewBackEvent -> {
                val qualityChecker = components.qualityChecker
                val storeRef = qualityChecker.storeRef
                var current = storeRef.currentState()
                val gallery = qualityChecker.gallery
                gallery.close()
                val review = current.review
                if (review != null) {
                    val deleting = review.isDeleting
                    if (!deleting && current.panel == null) {
                        var updated: PhotoReviewState? = null
                        if (deleting) {
                            updated = review
                        } else {
                            when (review.layout.ordinal) {
                                0 -> {}
                                1, 2 -> updated = PhotoReviewState.copyOf(
                                    review, null, 0, ReviewLayout.Grid, emptySet(), false, 19,
                                )
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        current = current.copy(review = updated)
                    }
                }
                val closedReview = current.review
                storeRef.store.mutableState.update { it.copy(review = closedReview) }
                // For example leaving a layout-0 review sets it to null, which may restart a
                // session that was deferred during review.
                if (review != null && closedReview == null) {
                    restartSessionIfPending()
                    return
                }
            }
            CancelDeleteEvent -> {
                // Cancelling drops the pending deletion and the panel, and restarts a deferred
                // session only when no review is open.
                val qualityChecker = components.qualityChecker
                qualityChecker.gallery.close()
                qualityChecker.pendingDeletion = null
                state.update { it.copy(panel = null) }
                components.createController.refresh()
                if (state.value.review == null) {
                    restartSessionIfPending()
                }
            }
            StopRequestEvent -> {
                requestStop()
            }
            DismissExitPromptEvent -> {
                // Hiding the exit prompt lets a session that was waiting on it start.
                state.update { it.copy(confirmExitVisible = false) }
                components.createController.refresh()
                restartSessionIfPending()
            }
            OpenTutorialEvent -> {
                openTutorial()
            }
            DraftRequestEvent -> {
                runAction(MethodRef1(components.qualityChecker, 18.toByte()))
            }
            RuntimeActionEvent -> {
                runAction(AdaptedMethodRef1(components))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * These events are excluded from logging; all other events are logged.
     */
    override fun shouldLogIntent(intent: MediaEvent): Boolean {
        return intent !is IsoChangedEvent && intent !is TimerInputChanged && intent !is PhotoDeleteEvent &&
            intent != PermissionResultEvent && intent != PermissionDismissEvent
    }

    /**
     * Skips work when keepIfReady is set and the same type already has a ready session. Otherwise
     * it switches the runtime and updates the state, and every path clears needsSessionStart.
     */
    suspend fun applyCaptureType(captureType: CaptureType, keepIfReady: Boolean) {
        val state = mutableState
        val value = state.value
        if (keepIfReady && value.captureType == captureType && value.isSessionReady()) {
            needsSessionStart = false
            return
        }
        // For non-AR types a runtime step runs on the main dispatcher first, then the state
        // changes before the runtime switches; for ArCore the runtime switches before the state
        // changes.
        if (captureType != CaptureType.ArCore) {
            val runtime = components.runtime
            withContext(Dispatchers.Main.immediate, RuntimeMainThreadTask(runtime, null, 0.toByte()))
            state.update { it.copy(captureType = captureType) }
            components.runtime.switchTo(captureType)
            needsSessionStart = false
            return
        }
        components.runtime.switchTo(captureType)
        state.update { it.copy(captureType = captureType) }
        needsSessionStart = false
    }

    /**
     * Runs at most one action: calls made while recording is busy, while playback is shown or
     * while another action is active are dropped, not queued.
     */
    fun runAction(action: suspend () -> Unit) {
        if (!components.createController.storeRef.currentState().recording.isBusy() &&
            mutableState.value.photoCapture.playbackId == null
        ) {
            val job = actionJob
            if (job == null || !job.isActive) {
                // Before an action starts, the session start and auto capture are stopped so
                // neither competes with it.
                resumeAutoCapture = false
                sessionJob?.cancel()
                components.autoCapture.stop()
                actionJob = viewModelScope.launch(block = ActionRunner(this, action, null, 7.toByte()))
            }
        }
    }

    fun cameraPermissionStatus(): PermissionStatus {
        // 0 is PackageManager.PERMISSION_GRANTED; any other result is reported as Required.
        if (components.runtime.arSupport.context.checkSelfPermission("android.permission.CAMERA") == 0) {
            return PermissionStatus.Granted
        }
        return PermissionStatus.Required
    }

    /**
     * Applies only with the camera open, the timer usable, the settings changed and no action
     * running.
     */
    fun applyTimerSettings(settings: PanelState2) {
        if (cameraOpen) {
            val state = mutableState
            if (state.value.canUseTimer() && state.value.timer != settings) {
                val job = actionJob
                // Either the new settings or the current ones must be enabled, so disabling a
                // timer that is already off does nothing.
                if ((job == null || !job.isActive) && (settings.enabled || state.value.isTimerEnabled())) {
                    runAction(TimerSettingsAction(settings, this, null, 4.toByte()))
                }
            }
        }
    }

    /**
     * True only with the camera open, the session started and no action running.
     */
    fun canTriggerCapture(): Boolean {
        if (cameraOpen && !needsSessionStart) {
            val job = actionJob
            if (job == null || !job.isActive) {
                return true
            }
        }
        return false
    }

    /**
     * Falls back at most once, only in auto mode on the ArCore type with no review open and no
     * action running.
     */
    fun fallBackToTimer(reason: CameraStopReason) {
        val value = mutableState.value
        if (!arFallbackApplied && cameraOpen) {
            val job = actionJob
            if ((job == null || !job.isActive) && value.captureMode == CaptureType2.Auto &&
                value.captureType == CaptureType.ArCore && value.review == null
            ) {
                arFallbackApplied = true
                val photoCapture = value.photoCapture
                // Auto capture resumes later if it was active or showing playback at fallback
                // time.
                resumeAutoCapture = photoCapture.active || photoCapture.playbackId != null
                Logger2.log(5, "feature.scan", "AR runtime fallback:reason=" + reason + ",backend=Timer")
                startCaptureSession(false)
            }
        }
    }

    /**
     * The link is chosen from the create type's ordinal (0 to 2); the exit prompt is hidden before
     * the effect is emitted.
     */
    fun openTutorial() {
        val state = mutableState
        val url = when (state.value.createType.ordinal) {
            0 -> "https://tutorials.example/watch?v=capture-guide&index=1"
            1 -> "https://tutorials.example/watch?v=capture-guide&index=2"
            2 -> "https://tutorials.example/watch?v=capture-guide&index=3"
            else -> throw NoWhenBranchMatchedException()
        }
        state.update { it.copy(confirmExitVisible = false) }
        emitEffect(OpenTutorialUrl(url))
    }

    /**
     * Consumes the resume flag once AR is ready, then starts auto capture only if a capture may
     * fire and the backend is Timer.
     */
    fun resumeAutoCaptureIfReady() {
        if (resumeAutoCapture) {
            val state = mutableState
            if (state.value.isArReady()) {
                resumeAutoCapture = false
                if (canTriggerCapture() && state.value.backend == CaptureBackend.Timer) {
                    components.autoCapture.start()
                }
            }
        }
    }

    /**
     * Used after panels, prompts and reviews close, to start a session that was deferred while
     * they were open.
     */
    fun restartSessionIfPending() {
        if (needsSessionStart && screenVisible && cameraOpen) {
            startCaptureSession(false)
        }
    }

    /**
     * While recording, stopping shows the exit prompt and stops the recording; otherwise the stop
     * runs as a normal action.
     */
    fun requestStop() {
        if (components.createController.storeRef.currentState().recording.isBusy()) {
            mutableState.update { it.copy(confirmExitVisible = true) }
            components.createController.stopRecording()
            return
        }
        runAction(CaptureViewModelAction(this, null, 1.toByte()))
    }

    fun refreshCaptureStatus() {
        viewModelScope.launch(block = CaptureViewModelTask(this, null, 2.toByte()))
    }

    /**
     * Saves and uploads the draft only for Photo or ArCore captures holding at least 20 photos;
     * otherwise it shows the count panel.
     */
    suspend fun uploadCapturedPhotos() {
        val autoCapture = components.autoCapture
        val qualityChecker = components.qualityChecker
        autoCapture.stop()
        val state = mutableState
        val current = state.value
        val captureType = current.captureType
        if (captureType != CaptureType.Photo && captureType != CaptureType.ArCore) {
            return
        }
        val draft = qualityChecker.draft
        if (draft == null || draft.photos.isEmpty()) {
            val photoCapture = state.value.photoCapture
            // For example a count of 12 shows 8 photos still needed; coerceAtLeast keeps the
            // number at 0 when the count exceeds 20.
            state.update { it.copy(panel = DraftCountLimit((20 - photoCapture.count).coerceAtLeast(0))) }
            return
        }
        if (current.captureType == CaptureType.ArCore) {
            val arSession = current.arSession
            val activeDraft = qualityChecker.draft
            if (activeDraft != null) {
                val poseCache = qualityChecker.poseCache
                val key = activeDraft.key
                val frames = arSession.frames
                // Only frames that were actually captured, and their poses, are kept for the draft.
                val capturedIds = frames.filter { it.captured }.map { it.id }.toSet()
                val keptFrames = frames.filter { capturedIds.contains(it.id) }.map { ArFrame.copyOf(it, true) }
                val keptPoses = arSession.poses.filter { capturedIds.contains(it.frameId) }
                val snapshot = ArPoseSnapshot(keptFrames, keptPoses)
                val entries = poseCache.entries
                // A blank draft key or no kept frames removes any cached snapshot for that key
                // instead of storing an empty one.
                if (!key.isBlank() && !keptFrames.isEmpty()) {
                    entries.put(key, snapshot)
                } else {
                    entries.remove(key)
                }
            }
        }
        // For example a count of 19 shows 1 photo still needed and stops before saving.
        if (current.photoCapture.count < 20) {
            val photoCapture = state.value.photoCapture
            state.update { it.copy(panel = DraftCountLimit((20 - photoCapture.count).coerceAtLeast(0))) }
            return
        }
        // After a successful save, a pending result emits ReadyEvent instead of an upload request.
        if (qualityChecker.saveDraft()) {
            if (components.qualityChecker.hasPendingResult()) {
                emitEffect(ReadyEvent)
                return
            }
            emitEffect(UploadRequest(current.createType, draft.key, current.captureMode))
        }
    }
}
