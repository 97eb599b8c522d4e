/*
 * Holds thirteen untyped slots whose meaning depends on which of four constructors filled them:
 * graph providers keyed by index, upload sources for a scan screen, a flat set of thirteen
 * sources, or an anchored drag state. The drag methods (drag, dragTo, findSnapTarget,
 * newOffsetForDelta, offset) cast the slots to the types the last constructor stores. The upload
 * methods (startUpload, reportUploadResult, getUploadPhaseName) cast them to the types the
 * eight-argument constructor stores, so an instance only works with the methods that match its
 * constructor. startUpload also writes back into the var slots, keeping its launched jobs there
 * between calls.
 */
package unnamed

import com.jalsalix.app.R

/**
 * Shared holder whose slots are filled differently by each constructor: as a set of
 * lazily created providers, as the scan upload controller, or as an anchored drag state.
 */
class ScanUploadController {
    /**
     * Its type depends on the constructor: a GraphModule, a ScanScreen, a ScanSource or a
     * ThresholdFunction.
     */
    @JvmField val owner: Any?
    @JvmField val uploadStateHolder: Any?
    @JvmField val draftStore: Any?
    @JvmField val validator: Any?
    @JvmField val dragMutex: Any?
    @JvmField val appManager: Any?
    @JvmField val valueState: Any?
    @JvmField val resultState: Any?
    @JvmField var uiStateFlow: Any? = null
    @JvmField var draftJob: Any? = null
    @JvmField var offsetState: Any? = null
    @JvmField var progressState: Any? = null
    @JvmField var stateListener: Any? = null

    /**
     * Each slot wraps a GraphProvider built over the same two graphs and this holder; only the
     * integer index (0 to 11, each used once) tells them apart. The indices are not in field
     * order, so moving one to another slot changes what that slot provides.
     */
    constructor(appGraph: AppGraph, activityGraph: ActivityGraph, module: GraphModule) {
        this.owner = module
        uploadStateHolder = ScopedProvider.of(GraphProvider(appGraph, activityGraph, this, 1, 0.toByte()))
        draftStore = ScopedProvider.of(GraphProvider(appGraph, activityGraph, this, 2, 0.toByte()))
        validator = ScopedProvider.of(GraphProvider(appGraph, activityGraph, this, 7, 0.toByte()))
        dragMutex = ScopedProvider.of(GraphProvider(appGraph, activityGraph, this, 8, 0.toByte()))
        appManager = ScopedProvider.of(GraphProvider(appGraph, activityGraph, this, 6, 0.toByte()))
        valueState = ScopedProvider.of(GraphProvider(appGraph, activityGraph, this, 9, 0.toByte()))
        resultState = ScopedProvider.of(GraphProvider(appGraph, activityGraph, this, 5, 0.toByte()))
        this.uiStateFlow = ScopedProvider.of(GraphProvider(appGraph, activityGraph, this, 11, 0.toByte()))
        draftJob = ScopedProvider.of(GraphProvider(appGraph, activityGraph, this, 10, 0.toByte()))
        this.offsetState = ScopedProvider.of(GraphProvider(appGraph, activityGraph, this, 4, 0.toByte()))
        progressState = ScopedProvider.of(GraphProvider(appGraph, activityGraph, this, 3, 0.toByte()))
        stateListener = ScopedProvider.of(GraphProvider(appGraph, activityGraph, this, 0, 0.toByte()))
    }

    /**
     * Fills only the eight val slots. A null uiStateFlow or draftJob is what startUpload reads as
     * "no job launched yet".
     */
    constructor(
        screen: ScanScreen,
        sessionHolder: ScanSessionHolder,
        draftSource: DraftSource,
        modelSource: ModelSource,
        uploadSource: UploadSource,
        accountRepository: AccountRepository,
        tracker: AnalyticsTracker,
        fileSource: FileSource
    ) {
        this.owner = screen
        this.uploadStateHolder = sessionHolder
        this.draftStore = draftSource
        this.validator = modelSource
        this.dragMutex = uploadSource
        this.appManager = accountRepository
        this.valueState = tracker
        this.resultState = fileSource
    }

