/*
 * Runs one of six small suspendable three-argument lambdas, with caseId choosing the body. The
 * bodies prepare a photo or video scan task, compute a subscription promotion state, emit a
 * version update check stream, run press and release callbacks around a press scope, turn a caught
 * error into an ErrorResult, or emit a fallback session when the session datastore fails. invoke
 * builds a fresh instance that carries the captured arguments, puts its own arguments into value
 * and arg1/arg2, and starts that instance with invokeSuspend(Unit). Before handing itself to a
 * suspending call, a body sets started to true, so a later resume takes a short path that only
 * rethrows a failure and returns.
 */
package unnamed

import android.util.Log

class FeatureStartupCoroutine : CoroutineLambda, Lambda3 {
    /**
     * Holds invoke's first argument, which is a request, stream state, collector or press scope
     * depending on caseId. Every case except 1 clears it once it has been read, so the instance
     * stops referencing it while suspended.
     */
    var value: Any? = null
    /**
     * Captured input: the session manager, account, task record, release callback or session
     * store. In case 4 it instead receives the Throwable passed to invoke.
     */
    var arg1: Any? = null
    /**
     * Holds invoke's second argument in cases 0, 1, 2 and the fallback case. In case 3 it holds
     * the press callback, and in case 4 the error-mapping lambda.
     */
    var arg2: Any? = null
    /**
     * Resume marker for every case except 1: it is false on first entry and set to true just
     * before suspending. In case 1 it carries the constructor's Boolean, which picks the secondary
     * id over the primary id.
     */
    var started: Boolean = false
    /**
     * Selects which body invoke and invokeSuspend run. Values 0 to 4 have their own branches, and
     * any other value falls to the session-fallback branch.
     */
    val caseId: Byte

    constructor(param1: SubscriptionPromptAccount,
                param2: Boolean,
                param3: Continuation2) : super(3, param3) {
        caseId = 0x1
        arg1 = param1
        started = param2
    }

    constructor(param1: Continuation2,
                param2: TaskRecord) : super(3, param1) {
        caseId = 0x2
        arg1 = param2
    }

    constructor(
        param1: LazyValue,
        param2: LazyValue,
        param3: Continuation2,
    ) : super(3, param3) {
        // The first LazyValue goes to arg2 and runs on press, while the second goes to arg1 and
        // runs on release. invoke passes them back in the same order when copying, so the roles
        // are kept.
        caseId = 0x3
        arg1 = param2
        arg2 = param1
    }

    constructor(param1: Lambda1,
                param2: Continuation2) : super(3, param2) {
        caseId = 0x4
        arg2 = param1
    }

    /**
     * Generic constructor used for case 0 and for the session-fallback case, where invoke passes 5
     * as the case.
     */
    constructor(
        arg1: Any?,
        param2: Continuation2,
        caseId: Byte,
    ) : super(3, param2) {
        this.caseId = caseId
        this.arg1 = arg1
    }

