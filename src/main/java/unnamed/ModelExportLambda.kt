/*
 * Runs one of two suspend bodies, chosen by variant. Variant 0 fetches an ExportResponse and, when
 * enabled and the response is not synced, hands the manager the keys it lacks. It then fires
 * onFinished if a reset is pending and nothing is current, and returns the response or rethrows
 * the fetch failure. Variant 1 resolves or fetches an export link, or exports a file, then emits
 * Unit to a flow collector. label marks where a resume continues, and state keeps what must
 * survive a suspension.
 */
package unnamed

import java.io.Serializable
import java.util.LinkedHashSet

class ModelExportLambda :
    SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Set to 0 by the draft sync constructor and to 1 by the flow collector constructor; create
     * and invokeSuspend both branch on it.
     */
    val variant: Byte
    val enabled: Boolean
    /**
     * source, config, owner, target, extra and mode are loosely typed because the two constructors
     * store different kinds of values in them, and each body casts them back to the types its
     * constructor received.
     */
    val source: Any?
    val config: Any?
    val owner: Any?
    val target: Any?
    val extra: Serializable?
    val mode: Enum<*>?

    var label: Byte = 0
    /**
     * In variant 1 it first holds the FlowCollector given to create. Both bodies also keep here
     * the value needed after a resume: the loaded response or failure in variant 0, the collector
     * in variant 1.
     */
    var state: Any? = null

    constructor(
        response: ExportResponse,
        requestConfig: RequestConfig,
        enabled: Boolean,
        manager: DraftSyncManager,
        capture: CaptureState,
        toggle: ExportToggle,
        type: CreateType,
        completion: Continuation2<Any?>?
    ) : super(2, completion) {
        variant = 0
        source = response
        config = requestConfig
        this.enabled = enabled
        owner = manager
        target = capture
        extra = toggle
        mode = type
    }

    // Receives the flow collector as its first argument
    constructor(
        enabled: Boolean,
        link: String?,
        category: ModelCategory,
        repository: InviteRepository,
        modelId: String?,
        fileName: String?,
        options: ExportOptions,
        completion: Continuation2<Any?>?
    ) : super(2, completion) {
        variant = 1
        this.enabled = enabled
        source = link
        config = category
        owner = repository
        target = modelId
        extra = fileName
        mode = options
    }

    /**
     * Builds a fresh instance with the same captured values. Only variant 1 stores value, the
     * FlowCollector, in state; variant 0 ignores its CoroutineScope2 argument.
     */
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Any?> {
        return when (variant.toInt()) {
            0 -> {
                val response = source as ExportResponse
                val requestConfig = config as RequestConfig
                val manager = owner as DraftSyncManager
                val capture = target as CaptureState
                val toggle = extra as ExportToggle
                val type = mode as CreateType
                ModelExportLambda(response, requestConfig, enabled, manager, capture, toggle, type, completion as Continuation2<Any?>)
            }
            else -> {
                val link = source as String?
                val category = config as ModelCategory
                val repository = owner as InviteRepository
                val modelId = target as String?
                val fileName = extra as String?
                val options = mode as ExportOptions
                ModelExportLambda(enabled, link, category, repository, modelId, fileName, options, completion as Continuation2<Any?>)
                    .also { it.state = value }
            }
        }
    }

    /**
     * Variant 0 is started with a CoroutineScope2 and variant 1 with a FlowCollector as the first
     * argument; both run on a fresh instance from create.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (variant.toInt()) {
            0 -> (create(p1 as CoroutineScope2, p2 as Continuation2<Any?>) as ModelExportLambda)
                .invokeSuspend(UnitResult.INSTANCE)
            else -> (create(p1 as FlowCollector, p2 as Continuation2<Any?>) as ModelExportLambda)
                .invokeSuspend(UnitResult.INSTANCE)
        }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val toggle = extra as ExportToggle
                val capture = target as CaptureState
                val response = source as ExportResponse
                val entries = response.entries
                val manager = owner as DraftSyncManager
                val onFinished = manager.onFinished
                // Used as an empty key source when the manager has no current entry list.
                val fallback: Iterable<*> = EmptyEntries.INSTANCE
                var loaded: ExportResponse? = null
                // A fetch failure is caught and kept here instead of propagating, so the sync and
                // reset steps below still run; it is rethrown only at the end.
                var failure: Throwable? = null
                var failed = false
                // Set when resuming after the sync step has already run
                var synced = false
                when (label.toInt()) {
                    0 -> {
                        ResultHandler.throwOnFailure(result)
                        try {
                            val keys = (config as RequestConfig).keys
                            val request = ExportRequestLambda(manager, mode as CreateType, enabled, null)
                            val action = ManagerAction(manager, 26)
                            // label is set to 1 before fetch, so a suspended fetch resumes into
                            // the label 1 branch with the fetched response as result.
                            label = 1
                            val fetched = ExportSupport.fetch(response, keys, request, action, this)
                            if (fetched == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                            loaded = fetched as ExportResponse?
                        } catch (t: Throwable) {
                            failure = t
                            failed = true
                        }
                    }
                    // Resume after fetch: a failure carried in result is caught the same way as a
                    // failure thrown directly in the label 0 branch.
                    1 -> try {
                        ResultHandler.throwOnFailure(result)
                        loaded = result as ExportResponse?
                    } catch (t: Throwable) {
                        failure = t
                        failed = true
                    }
                    // Labels 2 and 3 resume after manager.sync. The loaded response or the failure
                    // saved in state before the sync is restored here.
                    2 -> {
                        loaded = state as ExportResponse?
                        ResultHandler.throwOnFailure(result)
                        synced = true
                    }
                    3 -> {
                        failure = state as Throwable?
                        failed = true
                        ResultHandler.throwOnFailure(result)
                        synced = true
                    }
                    else -> {
                        ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The sync runs only on the first pass through, only when enabled, and only for a
                // response that ExportSupport does not report as synced.
                if (!synced && enabled && !ExportSupport.isSynced(response)) {
                    val current = manager.current
                    var iterable: Iterable<*>? = null
                    if (current != null) {
                        iterable = current.entries
                    }
                    val existing = if (iterable != null) iterable else fallback
                    // For example, if the current entries have keys a and b and the response has
                    // entries keyed a and c, knownKeys is {a, b} and pending becomes {c}.
                    val knownKeys = LinkedHashSet<Any?>()
                    for (entry in existing as Iterable<ExportEntry>) {
                        knownKeys.add(entry.key)
                    }
                    // Keys of the loaded entries that are not known yet
                    val pending = SequenceUtils.toSet(
                        FilteredSequence(
                            MappedSequence(CollectionUtils.asSequence(entries), EntryKeyMapper.INSTANCE, 1),
                            false,
                            ContainsCheck(knownKeys, 0)
                        )
                    )
                    // The outcome is saved in state, and label is set to 3 for a failure or 2 for
                    // a success before the sync. A suspended sync then resumes with that outcome
                    // intact.
                    if (failed) {
                        state = failure
                        label = 3
                    } else {
                        state = loaded
                        label = 2
                    }
                    if (manager.sync(response, pending, capture, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                // This step runs whether or not the fetch failed, so a pending reset still fires
                // onFinished and sets the toggle before any failure is rethrown.
                if (manager.current == null && manager.resetPending) {
                    onFinished.invoke()
                    toggle.value = true
                }
                // A stored failure wins over any loaded value; otherwise the loaded response,
                // possibly null, is the result.
                if (failed) throw failure!!
                return loaded
            }
            else -> {
                val fileName = extra as String?
                val modelId = target as String?
                val repository = owner as InviteRepository
                var link = source as String?
                val collector = state as FlowCollector?
                val unit = UnitResult.INSTANCE
                // Which link export runs, and whether it still has to run before the final emit
                var official = false
                var exportPending = false
                // Resume points: 1 and 4 carry a fetched link into the link export; 2 and 5 follow
                // the link export; 6 follows the file export; 3 and 7 follow the final emit and
                // end the call.
                when (label.toInt()) {
                    0 -> {
                        ResultHandler.throwOnFailure(result)
                        if (enabled) {
                            // A blank link counts as missing, so in the enabled path a link
                            // fetched through LinkRequestLambda replaces it. requireValue is given
                            // a fixed message string for the case where no value comes back.
                            if (link == null || TextChecks.isBlank(link)) {
                                link = null
                            }
                            if (link == null) {
                                // state keeps the collector across the suspension. Label 1 routes
                                // the fetched link back with official and exportPending both set.
                                val request = LinkRequestLambda(repository, modelId, null, 5)
                                state = collector
                                label = 1
                                val fetched = Requests.requireValue(
                                    request,
                                    "\u5b98\u65b9\u6a21\u578b\u5bfc\u51fa\u94fe\u63a5\u4e3a\u7a7a",
                                    this
                                )
                                if (fetched == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                                link = fetched as String?
                            }
                            official = true
                            exportPending = true
                        } else {
                            // When not enabled, the category ordinal decides the path. Ordinal 0
                            // follows the non-official link path. Ordinal 1 exports the file
                            // through ExportFileLambda and goes straight to the emit. Any other
                            // ordinal ends in Branches.unreachable.
                            val ordinal = (config as ModelCategory).ordinal
                            if (ordinal != 0) {
                                if (ordinal == 1) {
                                    val export = ExportFileLambda(
                                        owner as InviteRepository,
                                        target as String?,
                                        fileName,
                                        mode as ExportOptions,
                                        null,
                                        1
                                    )
                                    state = collector
                                    // Resuming at label 6 only rethrows a failure from result,
                                    // then falls through to the emit, because exportPending stays
                                    // false.
                                    label = 6
                                    if (Requests.execute(export, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                        return CoroutineSingletons.COROUTINE_SUSPENDED
                                    }
                                } else {
                                    Branches.unreachable()
                                    return null
                                }
                            } else {
                                if (link == null || TextChecks.isBlank(link)) {
                                    link = null
                                }
                                if (link == null) {
                                    val request = LinkRequestLambda(repository, modelId, null, 6)
                                    state = collector
                                    // Same missing-link handling as the enabled path, but with
                                    // request code 6, a different message, and label 4, so the
                                    // resume does not set official.
                                    label = 4
                                    val fetched = Requests.requireValue(
                                        request,
                                        "\u6a21\u578b\u5bfc\u51fa\u94fe\u63a5\u4e3a\u7a7a",
                                        this
                                    )
                                    if (fetched == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                                    link = fetched as String?
                                }
                                exportPending = true
                            }
                        }
                    }
                    1 -> {
                        ResultHandler.throwOnFailure(result)
                        link = result as String?
                        official = true
                        exportPending = true
                    }
                    2 -> {
                        ResultHandler.throwOnFailure(result)
                        // official must be restored on this resume so the final emit uses label 3
                        // and not label 7.
                        official = true
                    }
                    3, 7 -> {
                        ResultHandler.throwOnFailure(result)
                        return unit
                    }
                    4 -> {
                        ResultHandler.throwOnFailure(result)
                        link = result as String?
                        exportPending = true
                    }
                    5, 6 -> ResultHandler.throwOnFailure(result)
                    else -> {
                        ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // ExportLinkLambda gets 0 as its last argument on the official path and 1
                // otherwise. The resume label is 2 or 5 to match, so the same path continues after
                // a suspension.
                if (exportPending) {
                    val export = ExportLinkLambda(
                        owner as InviteRepository,
                        target as String?,
                        link,
                        fileName,
                        null,
                        (if (official) 0 else 1).toByte()
                    )
                    state = collector
                    label = (if (official) 2 else 5).toByte()
                    if (Requests.execute(export, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                // state is cleared before the emit because the collector is already held in a
                // local, and the label 3 or 7 resume needs nothing more than result.
                state = null
                label = (if (official) 3 else 7).toByte()
                if (collector!!.emit(unit, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                return unit
            }
        }
    }
}