    /**
     * Stores the thirteen sources one per slot in declaration order, var slots included.
     */
    constructor(
        scanSource: ScanSource,
        mediaSource: MediaSource,
        contentSource: ContentSource,
        modelSource: ModelSource,
        uploadSource: UploadSource,
        settingsSource: SettingsSource,
        preferenceSource: PreferenceSource,
        exportSource: ExportSource,
        gallerySource: GallerySource,
        accountRepository: AccountRepository,
        tracker: AnalyticsTracker,
        eventSource: EventSource,
        authSource: AuthSource
    ) {
        this.owner = scanSource
        this.uploadStateHolder = mediaSource
        this.draftStore = contentSource
        this.validator = modelSource
        this.dragMutex = uploadSource
        this.appManager = settingsSource
        this.valueState = preferenceSource
        this.resultState = exportSource
        this.uiStateFlow = gallerySource
        this.draftJob = accountRepository
        this.offsetState = tracker
        this.progressState = eventSource
        this.stateListener = authSource
    }

    /**
     * Sets up the anchored drag state. The two threshold functions, the animation spec and the
     * confirm callback go into the first four slots; the rest hold the drag mutex, a drag scope,
     * the current value, the offset, the drag target and the anchor set.
     */
    constructor(
        initialValue: PanelPosition,
        positionalThreshold: ThresholdFunction,
        velocityThreshold: NumberSupplier,
        animationSpec: MotionSpec,
        confirmValueChange: ObjectFunction
    ) {
        this.owner = positionalThreshold
        this.uploadStateHolder = velocityThreshold
        this.draftStore = animationSpec
        this.validator = confirmValueChange
        dragMutex = DragMutex()
        appManager = DragScopeImpl(this)
        this.valueState = StateFactory.create(initialValue)
        draftJob = DerivedStateFactory.derive(AnchorDerivation(this, 0.toByte()))
        DerivedStateFactory.derive(AnchorDerivation(this, 1.toByte()))
        // NaN marks an offset not set yet: the offset getter reports it as an error, and
        // newOffsetForDelta treats it as 0.
        offsetState = FloatCell(Float.NaN)
        IndexHolder(0)
        SnapshotAccess.current().refresh()
        progressState = FloatCell(0.0f)
        resultState = StateFactory.create(null)
        // Starts with an empty anchor mapping, so positions has no entries until it is replaced.
        uiStateFlow = StateFactory.create(UiState(EmptyMapping.INSTANCE))
        stateListener = DraggableHandle(this)
    }

    /**
     * Runs the block under the drag mutex at the given priority. The finally block settles the
     * value even when the block throws or is cancelled.
     */
    suspend fun drag(priority: DragPriority, block: DragBlock) {
        try {
            val mutex = dragMutex as DragMutex
            ScopeRunner.runScoped(MutexTask(priority, mutex, ControllerTask(this, block, null, 0.toByte()), null, 2.toByte()))
        } finally {
            // Settle on the closest anchor when the drag has ended near it.
            val cell = offsetState as FloatCell
            // Settles only when the offset is within 0.5 of the closest anchor and the confirm
            // callback in validator accepts it. For example, offset 99.7 with an anchor at 100
            // gives 0.3, so the value becomes that anchor; offset 99.0 gives 1.0 and leaves it
            // unchanged.
            val closest = getUiState().closest(cell.read())
            if (closest != null && Math.abs(cell.read() - getUiState().positionOf(closest)) <= 0.5f &&
                (validator as ObjectFunction).invoke(closest) as Boolean
            ) {
                setValueState(closest)
            }
        }
    }

