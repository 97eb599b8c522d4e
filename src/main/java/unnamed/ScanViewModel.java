/*
 * Keeps the scan feature's upload-setup screen state as an immutable UploadSetupUiState in a
 * compare-and-set state cell. It turns each UiEvent given to reduce into either a direct copy of
 * that state or a call into helper objects built in the constructor. The constructor takes apart
 * the fields of a ScanUploadController and builds a cleanup coordinator, an AppSessionManager and
 * a second ScanUploadController. All of them share one DelegatingWrapper around this view model,
 * so they read and write the same state. Two SessionManager flows are collected in the view-model
 * scope from construction on, and onCleared cancels and clears the jobs those helpers hold. Most
 * handlers do nothing while the current state reports an upload in progress.
 */
package unnamed;

import java.util.List;

/**
 * State store for the upload-setup screen. Events go through reduce, and shouldLog controls which
 * of them are logged.
 */
public final class ScanViewModel extends BaseStateStore {
    /**
     * Assigned 0 once, in the static initializer below.
     */
    public static final int STABILITY;

    public final ImageLoader dispatchers;
    /**
     * Bundles the three helpers built in the constructor. reduce and onCleared reach the upload
     * controller, AppSessionManager, cleanup coordinator and shared wrapper through its
     * controller, sessionManager, cleaner and wrapper fields.
     */
    public final ConnectionConfigurant handlers;
    /**
     * Source of the sessionFlow config, the uiStateFlow session and the syncCount counter, all
     * read by the methods below.
     */
    public final SessionManager repository;
    /**
     * Job launched by updateSource for a LoadTask. A new one starts only when this is null or not
     * active. It is cancelled when a session starts and when a mode is switched off.
     */
    public TaskHandle uploadJob;

    static {
        STABILITY = 0;
    }

