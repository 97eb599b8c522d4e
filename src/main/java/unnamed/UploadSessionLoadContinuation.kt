/*
 * Loads an upload session into the scan screen as a resumable suspend lambda whose progress is
 * stored in stage, from 0 to 7. In order, it waits for the holder to be ready and runs a
 * SessionStoreBlock on the IO dispatcher for a previous, unfinished session. It then prepares a
 * draft, either by migrating a legacy draft or by building a PreparedDraft, loads it through
 * useCases.loader, checks ownership and applies it. A non-empty session is reduced into the view
 * model, tracked once and watched for status updates; an empty one goes to prepareEmptySession and
 * then openEmptySession. After resuming from each suspending call it compares holder.activeLoadKey
 * with loadKey and quietly stops if a newer load has taken over. The fields loaded, account and
 * snapshot carry values across suspensions.
 */
package unnamed

/**
 * The constructor values are the inputs of one load request, and create copies all of them into a
 * new instance, so every invoke starts at stage 0 with the saved fields empty.
 */
class UploadSessionLoadContinuation(
    val coordinator: SessionHolder,
    val loadKey: UploadSetupLoadKey,
    val draftInfo: UploadSetupSessionSnapshot?,
    val createType: CreateType?,
    val sessionId: String?,
    val legacyDraftId: String,
    val captureMode: CaptureMode?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Saved before applySession suspends, so that stage 5 can restore the loaded session after
     * resuming.
     */
    var loaded: LoadedUploadSession? = null
    /**
     * Saved alongside loaded so that the ownership checks after applySession use the same account.
     */
    var account: AuthState? = null
    /**
     * Saved before prepareEmptySession suspends and handed to openEmptySession at stage 7.
     */
    var snapshot: UploadSetupSessionSnapshot? = null
    /**
     * Records which suspending call the lambda is waiting on: 1 awaitReady, 2 the store block, 3
     * draft preparation, 4 the loader, 5 applySession, 6 prepareEmptySession and 7
     * openEmptySession.
     */
    var stage: Byte = 0

    /**
     * The value argument, a scope, is ignored; only the request inputs and the completion are
     * carried over.
     */
    override fun create(
        value: Any?,
        completion: Continuation<Any?>?,
    ): Continuation<Unit> =
        UploadSessionLoadContinuation(
            coordinator,
            loadKey,
            draftInfo,
            createType,
            sessionId,
            legacyDraftId,
            captureMode,
            completion,
        )

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p1 as CoroutineScope2?, p2 as Continuation<Any?>?) as UploadSessionLoadContinuation).invokeSuspend(KotlinUnit)

    override fun invokeSuspend(result: Any?): Any? {
        val holder = coordinator
        val useCases = holder.useCases
        val accountProvider = holder.accountProvider
        val viewModelHolder = holder.viewModelHolder
        // The stage is read once; the when below jumps to the end of the labelled block that
        // matches it and carries on from there.
        val currentStage = stage
        val entry = DefaultEntry
        val createType = this.createType
        val sessionId = this.sessionId
        val legacyDraftId = this.legacyDraftId
        val loadKey = this.loadKey
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var activeSnapshot: UploadSetupSessionSnapshot? = null
        // Each labelled block ends at the point where the matching stage resumes.
        run restore@{
            var currentAccount: AuthState? = null
            var loadResult: SessionLoadResult? = null
            run apply@{
                var loadValue: Any? = null
                run load@{
                    var prepareValue: Any? = null
                    run prepared@{
                        run cleanup@{
                            // Stage 0 is the first run. Stages 2 to 6 take their result, or
                            // restore saved fields, and leave the matching labelled block. Stage 7
                            // means everything has finished.
                            when (currentStage.toInt()) {
                                0 -> {
                                    Logger.throwOnFailure(result)
                                    // The stage is set before the call, so that a resume lands in
                                    // case 1 and carries on into the load-key check below.
                                    this.stage = 1
                                    if (holder.awaitReady(this) == suspended) {
                                        return suspended
                                    }
                                }
                                1 -> Logger.throwOnFailure(result)
                                2 -> {
                                    Logger.throwOnFailure(result)
                                    return@cleanup
                                }
                                3 -> {
                                    Logger.throwOnFailure(result)
                                    prepareValue = result
                                    return@prepared
                                }
                                4 -> {
                                    Logger.throwOnFailure(result)
                                    loadValue = result
                                    return@load
                                }
                                5 -> {
                                    currentAccount = this.account
                                    loadResult = this.loaded
                                    Logger.throwOnFailure(result)
                                    return@apply
                                }
                                6 -> {
                                    activeSnapshot = this.snapshot
                                    Logger.throwOnFailure(result)
                                    return@restore
                                }
                                7 -> {
                                    Logger.throwOnFailure(result)
                                    return KotlinUnit
                                }
                                else -> {
                                    // Any stage outside 0 to 7 means the lambda was resumed
                                    // without a proper start.
                                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                            }
                            // A newer load has replaced this one, so this one ends without
                            // touching the UI state.
                            if (!Check.equal(holder.activeLoadKey, loadKey)) {
                                return KotlinUnit
                            }
                            val previousSnapshot = this.draftInfo
                            if (previousSnapshot != null) {
                                var candidate = previousSnapshot.session
                                if (candidate != null) {
                                    // A finished session, or the one being reopened, is left alone.
                                    if (candidate.isDone || StringUtils.isBlank(legacyDraftId) && Check.equal(candidate.sessionId, sessionId)) {
                                        // For example, with a blank legacyDraftId and a candidate
                                        // id equal to sessionId, no store call is made; with a
                                        // non-blank legacyDraftId, the same ids still reach the
                                        // store block unless the session is done.
                                        candidate = null
                                    }
                                    if (candidate != null) {
                                        val store = holder.sessionStore
                                        val candidateId = candidate.sessionId
                                        this.stage = 2
                                        // The block's result is not used; the resume at stage 2
                                        // only jumps past the cleanup block.
                                        if (Coroutines.withContext(AppDispatchers.io, SessionStoreBlock(candidateId, store, null, 1), this) == suspended) {
                                            return suspended
                                        }
                                    }
                                }
                            }
                        }
                        if (!Check.equal(holder.activeLoadKey, loadKey)) {
                            return KotlinUnit
                        }
                        // The signed-in account is read only for its trimmed email, which becomes
                        // an empty string when the account or email is null.
                        val signedIn = accountProvider.invoke()
                        // Stage 3 covers both paths: a migration that suspends resumes with its
                        // draft, and a PreparedDraft built directly passes the suspended check
                        // below.
                        this.stage = 3
                        if (!StringUtils.isBlank(legacyDraftId)) {
                            val migrator = useCases.migrator
                            val trimmedEmail = signedIn?.email?.let { StringUtils.trim(it).toString() }
                            prepareValue = migrator.migrate(legacyDraftId, trimmedEmail ?: "", this)
                        } else {
                            prepareValue = PreparedDraft(createType, sessionId)
                        }
                        if (prepareValue == suspended) {
                            return suspended
                        }
                    }
                    // A null draft means preparation failed; the UI falls back to the requested
                    // createType and sessionId with both loading flags off and no prompt.
                    val draft = prepareValue as PreparedDraft?
                    if (!Check.equal(holder.activeLoadKey, loadKey)) {
                        return KotlinUnit
                    }
                    if (draft == null) {
                        AppLog.log(
                            5,
                            "feature.scan",
                            "upload session prepare failed,source=${if (StringUtils.isBlank(legacyDraftId)) "session" else "legacy_draft"},createType=$createType",
                        )
                        val uiState = viewModelHolder.viewModel.stateFlow
                        while (true) {
                            val current = uiState.value
                            val updated =
                                (current as ScanUiState).copy(
                                    createType = createType,
                                    sessionId = sessionId,
                                    entry = entry,
                                    isLoadingSession = false,
                                    isPreparingSession = false,
                                    prompt = UploadPrompt.None,
                                    pendingLoad = null,
                                )
                            if (uiState.compareAndSet(current, updated)) break
                        }
                        return KotlinUnit
                    }
                    // The prepared draft is reduced into the view model before the loader fetches
                    // the session with the draft's id.
                    val preparedUpdate = PreparedDraftUpdate(holder, draft)
                    viewModelHolder.viewModel.reduce(preparedUpdate)
                    val draftSessionId = draft.sessionId
                    this.stage = 4
                    loadValue = useCases.loader.invoke(draftSessionId, this)
                    if (loadValue == suspended) {
                        return suspended
                    }
                }
                // MissingSession, EmptySession and FailedSession are logged and only clear the
                // loading flags; any other result that is not a loaded session goes to
                // ErrorHandler.unreachable.
                val outcome = loadValue as SessionLoadResult?
                loadResult = outcome
                if (outcome !is LoadedUploadSession) {
                    if (!Check.equal(outcome, MissingSession) && !Check.equal(outcome, EmptySession) && outcome !is FailedSession) {
                        ErrorHandler.unreachable()
                        return null
                    }
                    if (!Check.equal(holder.activeLoadKey, loadKey)) {
                        return KotlinUnit
                    }
                    AppLog.log(
                        5,
                        "feature.scan",
                        "upload session load failed result=${ScanSessions.describeResult(outcome)},source=${if (StringUtils.isBlank(legacyDraftId)) "session" else "legacy_draft"}",
                    )
                    val uiState = viewModelHolder.viewModel.stateFlow
                    while (true) {
                        val current = uiState.value
                        val updated =
                            (current as ScanUiState).copy(
                                isLoadingSession = false,
                                isPreparingSession = false,
                                pendingLoad = null,
                            )
                        if (uiState.compareAndSet(current, updated)) break
                    }
                    return KotlinUnit
                }
                if (!Check.equal(holder.activeLoadKey, loadKey)) {
                    return KotlinUnit
                }
                // The account is read again after loading, and this value is the one checked for
                // ownership and saved for later.
                val signedIn = accountProvider.invoke()
                currentAccount = signedIn
                val session = outcome.session
                // The owner check applies only to a finished session whose scope has a blank
                // accountId; it blocks loading when the draft has an owner that
                // OwnershipChecks.belongsTo rejects.
                if (StringUtils.isBlank(session.scope.accountId) && session.isDone) {
                    val draftState = session.draftState
                    if (draftState.hasOwner && !OwnershipChecks.belongsTo(draftState, signedIn)) {
                        AppLog.log(5, "feature.scan", "upload session load blocked reason=owner_mismatch," + ScanSessions.describeSession(session))
                        val uiState = viewModelHolder.viewModel.stateFlow
                        while (true) {
                            val current = uiState.value
                            val updated =
                                (current as ScanUiState).copy(
                                    isLoadingSession = false,
                                    isPreparingSession = false,
                                    pendingLoad = null,
                                )
                            if (uiState.compareAndSet(current, updated)) break
                        }
                        return KotlinUnit
                    }
                }
                // Both values are stored before the suspending apply call, because stage 5 reads
                // them back from these fields.
                this.loaded = outcome
                this.account = signedIn
                this.stage = 5
                if (holder.applySession(session, "page_entry", this) == suspended) {
                    return suspended
                }
            }
            if (!Check.equal(holder.activeLoadKey, loadKey)) {
                return KotlinUnit
            }
            val optionsFactory = holder.uploadOptionsFactory
            // Only a LoadedUploadSession gets here, because every other result has already
            // returned.
            val loadedSession = loadResult as LoadedUploadSession
            val session = loadedSession.session
            val restoredSession = loadedSession.session
            val captureMode = this.captureMode
            val options = optionsFactory.create(session, captureMode, entry)
            val activeLoad = holder.activeLoad
            val loadId = loadKey.id
            // A snapshot is recorded only while holder.activeLoad still carries this load's id;
            // otherwise the lambda stops without changing anything.
            if (activeLoad.loadId != loadId) {
                activeSnapshot = null
            } else {
                activeSnapshot = UploadSetupSessionSnapshot(loadId, 0L, restoredSession, this.captureMode)
                activeLoad.snapshot = activeSnapshot
            }
            if (activeSnapshot == null) {
                return KotlinUnit
            }
            // This takes the loaded-session path when ScanSessions does not treat the session as
            // empty, or when it has items; otherwise it falls through to the empty-session calls.
            if (!ScanSessions.isEmptySession(restoredSession) || !restoredSession.items.isEmpty()) {
                val draftState = restoredSession.draftState
                val restoredDraftState =
                    if (!OwnershipChecks.belongsTo(draftState, currentAccount) && !OwnershipChecks.isSessionOwner(restoredSession, currentAccount)) null else draftState
                val updateHolder = holder.viewModelHolder
                val sessionUpdate = LoadedSessionUpdate(holder, loadResult, this.captureMode, options, currentAccount)
                updateHolder.viewModel.reduce(sessionUpdate)
                val sessionCreateType = restoredSession.createType
                val originOrdinal = restoredSession.origin.ordinal
                // Origin 0 depends only on the capture source, while origin 1 also uses
                // createType. For example, origin 1 with source ordinal 2 and createType ordinal 2
                // gives ThreeDgsDraftUpload, and createType ordinal 1 gives null, which sends no
                // event.
                val uploadEvent: UploadEvent? =
                    when (originOrdinal) {
                        0 ->
                            when (CaptureSources.resolve(restoredSession, captureMode).ordinal) {
                                0 -> UploadEvent.ShootUpload
                                1 -> UploadEvent.LocalAlbumUpload
                                2 -> UploadEvent.DraftUpload
                                else -> {
                                    ErrorHandler.unreachable()
                                    return null
                                }
                            }
                        1 ->
                            when (CaptureSources.resolve(restoredSession, captureMode).ordinal) {
                                0 ->
                                    when (sessionCreateType.ordinal) {
                                        0 -> UploadEvent.ShootUpload
                                        1 -> null
                                        2 -> UploadEvent.ThreeDgsUpload
                                        else -> {
                                            ErrorHandler.unreachable()
                                            return null
                                        }
                                    }
                                1 -> UploadEvent.LocalAlbumUpload
                                2 ->
                                    when (sessionCreateType.ordinal) {
                                        0 -> UploadEvent.DraftUpload
                                        1 -> null
                                        2 -> UploadEvent.ThreeDgsDraftUpload
                                        else -> {
                                            ErrorHandler.unreachable()
                                            return null
                                        }
                                    }
                                else -> {
                                    ErrorHandler.unreachable()
                                    return null
                                }
                            }
                        else -> {
                            ErrorHandler.unreachable()
                            return null
                        }
                    }
                if (uploadEvent != null) {
                    val eventName = uploadEvent.eventName
                    // For example, sessionId s1, no capture mode and accountId a1 give the key
                    // "s1||a1|" followed by the event name.
                    val builder = StringBuilder().append(restoredSession.sessionId).append('|')
                    val modeName = captureMode?.name
                    val trackKey =
                        builder.append(modeName ?: "").append('|').append(restoredSession.scope.accountId).append('|').append(eventName)
                            .toString()
                    // Each session, capture mode, account and event combination is reported once.
                    if (!Check.equal(holder.lastTrackedKey, trackKey)) {
                        holder.lastTrackedKey = trackKey
                        val analytics = holder.analytics
                        // The account is read once more, only to fill the email property, which is
                        // an empty string when there is none.
                        val trackedAccount = accountProvider.invoke()
                        val trimmedEmail = trackedAccount?.email?.let { StringUtils.trim(it).toString() }
                        val email = trimmedEmail ?: ""
                        val properties = linkedMapOf("email" to TextProperty(email))
                        analytics.track(AnalyticsEvent(eventName, properties = properties))
                    }
                }
                val description = ScanSessions.describeSession(restoredSession)
                val modeName = captureMode?.name
                val draftStateRestored = restoredDraftState != null
                AppLog.log(
                    3,
                    "feature.scan",
                    "upload session loaded $description,captureMode=${modeName ?: ""},draftStateRestored=$draftStateRestored",
                )
                // Any earlier status collection is cancelled first, so only one job updates this
                // screen.
                val previousJob = holder.statusJob
                if (previousJob != null) {
                    previousJob.cancel(null)
                }
                val statusSource = holder.uploadStatusSource
                val statusBlock = StatusFlowBlock(statusSource, null, 28)
                val statusFlow = BlockFlow(statusBlock, 8)
                // Status values are produced on the IO dispatcher and handled by StatusUpdateBlock
                // with this loadKey.
                val ioFlow = Flows.flowOn(statusFlow, AppDispatchers.io)
                val updateBlock = StatusUpdateBlock(holder, loadKey, null, 26)
                // The job is tied to the view model's scope and stored, so that the next load can
                // cancel it.
                holder.statusJob = ScanSessions.launchCollection(EachFlow(ioFlow, updateBlock, 2), Scopes.viewModelScope(viewModelHolder.viewModel))
                return KotlinUnit
            }
            // In the empty-session path, the loaded fields are cleared and only the snapshot is
            // kept for stage 6 to restore.
            this.loaded = null
            this.account = null
            this.snapshot = activeSnapshot
            this.stage = 6
            if (holder.prepareEmptySession(activeSnapshot, this) == suspended) {
                return suspended
            }
        }
        // This is reached either directly after prepareEmptySession or from stage 6, with
        // activeSnapshot restored from the field.
        this.loaded = null
        this.account = null
        this.snapshot = null
        this.stage = 7
        // If openEmptySession suspends, its resume lands in case 7 and returns Unit.
        if (holder.openEmptySession(activeSnapshot, this) != suspended) {
            return KotlinUnit
        }
        return suspended
    }
}
