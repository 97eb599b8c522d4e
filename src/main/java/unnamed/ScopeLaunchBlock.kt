/*
 * Passes view-model event flows to UI callbacks. Each function collects its view model's events
 * into an EventCollector built from the given callbacks and state, and suspends while collection
 * runs. The caller's coroutine therefore stays busy until it is cancelled, which stops the
 * collection.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

// 收集 ViewModel 的事件流；共享流的收集不会正常返回
internal suspend fun ScopeLaunchBlock(
    viewModel: LoginViewModel2,
    captcha: () -> Unit,
    context: () -> Unit,
    mode: () -> Unit,
    username: (String) -> Unit,
    password: PasswordInput,
    rememberLogin: (String) -> Unit,
    loginApiService: LoginApiService,
    messageHost: MessageHost,
    showError: (String) -> Unit,
    setTab: MutableState2,
) {
    val flow = viewModel.events

    flow.collect(
        EventCollector(captcha, context, mode, username, password, rememberLogin, loginApiService, messageHost, showError, setTab)
    )
}

/**
 * Follows the same pattern for the screen view model, and also passes a coroutine scope to the
 * collector.
 */
internal suspend fun ScreenEventsLaunchBlock(
    viewModel: ScreenViewModel,
    onClose: () -> Unit,
    scope: CoroutineScope,
    onSelect: (String) -> Unit,
    onConfirm: (String) -> Unit,
    onCancel: (String) -> Unit,
    onUpdate: (String) -> Unit,
    onOpen: (String) -> Unit,
    messageHost: MessageHost,
    dialogState: MutableState2,
    selectionState: MutableState2,
) {
    val flow = viewModel.events

    flow.collect(
        EventCollector(onClose, scope, onSelect, onConfirm, onCancel, onUpdate, onOpen, messageHost, dialogState, selectionState)
    )
}