    /**
     * Never runs the body on this instance. It builds a new instance with the same captured data,
     * fills its fields from p1 and p2, uses p3 as the continuation, and returns whatever
     * invokeSuspend returns, which may be COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when {
            caseId == 0x0.toByte() -> {
                val coroutine = FeatureStartupCoroutine(
                    arg1 as AppSessionManager,
                    p3 as Continuation2,
                    0x0.toByte(),
                )
                coroutine.value = p1
                coroutine.arg2 = p2
                return coroutine.invokeSuspend(KotlinUnit.INSTANCE)
            }
            caseId == 0x01.toByte() -> {
                val coroutine = FeatureStartupCoroutine(
                    arg1 as SubscriptionPromptAccount,
                    started,
                    p3 as Continuation2,
                )
                coroutine.value = p1
                // In case 1, p2 is the set of ids that must not be offered as a promotion
                // candidate.
                coroutine.arg2 = p2 as Set<Long>
                return coroutine.invokeSuspend(KotlinUnit.INSTANCE)
            }
            caseId == 0x02.toByte() -> {
                val coroutine = FeatureStartupCoroutine(
                    p3 as Continuation2,
                    arg1 as TaskRecord,
                )
                coroutine.value = p1
                coroutine.arg2 = p2
                return coroutine.invokeSuspend(KotlinUnit.INSTANCE)
            }
            caseId == 0x3.toByte() -> {
                val coroutine = FeatureStartupCoroutine(
                    arg2 as LazyValue,
                    arg1 as LazyValue,
                    p3 as Continuation2,
                )
                coroutine.value = p1
                return coroutine.invokeSuspend(KotlinUnit.INSTANCE)
            }
            caseId == 0x4.toByte() ->{
                val coroutine = FeatureStartupCoroutine(
                    arg2 as Lambda1,
                    p3 as Continuation2,
                )
                coroutine.value = p1
                // In case 4, p2 is the caught Throwable; it is stored in arg1 because arg2 already
                // holds the mapper.
                coroutine.arg1 = p2
                return coroutine.invokeSuspend(KotlinUnit.INSTANCE)
            }
            else->{
                val coroutine = FeatureStartupCoroutine(
                    arg1 ,
                    p3 as Continuation2,
                    0x5.toByte()
                )
                coroutine.value = p1
                coroutine.arg2 = p2
                return coroutine.invokeSuspend(KotlinUnit.INSTANCE)
            }
        }
    }

    override fun invokeSuspend(param1: Any?): Any? {
        when (caseId) {
            0x0.toByte() -> {
                // On resume, param1 is the result of the launched prepare task, and it is returned
                // as this lambda's result.
                if (started) {
                    ResultUtils.throwOnFailure(param1)
                    return param1
                }
                ResultUtils.throwOnFailure(param1)
                val request = value as TaskRequest
                val createSessionSelection = arg2 as Lambda1
                val sessionManager = arg1 as AppSessionManager
                // Clearing the fields and setting started before launching means a resumption
                // lands in the short path above instead of preparing again.
                value = null
                arg2 = null
                started = true
                val mediaKind = request.mediaKind
                val media = request.mediaItems
                val failed = SessionPauseAction.INSTANCE
                // Ordinal 0 is the None kind, 1 is photo and 2 is video. Both failure paths log
                // and return SessionPauseAction.INSTANCE without suspending.
                return when (mediaKind.ordinal) {
                    0 -> {
                        Logger2.log(6, "feature.scan", "PrepareFailed:reason=selected media kind is None")
                        failed
                    }

                    1 -> {
                        // Photo preparation receives the whole media list. The prepared result, or
                        // COROUTINE_SUSPENDED, is returned directly.
                        Launcher.runOn(
                            DefaultDispatcher.DEFAULT,
                            PhotoPrepareTask(
                                createSessionSelection,
                                media,
                                request.settings,
                                request.sharedOption,
                                request.photoOption,
                                sessionManager,
                                null,
                            ),
                            this,
                        )
                    }

                    2 -> {
                        // first selected item that is a video
                        val video = media.filter { (it as MediaItem).type == MediaType.Video }
                            .firstOrNull() as MediaItem?
                        if (video == null) {
                            // Video mode with no video in the selection fails without launching
                            // anything.
                            Logger2.log(6, "feature.scan", "PrepareFailed:reason=selected video missing")
                            failed
                        } else {
                            val prepareVideoContinuation = PrepareVideoContinuation(
                                createSessionSelection,
                                video,
                                request.sharedOption,
                                request.settings,
                                request.videoOption,
                                sessionManager,
                                null,
                            )
                            Launcher.runOn(
                                DefaultDispatcher.DEFAULT,
                                prepareVideoContinuation,
                                this,
                            )
                        }
                    }

                    else -> {
                        // Any other ordinal is treated as impossible.
                        Unreachable.fail()
                        return null
                    }
                }
            }

            0x01.toByte() -> {
                // Case 1 never suspends, so started here is the constructor flag and not a resume
                // marker.
                val flag = started
                val state = value as CameraStreamState
                val excluded = arg2 as Set<Long>
                ResultUtils.throwOnFailure(param1)
                val account = CameraStreamStates.accountOf(state)
                val expected = arg1 as SubscriptionPromptAccount
                val promotion: MainSubscriptionPromotionState
                // If the account differs from the expected one, the result is state (null, 3). If
                // the flag is set and secondaryId is 42, the ids become (null, null, 1) when 42 is
                // excluded and (null, 42, 1) otherwise, and the account is attached. If the flag
                // is clear, primaryId fills the first slot with marker 2 and no account is
                // attached.
                if (Objects2.areEqual(account, expected)) {
                    val ids: PromotionIds
                    if (flag) {
                        val id = CameraStreamStates.secondaryId(state)
                        val candidate = if (id == null || excluded.contains(id)) null else id
                        ids = PromotionIds(null, candidate, 1)
                    } else {
                        val id = CameraStreamIds.primaryId(state)
                        val candidate = if (id == null || excluded.contains(id)) null else id
                        ids = PromotionIds(candidate, null, 2)
                    }
                    var promotedAccount: SubscriptionPromptAccount? = null
                    if (flag) {
                        promotedAccount = expected
                    }
                    promotion = MainSubscriptionPromotionState(ids, promotedAccount)
                } else {
                    promotion = MainSubscriptionPromotionState(null, 3)
                }
                return promotion
            }

            0x02.toByte() -> {
                // Resumed after emitAll has finished, so there is nothing left to do.
                if (started) {
                    ResultUtils.throwOnFailure(param1)
                    return KotlinUnit.INSTANCE
                }
                ResultUtils.throwOnFailure(param1)
                val collector = value as FlowCollectorRunnable
                val isOnline = arg2
                // arg2 is the online Boolean from invoke. Going offline yields an empty stream, so
                // the collector still completes normally.
                val checkResult: DataStream = if (isOnline as Boolean) {
                    Logger2.log(
                        3,
                        "feature.main",
                        "Version update check triggered reason=networkOnline",
                    )
                    ((arg1 as TaskRecord).checker as VersionUpdateChecker).check(UpdateCheckTrigger.Startup)
                } else {
                    Logger2.log(3, "feature.main", "Version update check skipped reason=offline")
                    EmptyStream.INSTANCE
                }
                value = null
                arg2 = null
                started = true
                // emitAll forwards each item of the chosen stream into the collector and suspends
                // when the collector does.
                return if (ModelCropUtils.emitAll(collector, checkResult, this) ==
                    CoroutineState.COROUTINE_SUSPENDED
                ) {
                    CoroutineState.COROUTINE_SUSPENDED
                } else {
                    KotlinUnit.INSTANCE
                }
            }

            0x03.toByte() -> {
                val onRelease = arg1 as LazyValue
                // Resumed after awaitRelease. A failed result still runs the release callback
                // before the failure is rethrown.
                if (started) {
                    try {
                        ResultUtils.throwOnFailure(param1)
                    } catch (t: Throwable) {
                        (onRelease.value as Lambda0).invoke()
                        throw t
                    }
                } else {
                    ResultUtils.throwOnFailure(param1)
                    val scope = value as PressScope
                    // The press callback runs first, then the coroutine waits for release. If
                    // either step throws, the release callback runs and the error is rethrown.
                    try {
                        ((arg2 as LazyValue).value as Lambda0).invoke()
                        value = null
                        started = true
                        val released: Any? = scope.awaitRelease(this)
                        // When awaitRelease suspends, the release callback runs later, on resume,
                        // through the common exit below.
                        if (released == CoroutineState.COROUTINE_SUSPENDED) {
                            return released
                        }
                    } catch (t: Throwable) {
                        (onRelease.value as Lambda0).invoke()
                        throw t
                    }
                }
                (onRelease.value as Lambda0).invoke()
                return KotlinUnit.INSTANCE
            }

            0x4.toByte() -> {
                if (started) {
                    ResultUtils.throwOnFailure(param1)
                    return KotlinUnit.INSTANCE
                }
                ResultUtils.throwOnFailure(param1)
                val collector = value as FlowCollectorRunnable
                val error = arg1 as Throwable
                // The mapper turns the Throwable into an AppError, which is logged and then
                // wrapped as an ErrorResult for the collector.
                val appError = (arg2 as Lambda1).invoke(error) as AppError
                Logger2.log(5, "core.common", "asResult catch error=" + ErrorFormatter.describe(appError))
                val errorAgentResult = ErrorResult(appError)
                // Fields are cleared and started is set before emitting, so a resume after a
                // suspended emit just returns Unit.
                value = null
                arg1 = null
                started = true
                return if (collector.emit(
                        errorAgentResult,
                        this,
                    ) == CoroutineState.COROUTINE_SUSPENDED
                ) {
                    CoroutineState.COROUTINE_SUSPENDED
                } else {
                    KotlinUnit.INSTANCE
                }
            }
            else -> {
                if (started) {
                    ResultUtils.throwOnFailure(param1)
                    return KotlinUnit.INSTANCE
                }
                ResultUtils.throwOnFailure(param1)
                val collector = value as FlowCollectorRunnable
                val t = arg2 as Throwable
                // The fallback session comes from the store's generator called with null. It is
                // then wrapped in SessionData with two null companions.
                val fallback = (arg1 as SessionStore).generator.generate(null)
                val sessionData = SessionData(fallback, null, null)
                Log.d(
                    "FirebaseSessions",
                    "Init session datastore failed with exception message: " + t.message + ". Emit fallback session " + fallback.sessionId,
                )
                value = null
                started = true
                return if (collector.emit(sessionData, this) ==
                    CoroutineState.COROUTINE_SUSPENDED
                ) {
                    CoroutineState.COROUTINE_SUSPENDED
                } else {
                    KotlinUnit.INSTANCE
                }
            }
        }
    }
}