    /**
     * The controller argument serves only as a container of dependencies. Its fields are cast one
     * by one, so a field of the wrong type fails here with ClassCastException.
     */
    public ScanViewModel(SessionManager sessionManager, ImageLoader dispatcherProvider, ScanUploadController uploadController) {
        // Initial state: CreateType.Photo, empty strings, an empty preview, ScanState.None,
        // UploadStage.None, zero progress, an empty list and no pending dialog. The tag
        // "feature.scan" is also the tag of the cancel log line in reduce.
        super(new UploadSetupUiState(
                CreateType.Photo,
                "",
                MediaType2.Photo,
                MediaPreview.EMPTY,
                "",
                false,
                false,
                true,
                true,
                ModelQuality.High,
                ResolutionLevel.T4k,
                ModelType.Obj,
                ModelFormat.Ply,
                "0 MB",
                false,
                true,
                false,
                ScanState.None,
                false,
                false,
                false,
                UploadStage.None,
                0.0f,
                false,
                CollectionsUtil.EMPTY,
                null
        ), "feature.scan");
        // getClass on a null reference throws NullPointerException, so a null session manager or
        // loader fails before any field is assigned.
        sessionManager.getClass();
        dispatcherProvider.getClass();
        this.repository = sessionManager;
        this.dispatchers = dispatcherProvider;
        // A single wrapper around this view model is shared by every helper built below. They get
        // the live state through currentState() and reach stateFlow through its delegate, so their
        // writes land in this object's state.
        DelegatingWrapper delegatingWrapper = new DelegatingWrapper(this);
        CrashReporter crashReporter = (CrashReporter) uploadController.progressState;
        TypedHolder jobHolder = new TypedHolder(crashReporter);
        DraftRepository repository = (DraftRepository) uploadController.resultState;
        AuthApi eventEmitter = (AuthApi) uploadController.uiStateFlow;
        DraftSessionSource draftSessionSource = new DraftSessionSource(repository, eventEmitter);
        LocalUploadStore sessionStore = (LocalUploadStore) uploadController.owner;
        PhotoSessionCleaner photoCleaner = (PhotoSessionCleaner) uploadController.draftStore;
        MediaSaver uploadRefresher = (MediaSaver) uploadController.valueState;
        // Function reference to the method named invoke on the MediaSaver taken from valueState.
        // It is handed to the cleanup coordinator as its job starter.
        FunctionReference2 jobStarter = new FunctionReference2(2, uploadRefresher, MediaSaver.class, "invoke", "invoke(Lcom/altetra/feature/scan/impl/media/LocalUploadSessionManifest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 13);
        // Function reference to readUploadSetupManifest with the local upload store as receiver.
        // The Interpolator below pairs it with the draft session source.
        FunctionReference2 functionReference2 = new FunctionReference2(2, sessionStore, PageReducer.class, "readUploadSetupManifest", "readUploadSetupManifest(Lcom/altetra/feature/scan/impl/media/LocalUploadSessionStore;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1, (byte) 14);
        Interpolator exportReadyPredicate = new Interpolator(draftSessionSource, functionReference2, (byte) 14);
        ContentRepository uploadStateRepo = (ContentRepository) uploadController.statusFlow;
        // Takes the original controller itself. ActionStart later calls invoke on this provider to
        // get the config it checks for restriction.
        StateProvider currentUploadIds = new StateProvider(uploadController, (byte) 4);
        SessionManager sessionManagerRef = (SessionManager) uploadController.draftJob;
        // Zero-argument reference to requestDraftListRefresh on the SessionManager taken from
        // draftJob.
        DraftListRefresh savedSetupRepository = new DraftListRefresh(0, sessionManagerRef, SessionManager.class, "requestDraftListRefresh", "requestDraftListRefresh()V", 0, (byte) 2);
        AnalyticsTracker draftListRefreshTracker = (AnalyticsTracker) uploadController.offsetState;
        ConcurrentRegistry statsTracker = (ConcurrentRegistry) uploadController.stateListener;
        TaggedHolder setupScopeTracker = new TaggedHolder(statsTracker);
        // The cleanup coordinator receives the shared wrapper, the stores, both function
        // references and the job holder. It is also reachable from the AppSessionManager and from
        // handlers, so all of them use the same activeSessionTracker.
        UploadCleanupCoordinator uploadCleanupCoordinator = new UploadCleanupCoordinator(delegatingWrapper, sessionStore, photoCleaner, jobStarter, draftSessionSource, exportReadyPredicate, uploadStateRepo, currentUploadIds, savedSetupRepository, draftListRefreshTracker, setupScopeTracker, jobHolder);
        SessionStore localSessionStore = (SessionStore) uploadController.sessionSource;
        // resultState is read a second time here. It is the same field already cast to
        // DraftRepository for the draft session source above.
        DraftRepository draftRepository = (DraftRepository) uploadController.resultState;
        SessionManager sessionManager2 = (SessionManager) uploadController.draftJob;
        // Null checks on the two values just cast. A missing dependency throws here instead of
        // later inside a handler.
        draftRepository.getClass();
        sessionManager2.getClass();
        // The fields are filled after construction. The save, share, check, reset and submit
        // branches of reduce read ownerState, config and store from this object, so all five must
        // be set before any event arrives.
        AppSessionManager syncBootstrap = new AppSessionManager();
        syncBootstrap.ownerState = delegatingWrapper;
        syncBootstrap.config = uploadCleanupCoordinator;
        syncBootstrap.prefs = localSessionStore;
        syncBootstrap.dao = draftRepository;
        syncBootstrap.store = sessionManager2;
        DraftRepoHolder repositoryRef = (DraftRepoHolder) uploadController.resultFilter;
        CrashlyticsHolder sessionPhotoProvider = (CrashlyticsHolder) uploadController.ioDispatcher;
        SessionManager sessionManager3 = (SessionManager) uploadController.draftJob;
        AnalyticsTracker recoveryAttemptTracker = (AnalyticsTracker) uploadController.offsetState;
        // A new ScanUploadController built from parts of the argument. This new one, not the
        // argument, goes into handlers, and it is the one that gets startUpload, cancel handling
        // and onCleared cleanup.
        ScanUploadController controller = new ScanUploadController(delegatingWrapper, uploadCleanupCoordinator, syncBootstrap, repositoryRef, sessionPhotoProvider, sessionManager3, recoveryAttemptTracker, jobHolder);
        // Built last because it needs the wrapper and all three helpers created above.
        this.handlers = new ConnectionConfigurant(delegatingWrapper, uploadCleanupCoordinator, syncBootstrap, controller, (byte) 8);
        StateHolder session = sessionManager.sessionFlow;
        // Collects sessionFlow through a FlowWrapper. Each emission is handled by a lambda bound
        // to this view model. launchIn ties the collection to viewModelScope, so it stops when
        // that scope is cancelled.
        ValueStream debugSource = FlowOps.toFlowOf(new FlowWrapper(session, (byte) 12));
        SliderSnapLambda applySession = new SliderSnapLambda(this, null, (byte) 18);
        PageReducer.launchIn(new FlowBinding(debugSource, applySession, (byte) 2), ScopeFactory.viewModelScope(this));
        StateHolder uiFlow = sessionManager.uiStateFlow;
        ValueStream debugSource2 = FlowOps.toFlowOf(new FlowWrapper(uiFlow, (byte) 13));
        StateMachineCoroutine2 applyLastUploadResult = new StateMachineCoroutine2(this, null, (byte) 23);
        // A second collection of the same kind, this time on uiStateFlow, handled by a
        // state-machine coroutine bound to this view model.
        PageReducer.launchIn(new FlowBinding(debugSource2, applyLastUploadResult, (byte) 2), ScopeFactory.viewModelScope(this));
    }

    /**
     * Switches on the create type's ordinal. For ordinals 0 and 2 it returns a copy with checked
     * placed in a different boolean slot. For ordinal 1 it returns the state unchanged. Any other
     * ordinal goes to Unreachable.fail. updateSource calls it with false to switch the current
     * mode off.
     */
    public static UploadSetupUiState copyForMode(UploadSetupUiState uiState, boolean checked) {
        switch (uiState.createType.ordinal()) {
            case 0:
                return UploadSetupUiState.copy(uiState, null, null, null, null, null, checked, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, null, 67108831);
            case 1:
                return uiState;
            case 2:
                return UploadSetupUiState.copy(uiState, null, null, null, null, null, false, checked, false, false, null, null, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, null, 67108799);
            default:
                Unreachable.fail();
                return null;
        }
    }

    @Override
    public final void onCleared() {
        ConnectionConfigurant uploadController = this.handlers;
        ScanUploadController scanUploadController = (ScanUploadController) uploadController.controller;
        Cancellable cancellable = (TaskHandle) scanUploadController.draftJob;
        if (cancellable != null) {
            cancellable.cancel(null);
        }
        scanUploadController.draftJob = null;
        Cancellable cancellable2 = (TaskHandle) scanUploadController.uiStateFlow;
        if (cancellable2 != null) {
            cancellable2.cancel(null);
        }
        scanUploadController.uiStateFlow = null;
        // Clears the bookkeeping that ActionCancel fills in (the cancelled job and the stage at
        // cancel time), along with stateListener, which that branch compares against the running
        // job.
        scanUploadController.offsetState = null;
        scanUploadController.progressState = null;
        scanUploadController.stateListener = null;
        AppSessionManager repository = (AppSessionManager) uploadController.sessionManager;
        Cancellable cancellable3 = (TaskHandle) repository.dataSource;
        if (cancellable3 != null) {
            cancellable3.cancel(null);
        }
        repository.dataSource = null;
        UploadCleanupCoordinator communicator = (UploadCleanupCoordinator) uploadController.cleaner;
        communicator.sessionHolder = null;
        AutoSessionHolder sessionTracker = communicator.activeSessionTracker;
        // Raising the generation makes it differ from the generation inside any UploadSetupLoadKey
        // already given to a running session load.
        sessionTracker.generation += 1L;
        sessionTracker.current = null;
        Cancellable cancellable4 = communicator.fallbackAction;
        if (cancellable4 != null) {
            cancellable4.cancel(null);
        }
        communicator.fallbackAction = null;
        Cancellable cancellable5 = communicator.preCleanupAction;
        if (cancellable5 != null) {
            cancellable5.cancel(null);
        }
        communicator.preCleanupAction = null;
        KeyHandle cleanupWorkflow = communicator.cleanupWorkflow;
        Cancellable cancellable6 = (TaskHandle) cleanupWorkflow.job;
        if (cancellable6 != null) {
            cancellable6.cancel(null);
        }
        cleanupWorkflow.job = null;
        Cancellable cancellable7 = communicator.cleanupJob;
        if (cancellable7 != null) {
            cancellable7.cancel(null);
        }
        communicator.cleanupJob = null;
        Cancellable cancellable8 = communicator.cancelAction;
        if (cancellable8 != null) {
            cancellable8.cancel(null);
        }
        communicator.cancelAction = null;
    }

    @Override
    public final void reduce(Object event) {
        UiEvent e = (UiEvent) event;
        e.getClass();
        // Stage value written back when a session starts and when an upload is cancelled.
        UploadStage uploadStage = UploadStage.None;
        ConnectionConfigurant actionRunner = this.handlers;
        if (e instanceof SessionStarted) {
            SessionStarted sessionStarted = (SessionStarted) e;
            CreateType createType2 = sessionStarted.createType;
            String modelName = sessionStarted.modelName;
            String sessionId = sessionStarted.sessionId;
            CaptureType2 captureMode = sessionStarted.captureMode;
            // Cancels the updateSource load job first, even if the guard below then drops the
            // session start.
            Cancellable cancellable = this.uploadJob;
            if (cancellable != null) {
                cancellable.cancel(null);
            }
            actionRunner.getClass();
            createType2.getClass();
            modelName.getClass();
            sessionId.getClass();
            ScanUploadController uploadController = (ScanUploadController) actionRunner.controller;
            Cancellable currentJob = (TaskHandle) uploadController.uiStateFlow;
            // A new session starts only if the controller's upload job is absent or finished and
            // the state does not report an upload. Otherwise the event ends here, with only the
            // load job cancelled.
            if ((currentJob == null || currentJob.isCompleted()) && !((DelegatingWrapper) actionRunner.wrapper).currentState().isUploading()) {
                Cancellable cancellable2 = (TaskHandle) uploadController.draftJob;
                if (cancellable2 != null) {
                    cancellable2.cancel(null);
                }
                AppSessionManager repository = (AppSessionManager) actionRunner.sessionManager;
                Cancellable cancellable3 = (TaskHandle) repository.dataSource;
                if (cancellable3 != null) {
                    cancellable3.cancel(null);
                }
                repository.dataSource = null;
                UploadCleanupCoordinator communicator = (UploadCleanupCoordinator) actionRunner.cleaner;
                DelegatingWrapper stateStore = communicator.stateStore;
                BaseStateStore scanViewModel = (ScanViewModel) stateStore.delegate;
                // Checked again through the coordinator's own wrapper before any coordinator job
                // is touched.
                if (!stateStore.currentState().isUploading()) {
                    Cancellable cancellable4 = communicator.fallbackAction;
                    if (cancellable4 != null) {
                        cancellable4.cancel(null);
                    }
                    Cancellable cancellable5 = communicator.preCleanupAction;
                    if (cancellable5 != null) {
                        cancellable5.cancel(null);
                    }
                    Cancellable cancellable6 = (TaskHandle) communicator.cleanupWorkflow.job;
                    if (cancellable6 != null) {
                        cancellable6.cancel(null);
                    }
                    Cancellable cancellable7 = communicator.cleanupJob;
                    if (cancellable7 != null) {
                        cancellable7.cancel(null);
                    }
                    Cancellable cancellable8 = communicator.cancelAction;
                    if (cancellable8 != null) {
                        cancellable8.cancel(null);
                    }
                    AutoSessionHolder sessionTracker = communicator.activeSessionTracker;
                    // The current snapshot is saved before being cleared. It goes to the load
                    // continuation as lastSession, so the new load can still see the previous
                    // session.
                    UploadSetupSessionSnapshot lastSession = sessionTracker.current;
                    // The generation is raised and the new value captured. The key combines it
                    // with the session parameters, so each load gets its own key. For example,
                    // generation 4 becomes 5, and key 5 is stored as sessionHolder.
                    long newGeneration = sessionTracker.generation += 1L;
                    sessionTracker.current = null;
                    UploadSetupLoadKey key = new UploadSetupLoadKey(newGeneration, createType2, modelName, sessionId, captureMode);
                    communicator.sessionHolder = key;
                    communicator.lastValidationKey = null;
                    StateCell setupState = scanViewModel.stateFlow;
                    while (true) {
                        Object prev = setupState.getValue();
                        UploadSetupUiState config = (UploadSetupUiState) prev;
                        config.getClass();
                        // Reset copy for the new session: empty preview, ScanState.None, stage
                        // None, zero progress and an empty list.
                        if (setupState.compareAndSet(prev, UploadSetupUiState.copy(config, null, null, null, MediaPreview.EMPTY, null, false, false, false, false, null, null, null, null, null, false, true, false, ScanState.None, false, false, false, uploadStage, 0.0f, false, CollectionsUtil.EMPTY, null, 32759))) {
                            break;
                        }
                    }
                    SessionLoadObserver nextJob = new SessionLoadObserver(communicator, key, createType2);
                    // Launches the session load in the view model's scope with the observer and a
                    // continuation holding the key and the previous snapshot. The job is stored as
                    // fallbackAction so the next session start or onCleared can cancel it.
                    communicator.fallbackAction = AppUtils2.launchWithStartDefaults(ScopeFactory.viewModelScope(scanViewModel), nextJob, null, new UploadSessionLoadContinuation(communicator, key, lastSession, createType2, modelName, sessionId, captureMode, null), 2);
                    // The completion callback gets the same key, so it can tell whether its load
                    // is still the one sessionHolder refers to.
                    communicator.fallbackAction.invokeOnCompletion(new CompletionCallback(communicator, key, (byte) 20));
                    return;
                }
            }
            return;
        }
        // Alias for this view model's own state cell, used by the remaining branches instead of
        // going through the wrapper.
        StateCell state = this.stateFlow;
        if (e instanceof QueryChanged) {
            String query = ((QueryChanged) e).query;
            UploadSetupUiState currentSetupState = (UploadSetupUiState) state.getValue();
            if (!currentSetupState.isUploading()) {
                while (true) {
                    Object prev = state.getValue();
                    UploadSetupUiState config2 = (UploadSetupUiState) prev;
                    config2.getClass();
                    // The new query goes through StringUtils.truncate with a limit of 30 before it
                    // is stored. Only this slot changes, and nothing happens during an upload.
                    if (state.compareAndSet(prev, UploadSetupUiState.copy(config2, null, null, null, null, StringUtils.truncate(30, query), false, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, null, 67108847))) {
                        break;
                    }
                }
                return;
            }
            return;
        }
        if (e instanceof PhotoModeChanged) {
            boolean photoEnabled = ((PhotoModeChanged) e).enabled;
            // Photo-mode toggle. updateSource ignores it unless Photo is the current create type.
            updateSource(CreateType.Photo, photoEnabled);
            return;
        }
        if (e instanceof DataReceived) {
            // The received data is wrapped with the event and applied through updateState, not
            // through a compareAndSet loop here.
            updateState(new TaggedInvoker2(e, (byte) 23));
            return;
        }
        if (e.equals(Retry.INSTANCE)) {
            // Retry reruns the pending-dialog handling with loading true. ActionRefresh uses
            // false.
            setReady(true);
            return;
        }
        if (e instanceof ThreeDgsModeChanged) {
            boolean modelEnabled = ((ThreeDgsModeChanged) e).enabled;
            updateSource(CreateType.ThreeDgs, modelEnabled);
            return;
        }
        if (e instanceof Flag1Changed) {
            boolean saveEnabled = ((Flag1Changed) e).enabled;
            UploadSetupUiState currentSetupUiState = (UploadSetupUiState) state.getValue();
            if (!currentSetupUiState.isUploading()) {
                while (true) {
                    Object prev = state.getValue();
                    UploadSetupUiState config3 = (UploadSetupUiState) prev;
                    config3.getClass();
                    // Stores the new flag in its own boolean slot. During an upload the toggle is
                    // ignored.
                    if (state.compareAndSet(prev, UploadSetupUiState.copy(config3, null, null, null, null, null, false, false, saveEnabled, false, null, null, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, null, 67108735))) {
                        break;
                    }
                }
                return;
            }
            return;
        }
        if (e instanceof Flag2Changed) {
            boolean cancelEnabled = ((Flag2Changed) e).enabled;
            UploadSetupUiState currentSetupUiState2 = (UploadSetupUiState) state.getValue();
            if (!currentSetupUiState2.isUploading()) {
                while (true) {
                    Object prev = state.getValue();
                    UploadSetupUiState config4 = (UploadSetupUiState) prev;
                    config4.getClass();
                    if (state.compareAndSet(prev, UploadSetupUiState.copy(config4, null, null, null, null, null, false, false, false, cancelEnabled, null, null, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, null, 67108607))) {
                        break;
                    }
                }
                return;
            }
            return;
        }
        if (e instanceof QualityChanged) {
            ModelQuality modelQuality = ((QualityChanged) e).quality;
            UploadSetupUiState currentSetupUiState3 = (UploadSetupUiState) state.getValue();
            // Ultra quality is applied only when checkQuota returns false. When it returns true,
            // an upgrade request has already been dispatched and the choice is dropped. Any other
            // quality is stored without a quota check, for example High during no upload.
            if (!currentSetupUiState3.isUploading() && (modelQuality != ModelQuality.Ultra || !checkQuota(ScanGates.ULTRA_QUALITY))) {
                while (true) {
                    Object prev = state.getValue();
                    UploadSetupUiState config5 = (UploadSetupUiState) prev;
                    config5.getClass();
                    if (state.compareAndSet(prev, UploadSetupUiState.copy(config5, null, null, null, null, null, false, false, false, false, modelQuality, null, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, null, 67108351))) {
                        break;
                    }
                }
                return;
            }
            return;
        }
        if (e instanceof ResolutionChanged) {
            ResolutionLevel resolutionLevel = ((ResolutionChanged) e).resolution;
            UploadSetupUiState currentSetupUiState4 = (UploadSetupUiState) state.getValue();
            // Same gate as quality: T8k needs checkQuota to return false under the RESOLUTION_8K
            // gate, and other levels are stored directly.
            if (!currentSetupUiState4.isUploading() && (resolutionLevel != ResolutionLevel.T8k || !checkQuota(ScanGates.RESOLUTION_8K))) {
                while (true) {
                    Object prev = state.getValue();
                    UploadSetupUiState config6 = (UploadSetupUiState) prev;
                    config6.getClass();
                    if (state.compareAndSet(prev, UploadSetupUiState.copy(config6, null, null, null, null, null, false, false, false, false, null, resolutionLevel, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, null, 67107839))) {
                        break;
                    }
                }
                return;
            }
            return;
        }
        if (e instanceof ModelTypeChanged) {
            ModelType modelType = ((ModelTypeChanged) e).modelType;
            UploadSetupUiState currentSetupUiState5 = (UploadSetupUiState) state.getValue();
            if (!currentSetupUiState5.isUploading()) {
                while (true) {
                    Object prev = state.getValue();
                    UploadSetupUiState config7 = (UploadSetupUiState) prev;
                    config7.getClass();
                    if (state.compareAndSet(prev, UploadSetupUiState.copy(config7, null, null, null, null, null, false, false, false, false, null, null, modelType, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, null, 67106815))) {
                        break;
                    }
                }
                return;
            }
            return;
        }
        if (e instanceof ModelFormatChanged) {
            ModelFormat modelFormat = ((ModelFormatChanged) e).format;
            UploadSetupUiState currentSetupUiState6 = (UploadSetupUiState) state.getValue();
            if (!currentSetupUiState6.isUploading()) {
                while (true) {
                    Object prev = state.getValue();
                    UploadSetupUiState config8 = (UploadSetupUiState) prev;
                    config8.getClass();
                    if (state.compareAndSet(prev, UploadSetupUiState.copy(config8, null, null, null, null, null, false, false, false, false, null, null, null, modelFormat, null, false, false, false, null, false, false, false, null, 0.0f, false, null, null, 67104767))) {
                        break;
                    }
                }
                return;
            }
            return;
        }
        if (e.equals(ActionSubmit.INSTANCE)) {
            // Acts on the ordinal of the current stage. 0 does nothing. 2 asks the
            // AppSessionManager for photos with the current snapshot, which may be null. 1 opens a
            // confirmation. Any other value reaches Unreachable.fail.
            AppSessionManager controller = (AppSessionManager) actionRunner.sessionManager;
            AutoSessionHolder autoSessionHolder = ((UploadCleanupCoordinator) controller.config).activeSessionTracker;
            DelegatingWrapper stateStore2 = (DelegatingWrapper) controller.ownerState;
            int ordinal = stateStore2.currentState().stage.ordinal();
            if (ordinal == 0) {
                return;
            }
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Unreachable.fail();
                    return;
                }
                controller.onPhotoRequested(autoSessionHolder.current);
                return;
            }
            if (!stateStore2.currentState().isUploading()) {
                UploadSetupSessionSnapshot current = autoSessionHolder.current;
                ExportJob exportJob = current != null ? current.manifest : null;
                // The confirmation, UiTrue in the last object slot, is shown only when there is a
                // snapshot with a manifest, the state is enabled and the manifest is linked.
                if (exportJob != null && stateStore2.currentState().enabled && exportJob.linked) {
                    StateCell submitState = ((ScanViewModel) stateStore2.delegate).stateFlow;
                    while (true) {
                        Object prev = submitState.getValue();
                        UploadSetupUiState config9 = (UploadSetupUiState) prev;
                        config9.getClass();
                        if (submitState.compareAndSet(prev, UploadSetupUiState.copy(config9, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, UiTrue.INSTANCE, 33554431))) {
                            return;
                        }
                    }
                }
                return;
            }
            return;
        }
        if (e.equals(ActionStart.INSTANCE)) {
            UploadCleanupCoordinator coordinator = (UploadCleanupCoordinator) actionRunner.cleaner;
            KeyHandle keyHandle = coordinator.cleanupWorkflow;
            UploadSetupSessionSnapshot current2 = coordinator.activeSessionTracker.current;
            DelegatingWrapper stateStore3 = (DelegatingWrapper) keyHandle.wrapper;
            BaseStateStore baseStateStore = (ScanViewModel) stateStore3.delegate;
            Cancellable cancellable10 = (TaskHandle) keyHandle.job;
            // A start needs all of these: no running cleanup-workflow job, state not ready, not
            // uploading, not busy, enabled, and a current session snapshot.
            if ((cancellable10 == null || cancellable10.isCompleted()) && !stateStore3.currentState().ready && !stateStore3.currentState().isUploading() && !stateStore3.currentState().busy && current2 != null && stateStore3.currentState().enabled) {
                ExportJob exportJob2 = current2.manifest;
                Config2 config10 = (Config2) ((StateProvider) keyHandle.stateProvider).invoke();
                // A restricted config sends a UI effect instead of starting the job, and
                // keyHandle.job stays as it was.
                if (config10 != null && config10.isRestricted()) {
                    baseStateStore.dispatchAsync(new UiEffectUpdate(SaveModeResolver.INSTANCE));
                    return;
                } else {
                    // The job is stored on the key handle, so the completion check above blocks a
                    // second start until it ends.
                    keyHandle.job = AppUtils2.launchWithStartDefaults(ScopeFactory.viewModelScope(baseStateStore), null, null, new CleanupTask(keyHandle, exportJob2, current2, null, (byte) 0), 3);
                    return;
                }
            }
            return;
        }
        if (e.equals(ActionPause.INSTANCE)) {
            ((ScanUploadController) actionRunner.controller).startUpload(false);
            return;
        }
        if (e.equals(ActionCancel.INSTANCE)) {
            ScanUploadController uploadController2 = (ScanUploadController) actionRunner.controller;
            DelegatingWrapper stateStore4 = (DelegatingWrapper) uploadController2.owner;
            Cancellable cancellable11 = (TaskHandle) uploadController2.uiStateFlow;
            // Cancel does nothing when no upload job exists or it has already finished.
            if (cancellable11 == null || cancellable11.isCompleted()) {
                return;
            }
            // When stateListener holds the running job itself, the cancel is logged at level 3 and
            // ignored, as the log text says, because the server has committed.
            if (((CoroutineJob) uploadController2.stateListener) == cancellable11) {
                Logger2.log(3, "feature.scan", "cancelUpload ignored reason=server_committed");
                return;
            }
            // The job and its current stage are recorded before cancelling, so code that runs
            // after the cancel can see what was stopped and at which stage. onCleared clears both.
            uploadController2.offsetState = cancellable11;
            uploadController2.progressState = stateStore4.currentState().uploadStage;
            cancellable11.cancel(null);
            StateCell cancelState = ((ScanViewModel) stateStore4.delegate).stateFlow;
            while (true) {
                Object prev = cancelState.getValue();
                UploadSetupUiState config11 = (UploadSetupUiState) prev;
                config11.getClass();
                // After cancelling, the state gets stage None, progress 0.0 and a true flag in the
                // slot before the list.
                if (cancelState.compareAndSet(prev, UploadSetupUiState.copy(config11, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, uploadStage, 0.0f, true, null, null, 18874367))) {
                    return;
                }
            }
        } else if (e.equals(ActionPrepare.INSTANCE)) {
            UploadCleanupCoordinator coordinator2 = (UploadCleanupCoordinator) actionRunner.cleaner;
            DelegatingWrapper stateStore5 = coordinator2.stateStore;
            // Prepare is refused while uploading or while the state is locked.
            if (stateStore5.currentState().isUploading() || stateStore5.currentState().locked) {
                return;
            }
            Cancellable cancellable13 = coordinator2.cleanupJob;
            // Runs only when no delete job is active. Any earlier prepare job is cancelled before
            // the new one is stored, so at most one stays running.
            if (cancellable13 == null || !cancellable13.isActive()) {
                Cancellable cancellable14 = coordinator2.preCleanupAction;
                if (cancellable14 != null) {
                    cancellable14.cancel(null);
                }
                UploadSetupSessionSnapshot current3 = coordinator2.activeSessionTracker.current;
                if (current3 == null) {
                    return;
                }
                ExportJob exportJob3 = current3.manifest;
                coordinator2.preCleanupAction = AppUtils2.launchWithStartDefaults(ScopeFactory.viewModelScope((ScanViewModel) stateStore5.delegate), null, null, new EditTaskCoroutine(coordinator2, exportJob3, current3, null, (byte) 24), 3);
                return;
            }
            return;
        } else {
            if (e instanceof SelectIndex) {
                UploadCleanupCoordinator coordinator3 = (UploadCleanupCoordinator) actionRunner.cleaner;
                int selectedIndex = ((SelectIndex) e).index;
                DelegatingWrapper stateStore6 = coordinator3.stateStore;
                if (stateStore6.currentState().isUploading()) {
                    return;
                }
                UploadSetupSessionSnapshot current4 = coordinator3.activeSessionTracker.current;
                if (current4 == null) {
                    return;
                }
                ExportJob exportJob4 = current4.manifest;
                MediaType3 mediaType = exportJob4.mediaType;
                List files = exportJob4.files;
                // Only photo manifests with an index inside the file list open a dialog. With 3
                // files, index 3 or -1 does nothing.
                if (mediaType == MediaType3.Photo && selectedIndex >= 0 && selectedIndex < files.size()) {
                    // When a draft has a single file, deleting it means deleting everything, so
                    // index 0 with 1 file and save mode Draft gives DeleteAllConfirm(0). With 3
                    // files, index 1 gives DeletePhotoConfirm(1).
                    DeleteConfirm deleteConfirm = files.size() == 1 && SaveModeResolver.resolveSaveMode(exportJob4, current4.captureMode) == SourceKind.Draft ? new DeleteAllConfirm(selectedIndex) : new DeletePhotoConfirm(selectedIndex);
                    StateCell selectState = ((ScanViewModel) stateStore6.delegate).stateFlow;
                    while (true) {
                        Object prev = selectState.getValue();
                        UploadSetupUiState config12 = (UploadSetupUiState) prev;
                        config12.getClass();
                        if (selectState.compareAndSet(prev, UploadSetupUiState.copy(config12, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, deleteConfirm, 33554431))) {
                            return;
                        }
                    }
                }
                return;
            }
            if (e instanceof ActionIndexed) {
                UploadCleanupCoordinator coordinator4 = (UploadCleanupCoordinator) actionRunner.cleaner;
                int photoId = ((ActionIndexed) e).index;
                DelegatingWrapper stateStore7 = coordinator4.stateStore;
                // The delete is refused while uploading or while an earlier delete job is active.
                if (stateStore7.currentState().isUploading() || coordinator4.cleanupJob != null && coordinator4.cleanupJob.isActive()) {
                    return;
                }
                // The prepare job is cancelled even when the snapshot check below then returns
                // early.
                Cancellable cancellable15 = coordinator4.preCleanupAction;
                if (cancellable15 != null) {
                    cancellable15.cancel(null);
                }
                UploadSetupSessionSnapshot current5 = coordinator4.activeSessionTracker.current;
                if (current5 == null) {
                    return;
                }
                ExportJob exportJob5 = current5.manifest;
                if (exportJob5.mediaType == MediaType3.Photo && photoId >= 0 && photoId < exportJob5.files.size()) {
                    // Stored as cleanupJob, which the prepare branch and the next delete check to
                    // avoid overlapping deletes.
                    coordinator4.cleanupJob = AppUtils2.launchWithStartDefaults(ScopeFactory.viewModelScope((ScanViewModel) stateStore7.delegate), null, null, new DeletePhotoCoroutine(coordinator4, exportJob5, photoId, current5, null), 3);
                    return;
                }
                return;
            }
            // Save picks a single task: ResetTask when there is no snapshot, ReconcileTask when
            // the manifest source has no text, UploadTask when an upload is due, a pending-session
            // dialog for a linked video with a capture mode and a locked entitlement, and
            // ExportTask otherwise.
            if (e.equals(ActionSave.INSTANCE)) {
                AppSessionManager controller2 = (AppSessionManager) actionRunner.sessionManager;
                DelegatingWrapper stateStore8 = (DelegatingWrapper) controller2.ownerState;
                if (!stateStore8.currentState().isUploading()) {
                    UploadSetupSessionSnapshot current6 = ((UploadCleanupCoordinator) controller2.config).activeSessionTracker.current;
                    if (current6 == null) {
                        controller2.startCollecting(new ResetTask(controller2, null, (byte) 14));
                        return;
                    }
                    CaptureType2 captureMode2 = current6.captureMode;
                    ExportJob exportJob6 = current6.manifest;
                    exportJob6.getClass();
                    Entitlement entitlement = exportJob6.settings;
                    MediaType3 mediaType4 = exportJob6.mediaType;
                    boolean linked = exportJob6.linked;
                    if (!StringUtils.hasText(exportJob6.source.value)) {
                        controller2.startCollecting(new ReconcileTask(controller2, current6, null));
                        return;
                    }
                    boolean shouldUploadSaveResult = SessionRules.shouldUpload(exportJob6, (Config2) ((SessionManager) controller2.store).sessionFlow.state.getValue());
                    // The video exclusion is checked before the upload. For example, a linked
                    // video with a capture mode and a locked entitlement never uploads here, even
                    // when shouldUpload is true. It shows the pending dialog below instead.
                    if (shouldUploadSaveResult && !(linked && mediaType4 == MediaType3.Video && captureMode2 != null && !entitlement.unlocked)) {
                        controller2.startCollecting(new UploadTask(controller2, current6, null, (byte) 5));
                        return;
                    }
                    if (linked && mediaType4 == MediaType3.Video && captureMode2 != null && !entitlement.unlocked) {
                        StateCell saveState = ((ScanViewModel) stateStore8.delegate).stateFlow;
                        while (true) {
                            Object prev = saveState.getValue();
                            UploadSetupUiState config13 = (UploadSetupUiState) prev;
                            config13.getClass();
                            if (saveState.compareAndSet(prev, UploadSetupUiState.copy(config13, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, SessionPendingState.INSTANCE, 33554431))) {
                                return;
                            }
                        }
                    } else {
                        controller2.startCollecting(new ExportTask(controller2, current6, null, (byte) 2));
                        return;
                    }
                } else {
                    return;
                }
            } else {
                if (e.equals(ActionShare.INSTANCE)) {
                    AppSessionManager controller3 = (AppSessionManager) actionRunner.sessionManager;
                    DelegatingWrapper stateStore9 = (DelegatingWrapper) controller3.ownerState;
                    // The session id is read before the state copy, so the task gets the value
                    // from before the update.
                    String sessionId2 = stateStore9.currentState().sessionId;
                    UploadSetupSessionSnapshot current7 = ((UploadCleanupCoordinator) controller3.config).activeSessionTracker.current;
                    StateCell shareState = ((ScanViewModel) stateStore9.delegate).stateFlow;
                    while (true) {
                        Object prev = shareState.getValue();
                        UploadSetupUiState config14 = (UploadSetupUiState) prev;
                        config14.getClass();
                        if (shareState.compareAndSet(prev, UploadSetupUiState.copy(config14, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, null, 33554431))) {
                            // The task starts only after the compareAndSet succeeds. The snapshot
                            // passed may be null.
                            controller3.startCollecting(new UploadTask(current7, controller3, sessionId2, null, (byte) 4));
                            return;
                        }
                    }
                } else if (e.equals(ActionCheck.INSTANCE)) {
                    AppSessionManager controller4 = (AppSessionManager) actionRunner.sessionManager;
                    DelegatingWrapper stateStore10 = (DelegatingWrapper) controller4.ownerState;
                    UploadSetupSessionSnapshot current8 = ((UploadCleanupCoordinator) controller4.config).activeSessionTracker.current;
                    if (current8 == null) {
                        return;
                    }
                    // The state before this event is captured and handed to the task together with
                    // the eligible config.
                    UploadSetupUiState previousState = stateStore10.currentState();
                    Config2 config15 = (Config2) ((SessionManager) controller4.store).sessionFlow.state.getValue();
                    // Only a non-null config that SessionRules accepts starts the task. Otherwise
                    // the state is only copied.
                    if (config15 != null && SessionRules.isEligible(config15)) {
                        controller4.startCollecting(new ScanStateTask(controller4, current8, previousState, config15, null));
                        return;
                    }
                    StateCell checkState = ((ScanViewModel) stateStore10.delegate).stateFlow;
                    while (true) {
                        Object prev = checkState.getValue();
                        UploadSetupUiState config16 = (UploadSetupUiState) prev;
                        config16.getClass();
                        if (checkState.compareAndSet(prev, UploadSetupUiState.copy(config16, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, null, 33554431))) {
                            return;
                        }
                    }
                } else if (e.equals(ActionReset.INSTANCE)) {
                    AppSessionManager controller5 = (AppSessionManager) actionRunner.sessionManager;
                    DelegatingWrapper stateStore11 = (DelegatingWrapper) controller5.ownerState;
                    // Reset does nothing at all while uploading. Otherwise the state copy is
                    // always applied, before any snapshot check.
                    if (!stateStore11.currentState().isUploading()) {
                        StateCell resetState = ((ScanViewModel) stateStore11.delegate).stateFlow;
                        while (true) {
                            Object prev = resetState.getValue();
                            UploadSetupUiState config17 = (UploadSetupUiState) prev;
                            config17.getClass();
                            if (resetState.compareAndSet(prev, UploadSetupUiState.copy(config17, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, null, 33554431))) {
                                break;
                            }
                        }
                        UploadSetupSessionSnapshot current9 = ((UploadCleanupCoordinator) controller5.config).activeSessionTracker.current;
                        if (current9 == null) {
                            return;
                        }
                        ExportJob exportJob7 = current9.manifest;
                        Config2 config18 = (Config2) ((SessionManager) controller5.store).sessionFlow.state.getValue();
                        CaptureType2 captureMode3 = current9.captureMode;
                        exportJob7.getClass();
                        // Photos are requested again only for a photo manifest that is complete or
                        // export-ready for the current config and capture mode.
                        if (exportJob7.mediaType == MediaType3.Photo && (PageReducer.isPhotoComplete(exportJob7) || PageReducer.isExportReady(exportJob7, config18, captureMode3))) {
                            controller5.onPhotoRequested(current9);
                        }
                        return;
                    }
                } else if (e.equals(ActionRefresh.INSTANCE)) {
                    UploadSetupUiState currentSetupState2 = (UploadSetupUiState) state.getValue();
                    // When the pending dialog is a PendingDialog, it goes through setReady with
                    // false. Any other dialog, or none, gets the state copy.
                    if (currentSetupState2.pendingDialog instanceof PendingDialog) {
                        setReady(false);
                        return;
                    }
                    while (true) {
                        Object prev = state.getValue();
                        UploadSetupUiState config19 = (UploadSetupUiState) prev;
                        config19.getClass();
                        if (state.compareAndSet(prev, UploadSetupUiState.copy(config19, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, null, 33554431))) {
                            return;
                        }
                    }
                } else {
                    // ActionProceed is the last known event. Anything that reaches this point
                    // without matching it fails.
                    if (!e.equals(ActionProceed.INSTANCE)) {
                        Unreachable.fail();
                        return;
                    }
                    while (true) {
                        Object prev = state.getValue();
                        UploadSetupUiState config20 = (UploadSetupUiState) prev;
                        config20.getClass();
                        if (state.compareAndSet(prev, UploadSetupUiState.copy(config20, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, null, 33554431))) {
                            break;
                        }
                    }
                    StateCell syncCount = this.repository.syncCount;
                    long previous = ((Number) syncCount.getValue()).longValue();
                    // Raises the shared sync counter by one, from 4 to 5 for example, after the
                    // state copy and before the dismiss effect.
                    syncCount.update(null, Long.valueOf(previous + 1));
                    dispatchAsync(UiEffectDismiss.INSTANCE);
                }
            }
        }
    }

