/*
 * Two-argument suspend lambda with two modes chosen by the constructor. Mode 0 writes the held
 * value to a LocalDataStore by running a WriteDataLambda under TraceHelpers.traced with the
 * WriteScope passed in, and uses enabled as its resumed flag. Mode 1 takes an AuthResult as its
 * argument and updates the controller's uiState through a compareAndSet loop. Success clears the
 * updating flag of the changed property, and failure does the same and then applies
 * DateFormatter.revertProperty. create copies the fields of whichever mode is set and stores the
 * new argument.
 */
package unnamed

class PropertyUpdater : CoroutineLambda, Lambda2 {

    var argument: Any? = null

    // 0: writes a value to the data store, 1: applies a property update result
    val mode: Byte

    // mode 1: the model detail; mode 0: the value being written
    val category: Any?

    // mode 1: the updated setting; mode 0: the data store
    val subject: Any?

    // mode 1: the requested state; mode 0: set once the write has started
    var enabled: Boolean

    /**
     * mode 1: the ModelFeatureController whose uiState is updated; mode 0: the WriteVersion handed
     * to the writer.
     */
    val holder: Any?

    val forceUpdate: Boolean

    constructor(
        category: ModelPropertiesDetail,
        subject: SettingType,
        enabled: Boolean,
        holder: ModelFeatureController,
        forceUpdate: Boolean,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        mode = 1
        this.category = category
        this.subject = subject
        this.enabled = enabled
        this.holder = holder
        this.forceUpdate = forceUpdate
    }

    constructor(
        store: LocalDataStore,
        version: WriteVersion,
        value: Any?,
        forceUpdate: Boolean,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        mode = 0
        this.subject = store
        this.holder = version
        this.category = value
        this.enabled = false
        this.forceUpdate = forceUpdate
    }

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val updater = when (mode.toInt()) {
            0 -> PropertyUpdater(subject as LocalDataStore, holder as WriteVersion, category, forceUpdate, completion)
            else -> PropertyUpdater(
                category as ModelPropertiesDetail,
                subject as SettingType,
                enabled,
                holder as ModelFeatureController,
                forceUpdate,
                completion
            )
        }
        updater.argument = value
        return updater
    }

    /**
     * Mode 0 returns whatever invokeSuspend returns, including the suspended marker; mode 1
     * discards that result and returns Unit.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (mode.toInt()) {
            0 -> (create(value, completion as CoroutineContinuation) as PropertyUpdater)
                .invokeSuspend(KotlinUnit.INSTANCE)
            else -> {
                (create(value, completion as CoroutineContinuation) as PropertyUpdater)
                    .invokeSuspend(KotlinUnit.INSTANCE)
                KotlinUnit.INSTANCE
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (mode.toInt()) {
            0 -> {
                val scope = argument as WriteScope?
                if (enabled) {
                    ResultChecks.throwOnFailure(result)
                    return KotlinUnit.INSTANCE
                }
                ResultChecks.throwOnFailure(result)
                val version = holder as WriteVersion
                val store = subject as LocalDataStore
                val writer = WriteDataLambda(version, store, scope, category, forceUpdate, null)
                // The argument has been captured in scope, so the field is cleared before the
                // write starts.
                argument = null
                enabled = true
                // If traced suspends, the marker is returned and the next call arrives with
                // enabled set, taking the branch above.
                val outcome = TraceHelpers.traced("DataStore.writeData", null, writer, this)
                if (outcome === SuspendState.COROUTINE_SUSPENDED) return outcome
                return KotlinUnit.INSTANCE
            }
            else -> {
                val uiState = (holder as ModelFeatureController).uiState
                val isEnabled = enabled
                val detail = category as ModelPropertiesDetail
                val subjectCopy = subject as SettingType
                val outcome = argument as AuthResult?
                ResultChecks.throwOnFailure(result)
                // An outcome equal to SuspendResult.INSTANCE leaves uiState untouched. AuthSuccess
                // and AuthFailure update it, and any other value, null included, reaches
                // noWhenBranchMatched.
                if (!Objects2.areEqual(outcome, SuspendResult.INSTANCE)) {
                    if (outcome is AuthSuccess) {
                        ModelCategory.log(
                            4,
                            "feature.model",
                            "property update succeeded:category=${detail.modelCategory},property=$subjectCopy,enabled=$isEnabled"
                        )
                        // The loop rereads uiState and retries until compareAndSet succeeds, so
                        // concurrent changes are not overwritten. Only the flag of the changed
                        // property is cleared: for Visibility, with both visibilityUpdating and
                        // trainAiUpdating true, the new state has visibilityUpdating false and
                        // trainAiUpdating still true.
                        do {
                            val previous = uiState.value
                            val current = previous as PropertiesState
                        } while (!uiState.compareAndSet(
                                previous,
                                PropertiesState.copyOf(
                                    current, null, null, null, false, null,
                                    if (subjectCopy == SettingType.Visibility) false else current.visibilityUpdating,
                                    if (subjectCopy == SettingType.TrainAi) false else current.trainAiUpdating,
                                    31
                                )
                            )
                        )
                    } else if (outcome is AuthFailure) {
                        val categoryId = detail.modelCategory
                        val formatted = SharedHelpers.errorMessage(outcome.error)
                        ModelCategory.log(
                            6,
                            "feature.model",
                            "property update failed:category=$categoryId,property=$subjectCopy,enabled=$isEnabled,error=$formatted"
                        )
                        // Same compareAndSet retry as the success path, but revertProperty is
                        // applied to the copied state inside each attempt, so the revert starts
                        // from the state read in that attempt.
                        do {
                            val previous = uiState.value
                            val current = previous as PropertiesState
                        } while (!uiState.compareAndSet(
                                previous,
                                DateFormatter.revertProperty(
                                    PropertiesState.copyOf(
                                        current, null, null, null, false, null,
                                        if (subjectCopy == SettingType.Visibility) false else current.visibilityUpdating,
                                        if (subjectCopy == SettingType.TrainAi) false else current.trainAiUpdating,
                                        31
                                    ),
                                    subjectCopy,
                                    forceUpdate
                                )
                            )
                        )
                    } else {
                        Unreachable.noWhenBranchMatched()
                        return null
                    }
                }
                return KotlinUnit.INSTANCE
            }
        }
    }
}
