/*
 * Routes each value emitted by a flow to one handler, chosen by the kind byte, for one target
 * object. The single emit method does all the work. It casts target and value to the types that
 * kind expects, and a mismatched non-nullable cast throws ClassCastException. Kinds 6 and 7 hand
 * off to the two private helpers. Any kind outside 0 to 18, including negative bytes, falls to the
 * camera-state branch. Nothing is stored between calls except the two constructor values.
 */
package unnamed

import android.os.Build
import android.view.View
import com.jalsalix.app.KiriApplication
import com.jalsalix.app.R
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.coroutineContext

// Flow collector shared by several screens; [kind] selects how an emitted value is handled for [target].
class ContinuationDispatcher(
    val target: Any,
    val kind: Byte
) : FlowCollector<Any?> {
    /**
     * Suspends while the chosen handler suspends, so the upstream flow waits for each value to be
     * fully handled before it emits the next one.
     */
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val inbox = target as ProfileViewModel
                // Idle returns at once, so nothing is logged, no toast is shown and the badge is
                // kept.
                when (val result = value as LoadResult<VersionCheckOutcome>) {
                    LoadResult.Idle -> return
                    is LoadSuccess -> {
                        val outcome = result.value
                        Logger.log(
                            3,
                            "feature.profile",
                            "Manual version check completed outcome=${outcome::class.java.simpleName}"
                        )
                        // An up-to-date result only shows a toast. A cache fetch and a network
                        // fetch both open the same dialog, built from the same three fields.
                        when (outcome) {
                            VersionCheckOutcome.NoOpOutcome -> inbox.sendEvent(UiEvent.ShowToastByRes(R.string.profile_about_app_up_to_date_message))
                            is CacheFetch -> {
                                val dialog = outcome.info
                                inbox.uiState.update {
                                    it.copy(
                                        versionUpdateDialog = VersionUpdateDialogUiState(
                                            displayName = dialog.displayName,
                                            displayBody = dialog.displayBody,
                                            requiresForceUpdate = dialog.requiresForceUpdate,
                                        ),
                                    )
                                }
                            }
                            is NetworkFetch -> {
                                val dialog = outcome.info
                                inbox.uiState.update {
                                    it.copy(
                                        versionUpdateDialog = VersionUpdateDialogUiState(
                                            displayName = dialog.displayName,
                                            displayBody = dialog.displayBody,
                                            requiresForceUpdate = dialog.requiresForceUpdate,
                                        ),
                                    )
                                }
                            }
                        }
                        // Runs after every successful check, whatever the outcome, and is skipped
                        // on Idle and on errors.
                        inbox.clearVersionUpdateBadge()
                    }
                    is ErrorResult -> {
                        // describeApiError turns the error into text for the log line before the
                        // user sees a generic toast.
                        Logger.log(5, "feature.profile", "Manual version check request failed error=${result.error.describeApiError()}")
                        inbox.sendEvent(UiEvent.ShowToastByRes(R.string.profile_about_update_check_error))
                    }
                }
            }
            1 -> {
                val viewModel = target as AccountViewModel
                when (val result = value as LoadResult<*>) {
                    LoadResult.Idle -> return
                    is LoadSuccess -> {
                        Logger.log(4, "feature.profile", "Logout succeeded")
                        // The stored session is cleared before NavigateToAuth is sent, so that
                        // step has already run when the navigation event is queued.
                        viewModel.sessionStore.clear()
                        viewModel.sendEvent(UiEvent.NavigateToAuth)
                    }
                    is ErrorResult -> {
                        Logger.log(5, "feature.profile", "Logout request failed error=${result.error.describeApiError()}")
                        // A failed logout keeps the session and does not navigate. It only emits
                        // LogoutFailedEvent.
                        viewModel.sendEvent(LogoutFailedEvent())
                    }
                }
            }
            2 -> {
                val controller = target as HandwritingController
                // startStylusHandwriting exists only from API 34. On older devices this branch
                // does nothing, and the emitted value is ignored in every case.
                if (Build.VERSION.SDK_INT >= 34) {
                    controller.inputMethodManager().startStylusHandwriting(controller.view as View)
                }
            }
            3 -> {
                val inbox = target as SessionManager
                when (val state = value as LoadResult<*>) {
                    is LoadSuccess -> {
                        // Only a success carries a session. Errors and Idle return without
                        // changing anything.
                        val session = state.value as Session
                        inbox.repository.save(session)
                        inbox.storage.put(session)
                        inbox.scheduleSave(session)
                        // The state change is published last, after the repository, storage and
                        // scheduled-save calls have been made for the same session.
                        inbox.setState(SessionChanged(session))
                    }
                    is ErrorResult, LoadResult.Idle -> return
                }
            }
            4 -> {
                // Only a Confirmed result invokes the stored callback. Any other DialogResult
                // throws NoWhenBranchMatchedException out of emit.
                if ((value as DialogResult) == DialogResult.Confirmed) {
                    ((target as ValueProvider<*>).value as () -> Unit).invoke()
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            5 -> {
                val relay = target as ControlEventRelay
                // Show and hide events are forwarded unchanged. A reload is reduced to a Unit on a
                // separate flow, so reload listeners get no payload.
                when (val event = value as ControlEvent) {
                    is ShowEvent -> relay.events.emit(event)
                    is HideEvent -> relay.events.emit(event)
                    is ReloadEvent -> relay.reloadRequests.emit(Unit)
                }
            }
            6 -> {
                // The value must be an ArRequest. useAndClose closes it whether or not collection
                // succeeds.
                useAndClose(value as ArRequest)
            }
            7 -> {
                // The emitted value is not read. Each emission only triggers a connection check.
                checkAndSuspend()
            }
            8 -> {
                val viewModel = target as FeedbackViewModel
                when (val result = value as LoadResult<*>) {
                    // Idle leaves the form state unchanged.
                    LoadResult.Idle -> return
                    is LoadSuccess -> {
                        Logger.log(4, "feature.profile", "Feedback submission succeeded")
                        // Success only sets isSuccess. Other form fields keep their values through
                        // copy.
                        viewModel.uiState.update { it.copy(isSuccess = true) }
                    }
                    is ErrorResult -> {
                        Logger.log(5, "feature.profile", "Feedback submission request failed error=${result.error.describeApiError()}")
                        // Every failure is shown with the same generic network message, whatever
                        // the error.
                        viewModel.sendEvent(FeedbackMessageEvent(R.string.common_network_unknown_error_message))
                    }
                }
            }
            9 -> {
                // The state is released for any value whose compareTo against CREATED is zero or
                // negative, so CREATED itself qualifies.
                if ((value as LifecycleState).compareTo(LifecycleState.CREATED) <= 0) {
                    val holder = target as ScreenStateHolder
                    holder.releaseState(holder.state)
                }
            }
            10 -> {
                // Any non-null Long triggers a refresh. Its value is not used, and null does
                // nothing.
                if ((value as Long?) != null) {
                    (target as KiriApplication).tokenRefreshRepository.refresh()
                }
            }
            11 -> {
                val selection = value as EditorSelection?
                val viewModel = target as EditorViewModel
                // A null selection is written as-is, which clears the selection in the UI state.
                viewModel.uiState.update { it.copy(selection = selection) }
            }
            12 -> {
                // The cast only checks the type. Any StateValue triggers the same sync.
                value as StateValue
                (target as StateSyncer).syncState()
            }
            13 -> {
                val result = value as LoadResult<*>
                // If the collecting coroutine has been cancelled, this throws
                // CancellationException, so no result is published after cancellation.
                coroutineContext.ensureActive()
                // Success publishes true when it carries a non-null value and false when it
                // carries null. Idle and errors publish nothing.
                if (result is LoadSuccess) {
                    (target as MergeSyncCoordinator).resultSink.publish(result.value != null)
                }
            }
            14 -> {
                // Unlike kind 0, only a network fetch opens a dialog here. A cache fetch is only
                // logged, with its force flag.
                when (val result = value as LoadResult<VersionCheckOutcome>) {
                    LoadResult.Idle -> return
                    is ErrorResult -> Logger.log(5, "feature.main", "Version update check failed error=${result.error.describeApiError()}")
                    is LoadSuccess -> {
                        val inbox = target as MainViewModel
                        val outcome = result.value
                        when (outcome) {
                            VersionCheckOutcome.NoOpOutcome -> Logger.log(3, "feature.main", "Version update check completed outcome=alreadyLatest")
                            is CacheFetch -> Logger.log(
                                3,
                                "feature.main",
                                "Version update check completed outcome=noDialogUpdate force=${outcome.info.requiresForceUpdate}"
                            )
                            is NetworkFetch -> {
                                val dialog = outcome.info
                                val force = dialog.requiresForceUpdate
                                Logger.log(4, "feature.main", "Version update check completed outcome=showDialog force=$force")
                                inbox.uiState.update {
                                    it.copy(
                                        versionUpdateDialog = VersionUpdateDialogModel(
                                            displayName = dialog.displayName,
                                            displayBody = dialog.displayBody,
                                            requiresForceUpdate = force,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Taking any Number lets Int, Long or Double values be stored as Float. A null value
            // throws.
            15 -> {
                (target as ProgressHolder).progress.setValue((value as Number).toFloat())
            }
            16 -> {
                value as SessionData
                val inbox = target as SessionLoader
                // The new session is stored before any reset or load runs.
                inbox.currentSession = value
                // pendingReset is a one-shot flag. It is cleared before reset, so later emissions
                // skip the reset.
                if (inbox.pendingReset) {
                    inbox.pendingReset = false
                    inbox.reset()
                }
                // load always runs, with the new session's id and the GENERAL category.
                inbox.load(value.sessionDetails.id, RequestCategory.GENERAL)
            }
            17 -> {
                val session = value as Session?
                val inbox = target as ItemSelector
                // The teardown runs when gating is off, or when the session is non-null and active
                // and the UI is neither loading nor processing. For example, with gating on, an
                // active session and isLoading true, nothing happens.
                if (!inbox.isGated() ||
                    session != null && session.isActive &&
                    !(inbox.uiState.value as VipUiState).isLoading &&
                    !(inbox.uiState.value as VipUiState).isProcessing
                ) {
                    inbox.pendingJob?.cancel(null)
                    val tracker = inbox.gateTracker
                    // The active gate is detached from the tracker before its callback runs, so
                    // the tracker no longer holds it while it is torn down.
                    val handle = tracker.activeGate
                    if (handle != null) {
                        tracker.activeGate = null
                        (handle.onResult as ResultCallback).invoke(null)
                        (handle.timeoutJob as ScheduledTask?)?.cancel(null)
                        // The finished flag makes the connection cleanup run at most once per
                        // handle.
                        if (!handle.finished) {
                            handle.finished = true
                            val connection = (handle.source as ConnectionRef).value as Connection
                            val pending = connection.pending
                            if (pending != null) {
                                pending.job.cancel(null)
                            }
                            // The pending job and the channel are set to null even when they were
                            // already null, leaving the connection empty either way.
                            connection.pending = null
                            val channel = connection.channel
                            if (channel != null) {
                                Connection.release(channel)
                            }
                            connection.channel = null
                        }
                    }
                    // The whole scope is cancelled after the gate is torn down, and the UI is then
                    // told to leave the screen through NavAction.Back.
                    AppUtils.cancelScope(inbox.scope, null)
                    inbox.uiState.update {
                        it.copy(
                            isGateInProgress = false,
                            purchaseIntent = NavAction.Back,
                        )
                    }
                }
            }
            18 -> {
                value as Session?
                val inbox = target as SubscriptionViewModel
                // withSession receives the session even when it is null.
                inbox.uiState.update { it.withSession(value) }
            }
            else -> {
                val state = value as CameraState
                val inbox = target as Completion
                // Holding inbox.lock keeps the previewSession assignment and its dispatch together
                // against other code that locks the same object.
                synchronized(inbox.lock) {
                    if (state is ConnectedEvent) {
                        // A connected state is rewrapped, so listeners receive the PreviewSession
                        // that was just stored rather than the raw payload.
                        val delegate = PreviewSession(state.payload as PreviewController)
                        inbox.previewSession = delegate
                        inbox.dispatch(ConnectedEvent(delegate))
                    } else {
                        inbox.dispatch(state)
                    }
                }
            }
        }
    }

    /**
     * The request is always closed and passed to onPendingChanged in the finally block, even if
     * stopCollector throws. finishSync runs only when collection happened and returned normally.
     */
    private suspend fun useAndClose(request: ArRequest) {
        val manager = target as RefreshController
        val wasSyncRequest = manager.onPendingChanged
        var result: Boolean? = null

        try {
            // When the config is disabled, result stays null, so finishSync is skipped but the
            // cleanup still runs.
            if (manager.stateStore.current().config.enabled) {
                result = manager.stopCollector(request) as Boolean
            }
        } finally {
            request.close()
            wasSyncRequest.invoke(request)
        }

        result?.let { manager.finishSync(it) }
    }

    /**
     * Requests a refresh with true only when the connection is not in ConnectedState, so a
     * connected payment screen is left alone.
     */
    private suspend fun checkAndSuspend() {
        val viewModel = target as PaymentViewModel
        if (viewModel.connection.currentState() !is ConnectedState) {
            viewModel.refresh(true)
        }
    }
}
