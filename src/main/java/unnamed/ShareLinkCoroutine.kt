/*
 * Builds the body of a flow in which each instance, chosen by kind, makes at most one suspending
 * repository call and then emits a single value to the collector. Kind 0 runs a SuspendBlock built
 * from the account repository and emits Unit. Kind 1 emits a share link, and kind 2 emits an
 * export link chosen by official and mode. create copies the captured configuration into a new
 * instance that holds the collector, and invoke calls create and starts it. started works as a
 * resume label, so each resume jumps to the step that was waiting.
 */
package unnamed

class ShareLinkCoroutine : CoroutineLambda, Lambda2 {

    var value: Any? = null
    /**
     * 0 means not started. 1 (kinds 0 and 1), or 1 to 3 (kind 2), means waiting on the repository
     * call. 2 (kinds 0 and 1), or 4 (kind 2), means waiting on emit. Any other value fails with
     * the resume-before-invoke message.
     */
    var started: Byte = 0
    /**
     * 0 for the settings constructor, 1 for share links and 2 for export links. create switches on
     * it to rebuild the same kind.
     */
    val kind: Byte
    /**
     * In kinds 1 and 2 only ordinals 0 and 1 are handled; any other ordinal reaches
     * Unreachable.fail.
     */
    val mode: ModelCategory
    /**
     * Holds an AccountRepository for kind 0 and an InviteRepository for kinds 1 and 2. It is typed
     * Any? so that one field serves every constructor.
     */
    val reference: Any?
    val source: String
    /**
     * Holds a SettingType, a String or an ExportOptions depending on kind. Kind 2 uses it only for
     * the mode-1 export call.
     */
    val payload: Any?
    val official: Boolean

    constructor(
        mode: ModelCategory,
        reference: AccountRepository,
        source: String,
        payload: SettingType,
        official: Boolean,
        param1: Continuation2,
    ) : super(2, param1) {
        kind = 0.toByte()
        this.mode = mode
        this.reference = reference
        this.source = source
        this.payload = payload
        this.official = official
    }

    constructor(
        h1: Boolean,
        source: String,
        mode: ModelCategory,
        reference: InviteRepository,
        payload: String,
        param2: Continuation2,
    ) : super(2, param2) {
        kind = 1.toByte()
        // The first Boolean parameter becomes official.
        official = h1
        this.source = source
        this.mode = mode
        this.reference = reference
        this.payload = payload
    }

    constructor(
        official: Boolean,
        mode: ModelCategory,
        reference: InviteRepository,
        source: String,
        payload: ExportOptions,
        param2: Continuation2,
    ) : super(2, param2) {
        kind = 2.toByte()
        this.official = official
        this.mode = mode
        this.reference = reference
        this.source = source
        this.payload = payload
    }

    /**
     * The receiver acts as a template whose captured fields are copied into a new instance. The
     * collector, param1, goes into that instance's value, so running the new instance never
     * mutates the template.
     */
    override fun create(
        param1: Any?,
        param2: Continuation2,
    ): Continuation2 {
        return when {
            kind == 0.toByte() -> {
                val coroutine = ShareLinkCoroutine(
                    mode,
                    reference as AccountRepository,
                    source,
                    payload as SettingType,
                    official,
                    param2,
                )
                coroutine.value = param1
                return coroutine
            }
            kind == (1.toByte()) -> {
                val coroutine = ShareLinkCoroutine(
                    official,
                    source,
                    mode,
                    reference as InviteRepository,
                    payload as String,
                    param2,
                )
                coroutine.value = param1
                return coroutine
            }
            else -> {
                val coroutine = ShareLinkCoroutine(
                    official,
                    mode,
                    reference as InviteRepository,
                    source,
                    payload as ExportOptions,
                    param2,
                )
                coroutine.value = param1
                return coroutine
            }
        }

    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // p1 must be a FlowCollectorRunnable. The result is the first step's return value, which
        // may be COROUTINE_SUSPENDED.
        return (create(p1 as FlowCollectorRunnable, p2 as Continuation2) as ShareLinkCoroutine)
            .invokeSuspend(KotlinUnit.INSTANCE)
    }