    /**
     * Animates only toward a key present in the anchor map. Any other target is written straight
     * into the value state without running the block or touching the mutex.
     */
    suspend fun dragTo(targetValue: Any?, priority: DragPriority, block: TargetDragBlock) {
        if (getUiState().positions.containsKey(targetValue)) {
            try {
                val mutex = dragMutex as DragMutex
                ScopeRunner.runScoped(MutexTask(priority, mutex, TargetTask(this, targetValue, block, null, 0.toByte()), null, 2.toByte()))
            } finally {
                // Clears the drag target held in resultState before settling, the same way drag
                // does.
                setResultState(null)
                val cell = offsetState as FloatCell
                val closest = getUiState().closest(cell.read())
                if (closest != null && Math.abs(cell.read() - getUiState().positionOf(closest)) <= 0.5f &&
                    (validator as ObjectFunction).invoke(closest) as Boolean
                ) {
                    setValueState(closest)
                }
            }
            return
        }
        setValueState(targetValue)
    }

    /**
     * Builds a commit log entry and an ordered list of six publish steps, then hands both to a
     * StepRunner on the worker dispatcher. The StepFinisher receives the progress token, the log
     * entry and the scan.
     */
    suspend fun commitDraftAndPublish(
        session: ScanSession,
        scan: ScanRecord,
        result: SaveResult,
        modelSession: ModelSession,
        token: ProgressToken
    ) {
        val outcome = result.outcome
        val kind = outcome.kind
        val keyFrameCount: Int = outcome.keyFrameCount
        // The sixth field records whether a model name was entered, meaning the name is not blank.
        val entry = CommitLogEntry(
            LogValue.of("post_commit"),
            LogValue.of(scan.captureKind.name),
            LogValue.of(kind.name),
            LogValue.of(scan.reconstructionType.name),
            scan.flagged,
            !TextUtil.isBlank(scan.naming.modelName),
            keyFrameCount
        )
        // The steps go in this order: track success, delete the legacy draft, delete the session,
        // refresh the draft list, refresh the model list, publish success. Each step carries its
        // own task object, with the scan, session, result or model session it needs.
        val steps = arrayOf(
            PublishStep(PublishStepType.TrackSuccess, ResultTask(this, modelSession, result, null, 2.toByte())),
            PublishStep(PublishStepType.DeleteLegacyDraft, ControllerTask(this, scan, null, 16.toByte())),
            PublishStep(PublishStepType.DeleteSession, ControllerTask(this, session, null, 17.toByte())),
            PublishStep(PublishStepType.RefreshDraftList, RefreshTask(this, null, 4.toByte())),
            PublishStep(PublishStepType.RefreshModelList, ControllerTask(this, result, null, 18.toByte())),
            PublishStep(PublishStepType.PublishSuccess, PublishTask(this, scan, result, modelSession, null))
        )
        val list = CollectionUtil.immutableList(steps)
        val finisher = StepFinisher(this, token, entry, scan, 13.toByte())
        CommonCalls.runOn(DispatcherPool.worker, StepRunner(list, finisher, null, 21.toByte()))
    }

    /**
     * Chooses the anchor to settle on after a drag ends. It returns currentValue when the offset
     * has not moved off the start anchor, or when currentValue has a NaN position.
     */
    fun findSnapTarget(offset: Float, velocity: Float, currentValue: Any?): Any? {
        val threshold = owner as ThresholdFunction
        val state = getUiState()
        val startPosition = state.positionOf(currentValue)
        // The minimum fling velocity is read from the supplier on each call, not cached.
        val minVelocity = ((uploadStateHolder as NumberSupplier).invoke() as Number).toFloat()
        if (startPosition != offset && !startPosition.isNaN()) {
            // Moving upward: a fling at or above minVelocity jumps to the next anchor above the
            // offset. Otherwise the threshold over the gap decides. Example: start 0, upper anchor
            // 100, threshold 50. Offset 60 is not below 50, so upper is returned; offset 40 stays
            // at currentValue.
            if (startPosition < offset) {
                if (velocity >= minVelocity) {
                    // The !! throws when no anchor exists in the drag direction.
                    return state.closestInDirection(offset, true)!!
                }
                val upper = state.closestInDirection(offset, true)!!
                val distance = Math.abs(state.positionOf(upper) - startPosition)
                if (!(offset < Math.abs(Math.abs((threshold.invoke(distance) as Number).toFloat()) + startPosition))) {
                    return upper
                }
            } else {
                // Moving downward mirrors the upward case. Example: start 100, lower anchor 0,
                // threshold 50, so limit = |100 - 50| = 50; offset 40 is not above 50, so lower is
                // returned, while offset 70 stays put.
                if (velocity <= -minVelocity) {
                    return state.closestInDirection(offset, false)!!
                }
                val lower = state.closestInDirection(offset, false)!!
                val distance = Math.abs(startPosition - state.positionOf(lower))
                val limit = Math.abs(startPosition - Math.abs((threshold.invoke(distance) as Number).toFloat()))
                // Negative offsets compare by magnitude. Example: start 0, lower anchor -100,
                // threshold 50, so limit is 50; offset -60 has magnitude at least 50, so lower is
                // returned, while offset -30 stays.
                if (if (offset < 0.0f) !(Math.abs(offset) < limit) else !(offset > limit)) {
                    return lower
                }
            }
        }
        return currentValue
    }

