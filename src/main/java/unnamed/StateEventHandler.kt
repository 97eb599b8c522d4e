/*
 * Acts as one suspend function whose branch is picked by mode: mode 0 casts the input to UiEvent,
 * hands it to viewModel and returns Unit, while other modes cast it to PurchasePlanCard and return
 * the plan checker's result.
 */
package unnamed

/**
 * Mode 0 handles a [UiEvent] for [viewModel]; any other mode checks a [PurchasePlanCard]
 * and returns the result of that check.
 */
class StateEventHandler(
    private val viewModel: CacheRefreshOwner,
    private val mode: Byte,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? = when (mode) {
        0.toByte() -> {
            when (val uiEvent = value as UiEvent) {
                is DataEvent -> {
                    viewModel.process(ProcessEvent(uiEvent.data))
                }

                ResetEvent -> {
                    val state = viewModel.uiState
                    // Retries until compareAndSet succeeds, so a concurrent state update is not
                    // overwritten and only isPromptShown changes.
                    while (true) {
                        val current = state.value
                        if (state.compareAndSet(current, current.copy(isPromptShown = false))) {
                            break
                        }
                    }
                }

                DismissEvent -> {
                    viewModel.setRefreshing(true)
                }
            }
            Unit
        }

        else -> {
            val item = value as PurchasePlanCard
            viewModel.purchasePlanChecker.checkPurchasePlan(true, item)
        }
    }
}