    @Override
    public final boolean shouldLog(Object event) {
        UiEvent e = (UiEvent) event;
        e.getClass();
        return !(e instanceof QueryChanged);
    }

    /**
     * Returns the id only when uiStateFlow holds a SessionWrapper whose config is not null. Any
     * other value, or a null config, gives null.
     */
    public final Long currentSessionId() {
        Object state = this.repository.uiStateFlow.state.getValue();
        SessionWrapper sessionWrapper = state instanceof SessionWrapper ? (SessionWrapper) state : null;
        if (sessionWrapper != null) {
            Config2 sessionState = sessionWrapper.config;
            if (sessionState != null) {
                return sessionState.id;
            }
        }
        return null;
    }

    /**
     * Acts only when the pending dialog is a PendingDialog. If its account id matches the current
     * session id and its create type matches the state's, it optionally starts a session task and
     * then applies the source change. On a mismatch it only copies the state.
     */
    public final void setReady(boolean loading) {
        StateCell setupState = this.stateFlow;
        UploadSetupUiState currentSetupState = (UploadSetupUiState) setupState.getValue();
        PendingDialog currentDialog = currentSetupState.pendingDialog instanceof PendingDialog ? (PendingDialog) currentSetupState.pendingDialog : null;
        if (currentDialog != null) {
            if (Equality.areEqual(currentDialog.accountId, currentSessionId()) && currentDialog.createType == ((UploadSetupUiState) setupState.getValue()).createType) {
                if (currentDialog.needsSync) {
                    // The create-session task starts only when the dialog asks for a sync. The
                    // source change below is applied either way.
                    AppUtils2.launchWithStartDefaults(ScopeFactory.viewModelScope(this), null, null, new CreateSessionTask(this, currentDialog, null, (byte) 10), 3);
                }
                updateState(new SourceChange(this, loading));
                return;
            }
            Object state;
            UploadSetupUiState currentSetupState2;
            do {
                state = setupState.getValue();
                currentSetupState2 = (UploadSetupUiState) state;
                currentSetupState2.getClass();
            } while (!setupState.compareAndSet(state, UploadSetupUiState.copy(currentSetupState2, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, null, 0.0f, false, null, null, 33554431)));
        }
    }