    /**
     * Reads the current anchor set; the cast only succeeds on an instance built by the drag-state
     * constructor.
     */
    fun getUiState(): UiState {
        return (uiStateFlow as StateBox).getValue() as UiState
    }

    /**
     * Adds delta to the offset, counting an unset (NaN) offset as 0, then clamps the sum between
     * the smallest and largest anchor positions. Example: offset 30, delta 100, anchors at 0 and
     * 100 gives 130, clamped to 100.
     */
    fun newOffsetForDelta(delta: Float): Float {
        val cell = offsetState as FloatCell
        val target = (if (cell.read().isNaN()) 0.0f else cell.read()) + delta
        val minPosition = getUiState().minPosition()
        val iterator = getUiState().positions.values.iterator()
        // The largest position is found with a manual scan. An empty map yields null, and the
        // upper bound then becomes NaN.
        val maxPosition: Float?
        if (!iterator.hasNext()) {
            maxPosition = null
        } else {
            var floatValue = (iterator.next() as Number).toFloat()
            while (iterator.hasNext()) {
                floatValue = Math.max(floatValue, (iterator.next() as Number).toFloat())
            }
            maxPosition = floatValue
        }
        return FloatRanges.clamp(target, minPosition, maxPosition ?: Float.NaN)
    }

    /**
     * Only valid after the offset has been set. An unset offset is reported through
     * Failures.illegalState, and 0.0f is returned if that call returns.
     */
    val offset: Float
        get() {
            val cell = offsetState as FloatCell
            if (!cell.read().isNaN()) {
                return cell.read()
            }
            Failures.illegalState("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
            return 0.0f
        }

    fun setValueState(value: Any?) {
        (valueState as StateBox).setValue(value)
    }

    fun setResultState(value: Any?) {
        (resultState as StateBox).setValue(value)
    }

    /**
     * Does nothing while a previous direct-upload job stored in uiStateFlow is still running or
     * the screen state is locked. This keeps one direct upload in flight at a time.
     */
    fun startUpload(forceDirect: Boolean) {
        val account = appManager as AccountRepository
        val screen = owner as ScanScreen
        val viewModel = screen.viewModel as ScanViewModel
        val runningJob = uiStateFlow as LaunchedJob?
        if ((runningJob == null || runningJob.isCompleted) && !screen.currentState().isLocked()) {
            val session = (uploadStateHolder as ScanSessionHolder).state.activeSession
            if (session != null && screen.currentState().sessionReady) {
                val scan = session.scan
                val captureKind = scan.captureKind
                val photos = scan.photos
                // Photo scans need at least 20 photos. With fewer, the block is logged and a
                // minimum-photo-count notice is written into the view model's UI state.
                if (captureKind == CaptureKind.Photo && photos.size < 20) {
                    Logger2.write(
                        3, "feature.scan",
                        "startUpload blocked reason=minimum_photo_count," + ScanDescriber.describe(scan) +
                            ",photoCount=" + photos.size + ",minPhotoCount=20"
                    )
                    val stream = viewModel.uiState
                    // A compare-and-swap retry loop: it rereads the state and retries until no
                    // other writer changed it between the read and the swap, so concurrent updates
                    // are not lost.
                    do {
                        val current = stream.getValue()
                        val state = current as UploadState
                    } while (!stream.trySwap(
                            current,
                            UploadState.copyWith(
                                state, null, null, null, null, null, false, false, false, false, null, null, null,
                                null, null, false, false, false, null, false, false, false, null, 0.0f, false, null,
                                MinimumPhotoCountNotice.INSTANCE, 33554431
                            )
                        )
                    )
                    return
                }
                // Model names with emoji are rejected with a toast before any job is launched.
                if (PasswordPolicy.containsEmoji(screen.currentState().modelName)) {
                    Logger2.write(3, "feature.scan", "startUpload blocked reason=model_name_contains_emoji,${ScanDescriber.describe(scan)}")
                    viewModel.emitEffect(ShowToastByResId(R.string.common_emoji_unsupported_message))
                    return
                }
                val captureMode = session.captureMode
                // Resolved mode 0 offers the draft-upload payload, modes 1 and 2 upload directly
                // with no payload, and any other ordinal raises.
                val ordinal = UploadModeResolver.resolve(scan, captureMode).ordinal
                val payload: LinkPayload?
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        WhenFailure.raise()
                        return
                    }
                    payload = null
                } else {
                    payload = LinkPayload.DraftUpload
                }
                val start = StartPolicy.LAZY
                // The draft path is taken only when forceDirect is false, the profile exists and
                // is eligible, and a payload was resolved. A still-active draft job makes a repeat
                // call a no-op.
                if (!forceDirect) {
                    val profile = account.profile.flow.getValue() as MemberProfile?
                    if (profile != null && profile.isEligible() && payload != null) {
                        val pendingJob = draftJob as LaunchedJob?
                        if (pendingJob != null && pendingJob.isActive) {
                            return
                        }
                        // Launched lazily so the job is stored in draftJob, shown in the UI state
                        // and given its completion handler before it starts running.
                        val job = CommonCalls.launchIn(
                            ViewModelScopes.scopeOf(viewModel), null, start,
                            DraftUploadTask(this, payload, null, 27.toByte()), 1
                        )
                        this.draftJob = job
                        val stream = viewModel.uiState
                        do {
                            val current = stream.getValue()
                            val state = current as UploadState
                        } while (!stream.trySwap(
                                current,
                                UploadState.copyWith(
                                    state, null, null, null, null, null, false, false, false, false, null, null, null,
                                    null, null, false, false, false, null, true, false, false, null, 0.0f, false, null,
                                    null, 66846719
                                )
                            )
                        )
                        job.invokeOnCompletion(JobCompletion(this, job, 21.toByte()))
                        job.start()
                        return
                    }
                }
                val description = ScanDescriber.describe(scan)
                val modeName: String? = captureMode?.name
                Logger2.write(4, "feature.scan", TextJoin.join("startUpload accepted ", description, ",captureMode=", modeName ?: ""))
                // Cleared before each direct upload starts.
                offsetState = null
                progressState = null
                val token = ProgressToken(14.toByte())
                val currentTimeMillis = System.currentTimeMillis()
                // The scan, mode, screen state, model session and plan are handed to UploadRun
                // inside ValueRef holders.
                val scanRef = ValueRef()
                scanRef.value = scan
                val modeRef = ValueRef()
                modeRef.value = captureMode
                val stateRef = ValueRef()
                val currentState = screen.currentState()
                stateRef.value = currentState
                val sessionRef = ValueRef()
                sessionRef.value = ModelSession(
                    scan, currentState, captureMode,
                    account.profile.flow.getValue() as MemberProfile?, currentTimeMillis
                )
                val planRef = ValueRef()
                // The plan is computed from the state captured just above, so later screen changes
                // do not alter this run's plan.
                planRef.value = UploadPlanner.plan(stateRef.value as UploadState, scan, captureMode)
                val job = CommonCalls.launchIn(
                    ViewModelScopes.scopeOf(viewModel), null, start,
                    UploadRun(this, session, scanRef, modeRef, stateRef, sessionRef, currentTimeMillis, planRef, token, null), 1
                )
                // The job is stored before it starts, so a second call sees it through the guard
                // at the top.
                this.uiStateFlow = job
                job.start()
                return
            }
            // Reached when there is no active session or the session is not ready.
            Logger2.write(5, "feature.scan", "startUpload blocked reason=session_unavailable,sessionReady=" + screen.currentState().sessionReady)
            return
        }
    }

    /**
     * Turns one finished upload into an analytics event: ModelUploadResult for reconstruction type
     * 0, ThreeDGSUploadResult for type 2, nothing for type 1.
     */
    fun reportUploadResult(
        task: ModelSession,
        uploadId: String,
        isSuccess: Boolean,
        errorMessage: String?,
        uploadKind: UploadKind?
    ) {
        val tracker = valueState as AnalyticsTracker
        val currentTimeMillis = System.currentTimeMillis()
        val state = task.state
        val scan = task.scan
        val itemCount = ScanMetrics.itemCount(scan)
        val photos = scan.photos
        val captureKind = scan.captureKind
        // fileSize carries the item count from ScanMetrics, while the byte total feeds fileSizeMb.
        val fileSize = itemCount.toLong()
        val totalBytes = ScanMetrics.totalBytes(scan)
        // Negative byte totals count as 0. The megabyte value is rounded to two decimals, so
        // 1,000,000 bytes gives 0.9537, which becomes 95.37, rints to 95, and ends as 0.95.
        val fileSizeMb = Math.rint((if (totalBytes < 0L) 0L else totalBytes) / 1.048576E6 * 100.0) / 100.0
        var durationMs = 0L
        // A negative elapsed time, such as after a clock change, is reported as 0.
        val elapsed = currentTimeMillis - task.startedAt
        if (elapsed >= 0L) {
            durationMs = elapsed
        }
        // On success the error text is empty and the kind is null, whatever was passed in.
        val errorText = if (isSuccess) "" else errorMessage
        val kind = if (isSuccess) null else uploadKind
        val isBackground = state.isBackground
        val captureMode = CaptureModeMapper.toAnalytics(scan, task.captureMode)
        val kindOrdinal = captureKind.ordinal
        val uploadType: UploadType
        // Capture kind 0 reports ArModel when the photos are detected as Auto capture mode, and
        // Photo otherwise; kind 1 reports Video. Any other kind raises and sends no event.
        if (kindOrdinal != 0) {
            if (kindOrdinal != 1) {
                WhenFailure.raise()
                return
            }
            uploadType = UploadType.Video
        } else {
            uploadType = if (CommonCalls.detectCaptureMode(photos, scan.primaryConfig, scan.secondaryConfig, scan.naming) == CaptureMode.Auto) {
                UploadType.ArModel
            } else {
                UploadType.Photo
            }
        }
        val scanMode = state.options.scanModeName
        val isVipUser = state.isVipUser
        val profile = task.profile
        val accountTier = if (profile != null && profile.isVip) AccountTier.Vip else AccountTier.Normal
        val label = profile?.label
        val trimmedLabel: String? = if (label != null) TextUtil.trim(label).toString() else null
        val backendTaskId = trimmedLabel ?: ""
        // A photo scan counts as manual when any photo was taken with manual focus.
        val hasTextureMapOption = captureKind == CaptureKind.Photo &&
            photos.any { (it as PhotoEntry).focus?.mode == FocusMode.Manual }
        // Stays -1.0 for non-photo scans and for photo scans with neither a usable interval nor a
        // usable focal length.
        var exifFocalLengthMm = -1.0
        if (captureKind == CaptureKind.Photo) {
            val interval = scan.captureInterval
            // An enabled capture interval of 500 to 20000 ms is written as seconds, so 2500 ms
            // gives 2.5.
            if (interval != null && interval.enabled && 500L <= interval.millis && interval.millis < 20001L) {
                exifFocalLengthMm = interval.millis / 1000.0
            } else {
                var focalLength: Float? = scan.lens.focalLength
                // Focal lengths that are null, infinite, NaN, zero or negative are discarded.
                if (focalLength == null || !(Math.abs(focalLength) <= Float.MAX_VALUE) || !(focalLength > 0.0f)) {
                    focalLength = null
                }
                if (focalLength != null) {
                    // Converting through the string keeps the decimal form of the float, so 4.2f
                    // gives 4.2 rather than the widened 4.199999809....
                    exifFocalLengthMm = focalLength.toString().toDouble()
                }
            }
        }
        val params = ScanUploadResultParams(
            uploadId, fileSize, fileSizeMb, durationMs, isSuccess, errorText, kind, isBackground,
            captureMode, uploadType, scanMode, isVipUser, accountTier, backendTaskId, hasTextureMapOption,
            exifFocalLengthMm
        )
        val typeOrdinal = scan.reconstructionType.ordinal
        // Type 2 adds only the masking flag. Types other than 0, 1 and 2 raise.
        if (typeOrdinal != 0) {
            if (typeOrdinal != 1) {
                if (typeOrdinal == 2) {
                    val gsAiMasking = state.gsAiMasking
                    val properties = AnalyticsMapper.toProperties(params, false)
                    val pairs = arrayOf(KeyValue("is_ai_masking", AnalyticsMapper.boolValue(gsAiMasking)))
                    val merged = MapUtil.plusPairs(properties, CollectionUtil.asList(pairs))
                    tracker.track(AnalyticsEvent(merged, "ThreeDGSUploadResult"))
                    return
                }
                WhenFailure.raise()
            }
            return
        }
        val aiMasking = state.aiMasking
        val modelQuality: String
        // Ordinals map to the labels sent in the event; any ordinal outside 0 to 3 raises and
        // sends nothing.
        when (state.modelQuality.ordinal) {
            0 -> modelQuality = "High"
            1 -> modelQuality = "Medium"
            2 -> modelQuality = "Low"
            3 -> modelQuality = "Ultra"
            else -> {
                WhenFailure.raise()
                return
            }
        }
        val textureQuality: String
        when (state.textureQuality.ordinal) {
            0 -> textureQuality = "4K"
            1 -> textureQuality = "2K"
            2 -> textureQuality = "1K"
            3 -> textureQuality = "8K"
            else -> {
                WhenFailure.raise()
                return
            }
        }
        val properties = AnalyticsMapper.toProperties(params, true)
        val pairs = arrayOf(
            KeyValue("is_ai_masking", AnalyticsMapper.boolValue(aiMasking)),
            KeyValue("is_texture_smoothing", AnalyticsMapper.boolValue(false)),
            KeyValue("model_quality", TextProperty(modelQuality)),
            KeyValue("texture_quality", TextProperty(textureQuality))
        )
        val merged = MapUtil.plusPairs(properties, CollectionUtil.asList(pairs))
        tracker.track(AnalyticsEvent(merged, "ModelUploadResult"))
    }

    /**
     * Prefers the phase carried by an UploadException's detail. Otherwise it maps the screen's
     * current upload phase ordinal 0 to 4 to a fixed name, and raises for any other ordinal.
     */
    fun getUploadPhaseName(t: Throwable): String? {
        val uploadException = t as? UploadException
        if (uploadException != null) {
            val detail = uploadException.detail
            if (detail != null) {
                return detail.phase
            }
        }
        val ordinal = (owner as ScanScreen).currentState().uploadPhase.ordinal
        if (ordinal == 0) {
            return "none"
        }
        if (ordinal == 1) {
            return "packaging"
        }
        if (ordinal == 2) {
            return "creating_task"
        }
        if (ordinal == 3) {
            return "uploading_parts"
        }
        if (ordinal == 4) {
            return "notifying_server"
        }
        WhenFailure.raise()
        return null
    }
}