    override fun invokeSuspend(param1: Any?): Any? {
        when (kind) {
            0x00.toByte() -> {
                val collector = value as FlowCollectorRunnable
                // State 1 resumes after runScoped, and state 2 resumes after emit.
                if (started.toInt() != 0) {
                    if (started.toInt() != 1) {
                        if (started.toInt() == 2) {
                            ResultUtils.throwOnFailure(param1)
                            return KotlinUnit.INSTANCE
                        }
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(param1)
                } else {
                    ResultUtils.throwOnFailure(param1)
                    val suspendBlock = SuspendBlock(
                        mode,
                        reference as AccountRepository,
                        source,
                        payload as SettingType,
                        official,
                        null,
                    )
                    // The collector is saved in value before suspending because the local is gone
                    // once this call returns; on resume it is read back from value.
                    value = collector
                    started = 1.toByte()
                    if (CallRunner.runScoped(
                            suspendBlock,
                            this,
                        ) == CoroutineState.COROUTINE_SUSPENDED
                    ) {
                        return CoroutineState.COROUTINE_SUSPENDED
                    }
                }
                // Reached directly when runScoped did not suspend, or after a resume in state 1.
                value = null
                started = 2.toByte()
                return if (collector.emit(KotlinUnit.INSTANCE, this) ==
                    CoroutineState.COROUTINE_SUSPENDED
                ) {
                    CoroutineState.COROUTINE_SUSPENDED
                } else {
                    KotlinUnit.INSTANCE
                }
            }

            0x01.toByte() -> {
                val collector = value as FlowCollectorRunnable
                // falls back to the source link when no share link is fetched or it is blank
                var link: CharSequence = source
                run fetch@{
                    val fetched: Any?
                    if (started.toInt() != 0) {
                        if (started.toInt() != 1) {
                            if (started.toInt() == 2) {
                                ResultUtils.throwOnFailure(param1)
                                return KotlinUnit.INSTANCE
                            }
                            StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(param1)
                        fetched = param1
                    } else {
                        ResultUtils.throwOnFailure(param1)
                        // Official items, and mode ordinal 1, skip the fetch and emit the source
                        // link unchanged.
                        if (official) {
                            return@fetch
                        }
                        val ordinal = mode.ordinal
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                return@fetch
                            }
                            Unreachable.fail()
                            return null
                        }
                        val suspendableCall = SuspendableCall(
                            reference as InviteRepository,
                            payload as String,
                            null,
                            0.toByte(),
                        )
                        value = collector
                        started = 1.toByte()
                        fetched = CallRunner.requireNonEmpty(
                            suspendableCall,
                            "模型分享链接为空",
                            this,
                        )
                        // Otherwise the call completed at once, and its result continues through
                        // the same blank check as a resumed value.
                        if (fetched == CoroutineState.COROUTINE_SUSPENDED) {
                            return CoroutineState.COROUTINE_SUSPENDED
                        }
                    }
                    val sequence = fetched as CharSequence
                    // For example, a fetched "  " is blank, so link stays source; a fetched "abc"
                    // replaces it.
                    if (!TextChecks.isBlank(sequence)) {
                        link = sequence
                    }
                    link = link as String
                }
                value = null
                started = 2.toByte()
                return if (collector.emit(link, this) ==
                    CoroutineState.COROUTINE_SUSPENDED
                ) {
                    CoroutineState.COROUTINE_SUSPENDED
                } else {
                    KotlinUnit.INSTANCE
                }
            }

            else -> {
                val repository = reference as InviteRepository
                val collector = value as FlowCollectorRunnable
                val link: String
                // States 1, 2 and 3 each resume from one of the three link calls and take param1
                // as the finished String link. State 4 resumes after emit.
                if (started.toInt() != 0) {
                    if (started.toInt() != 1) {
                        if (started.toInt() != 2) {
                            if (started.toInt() != 3) {
                                if (started.toInt() == 4) {
                                    ResultUtils.throwOnFailure(param1)
                                    return KotlinUnit.INSTANCE
                                }
                                StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            ResultUtils.throwOnFailure(param1)
                            link = param1 as String
                        } else {
                            ResultUtils.throwOnFailure(param1)
                            link = param1 as String
                        }
                    } else {
                        ResultUtils.throwOnFailure(param1)
                        link = param1 as String
                    }
                } else {
                    ResultUtils.throwOnFailure(param1)
                    // If official, call variant 1 is used with state 1. Otherwise mode 0 uses
                    // SuspendableCall variant 2 with state 2, and mode 1 uses ExportLinkCall with
                    // the ExportOptions payload and state 3.
                    if (!official) {
                        val ordinal = mode.ordinal
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                Unreachable.fail()
                                return null
                            }
                            val exportCall = ExportLinkCall(
                                repository,
                                source,
                                payload as ExportOptions,
                                null,
                                3.toByte(),
                            )
                            // The collector is saved and the label set before the call, so a
                            // resume can find both.
                            value = collector
                            started = 3.toByte()
                            val result = CallRunner.requireNonEmpty(exportCall, "3DGS 导出链接为空", this)
                            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                                return CoroutineState.COROUTINE_SUSPENDED
                            }
                            link = result as String
                        } else {
                            val suspendableCall = SuspendableCall(
                                repository,
                                source,
                                null,
                                2.toByte(),
                            )
                            value = collector
                            started = 2.toByte()
                            val result = CallRunner.requireNonEmpty(suspendableCall, "模型导出链接为空", this)
                            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                                return CoroutineState.COROUTINE_SUSPENDED
                            }
                            link = result as String
                        }
                    } else {
                        val suspendableCall = SuspendableCall(
                            repository,
                            source,
                            null,
                            1.toByte(),
                        )
                        value = collector
                        started = 1.toByte()
                        val result = CallRunner.requireNonEmpty(suspendableCall, "官方模型导出链接为空", this)
                        if (result == CoroutineState.COROUTINE_SUSPENDED) {
                            return CoroutineState.COROUTINE_SUSPENDED
                        }
                        link = result as String
                    }
                }
                // Every path sets state 4 before emitting, so a resume after emit only rethrows a
                // failure or returns Unit.
                value = null
                started = 4.toByte()
                return if (collector.emit(link, this) == CoroutineState.COROUTINE_SUSPENDED) {
                    CoroutineState.COROUTINE_SUSPENDED
                } else {
                    KotlinUnit.INSTANCE
                }
            }
        }
    }
}