    /**
     * Returns true after dispatching an upgrade request when AppUtil2 returns a requirement for
     * this gate and the current config. Otherwise returns false, and the caller applies the
     * setting.
     */
    public final boolean checkQuota(ScanSubscriptionGate targetGate) {
        UpgradeRequirement requirement = AppUtil2.newRequestIfAllowed(targetGate, (Config2) this.repository.sessionFlow.state.getValue());
        if (requirement != null) {
            dispatchAsync(new RequestSubscriptionUpgrade(requirement.target));
            return true;
        }
        if (requirement == null) {
            return false;
        }
        Unreachable.fail();
        return false;
    }

    public final void updateSource(CreateType targetSource, boolean loading) {
        boolean checked;
        StateCell setupState = this.stateFlow;
        UploadSetupUiState currentSetupUiState = (UploadSetupUiState) setupState.getValue();
        // The toggle counts only when the state is enabled, unlocked, not uploading, free of any
        // pending dialog, and its create type equals the target. Toggling a mode that is not
        // current does nothing.
        if (!currentSetupUiState.enabled || currentSetupUiState.locked || currentSetupUiState.isUploading() || currentSetupUiState.pendingDialog != null || currentSetupUiState.createType != targetSource) {
            return;
        }
        // checked is the mode's current flag: saveEnabled for ordinal 0 and cancelEnabled for
        // ordinal 2. Ordinal 1 has no toggle and returns.
        switch (targetSource.ordinal()) {
            case 0:
                checked = currentSetupUiState.saveEnabled;
                break;
            case 1:
                return;
            case 2:
                checked = currentSetupUiState.cancelEnabled;
                break;
            default:
                Unreachable.fail();
                return;
        }
        // Turning off cancels any load and clears the flag through copyForMode. Turning on starts
        // a LoadTask only when the flag is still off and no load is active. Turning on an already
        // checked mode does nothing.
        if (!loading) {
            Cancellable cancellable = this.uploadJob;
            if (cancellable != null) {
                cancellable.cancel(null);
            }
            while (true) {
                Object prev = setupState.getValue();
                UploadSetupUiState curr = (UploadSetupUiState) prev;
                curr.getClass();
                if (setupState.compareAndSet(prev, copyForMode(curr, false))) {
                    return;
                }
            }
        } else if (!checked) {
            Cancellable cancellable2 = this.uploadJob;
            if (cancellable2 == null || !cancellable2.isActive()) {
                Long currentSessionId = currentSessionId();
                // The session id is taken when the load starts, and the task also gets the state
                // snapshot read at the top of this method.
                this.uploadJob = AppUtils2.launchWithStartDefaults(ScopeFactory.viewModelScope(this), null, null, new LoadTask(this, currentSessionId, targetSource, currentSetupUiState, null), 3);
            }
        }
    }
}
