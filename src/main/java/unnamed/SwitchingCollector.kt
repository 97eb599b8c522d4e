/*
 * Dispatches every emitted value on the `kind` byte chosen at construction, casting `value`,
 * `delegate` and `payload` to the types that branch expects. Some branches forward a transformed
 * value to a downstream FlowCollector held in `delegate`. Others apply the value as side effects
 * on a view model, camera holder, WebView, pager, queue or callback held in `delegate` or
 * `payload`. The collector keeps no state of its own between emissions; anything that persists
 * lives in the two objects it was built with. A kind paired with the wrong object types fails with
 * a ClassCastException at the first emit, and any kind outside 0 to 28 falls into the
 * cache-command branch.
 */
package unnamed

import android.util.Log
import android.webkit.WebView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalsalix.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.Serializable
import kotlin.math.absoluteValue

/**
 * One class serves as many different collectors; what `delegate` and `payload` mean is fixed only
 * by the branch of emit that matches `kind`, so the constructor arguments must be chosen to agree
 * with that branch.
 */
class SwitchingCollector : FlowCollector<Any?> {
    /**
     * Read through toInt() in emit, so a byte value maps to the case with the same number;
     * negative bytes and values above 28 reach the else branch.
     */
    val kind: Byte
    /**
     * Usually the downstream collector or the object whose state a branch updates; kept as Any?
     * because each branch casts it to its own type.
     */
    val delegate: Any?
    val payload: Any?

    constructor(payload: Serializable, delegate: FlowCollector<*>, kind: Byte) {
        // This constructor takes payload first and delegate second, the reverse of the other
        // constructor, so callers must order arguments for the constructor they call.
        this.kind = kind
        this.delegate = delegate
        this.payload = payload
    }

    /**
     * Accepts any objects, so agreement between these values and `kind` is only checked when emit
     * casts them.
     */
    constructor(delegate: Any?, payload: Any?, kind: Byte) {
        this.kind = kind
        this.delegate = delegate
        this.payload = payload
    }

    /**
     * Every suspending call here, such as a downstream emit, a filter or a checker, suspends this
     * emission until it returns, so the upstream flow waits on the downstream collector.
     */
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Kind 0 maps a nullable Config2 to a nullable ActionOwner and emits it; a null
                // input is emitted as null rather than skipped. The join date uses the
                // ProfileFeature payload's time zone, and canEditNickname is false only for GOOGLE
                // and APPLE providers.
                val owner = value as Config2?
                val actionOwner = owner?.let {
                    ActionOwner(
                        name = it.name,
                        email = it.email,
                        emailVerified = it.verified,
                        madeDate = DateFormatter.format(
                            timestamp = it.createdAt,
                            pattern = "MMM dd, yyyy",
                            timeZone = (payload as ProfileFeature).settings.timeZone()
                        ),
                        canEditNickname = it.provider != LoginProvider.GOOGLE && it.provider != LoginProvider.APPLE
                    )
                }
                (delegate as FlowCollector<Any?>).emit(actionOwner)
                Unit
            }
            1 -> {
                // Kind 1: on success, one subscription event is reported per order with the
                // Config2 payload's email; an ErrorResult only logs a warning with the error's
                // class name; Idle does nothing.
                when (val result = value as LoadResult) {
                    is LoadSuccess -> {
                        val summary = result.value as PurchaseSummary
                        val user = payload as Config2
                        summary.orders.forEach { order ->
                            val handler = delegate as NotificationHandler
                            reportSubscriptionEvent(
                                analyticsLogger = handler.analytics,
                                order = order,
                                source = EventSource.AppHome,
                                userEmail = user.email
                            )
                        }
                        // The refresh depends on count, not on the orders list, so it runs
                        // whenever count is positive.
                        if (summary.count > 0) {
                            (delegate as NotificationHandler).userStore.refresh()
                        }
                    }
                    is ErrorResult -> {
                        Logger2.log(
                            priority = Log.WARN,
                            tag = "app",
                            message = "订阅 pending order 启动恢复失败 errorType=${result.error.javaClass.simpleName}"
                        )
                    }
                    Idle -> Unit
                }
                Unit
            }
            2 -> {
                // Kind 2 treats null and false alike as not hydrated. The emitted BooleanState is
                // true when hydrated or when the WelcomeStore container has pending content;
                // because of short-circuiting, hasPending is only called when not hydrated.
                val hydrated = (value as Boolean?) == true
                (delegate as FlowCollector<Any?>).emit(
                    BooleanState(
                        value = hydrated || (payload as WelcomeStore).container.hasPending()
                    )
                )
            }
            3 -> {
                // Kind 3: delegate holds the watched service name; only an Availability for
                // exactly that name notifies the DelayedTaskRunner's listeners, each receiving
                // Unit, and availability of any other service is ignored.
                val availability = value as Availability
                val key = availability.serviceName
                if (key == delegate as String) {
                    Log.d(
                        "CXCP",
                        "$availability has become available! Notifying listeners..."
                    )
                    val taskRunner = payload as DelayedTaskRunner
                    taskRunner.listeners.forEach { listener ->
                        listener.onAvailable(Unit)
                    }
                }
                Unit
            }
            4 -> {
                // Kind 4 reacts to camera state changes; delegate wraps the CacheHolder inside a
                // ValueHolder, and payload is the ConnectionSession used when the camera closes.
                val state = value as CameraState
                when {
                    state is ConnectedEvent -> {
                        val holder = (delegate as ValueHolder).value as CacheHolder
                        val info = state.info

                        // The closing check and the connectionInfo write happen under holder.lock,
                        // so a connection reported after closing has begun does not store info or
                        // start a new job.
                        synchronized(holder.lock) {
                            if (holder.state != CameraLifecycle.CLOSING &&
                                holder.state != CameraLifecycle.CLOSED
                            ) {
                                holder.connectionInfo = info
                                // connectionInfo is assigned before the launch, so by the time the
                                // start block runs the holder already carries the new info.
                                holder.scope.launch(block = ConnectionStartBlock(holder, null, 0))
                            }
                        }
                    }
                    // Both closing and closed states call closeJob; for the closed state this
                    // happens before the session lock is taken.
                    state is CameraStateClosing -> {
                        ((delegate as ValueHolder).value as CacheHolder).closeJob()
                    }
                    state is CameraClosedState -> {
                        ((delegate as ValueHolder).value as CacheHolder).closeJob()
                        val session = payload as ConnectionSession
                        val closedState = state

                        // An already closed session is left untouched, so a repeated closed event
                        // neither changes state nor notifies again.
                        synchronized(session.lock) {
                            if (!session.isClosed()) {
                                val errorCode = closedState.cameraErrorCode
                                // lastError keeps any non-null code. Codes 6, 1 and 2 map to
                                // DISCONNECTED and any other code to ERROR, while no code maps to
                                // IDLE; for example code 2 gives DISCONNECTED and code 3 gives
                                // ERROR.
                                if (errorCode != null) {
                                    session.lastError = errorCode
                                    when (errorCode.code) {
                                        6, 1, 2 -> {
                                            session.state = ConnectionState.DISCONNECTED
                                            Log.d("CXCP", "$session is disconnected")
                                        }
                                        else -> {
                                            session.state = ConnectionState.ERROR
                                            Log.d(
                                                "CXCP",
                                                "$session encountered error: ${closedState.cameraErrorCode}"
                                            )
                                        }
                                    }
                                } else {
                                    session.state = ConnectionState.IDLE
                                }
                                // The new state is assigned before callbacks are flushed and
                                // listeners notified, so both see the final state.
                                session.callbacks.flush()
                                session.notifyStateChanged()
                            }
                        }
                    }
                }
            }
            5 -> {
                // Kind 5 acts only when the completed session has a draft and all four checks
                // hold: the uploader is available, the holder's current session is Ready, its
                // draft equals this draft, and the uploader's active session id equals the draft
                // id.
                val completed = value as CaptureState
                completed.session.draft?.let { draft ->
                    val draftId = draft.draftId
                    val uploader = (delegate as CaptureViewModel).controllers.controller
                    val holder = uploader.holder
                    if (uploader.isAvailable() &&
                        holder.getCurrentState().session.mode == RecordingMode.Ready &&
                        holder.getCurrentState().session.draft == draft &&
                        uploader.activeSession?.id == draftId
                    ) {
                        // activeSession is cleared and the recording state reset to a fresh
                        // RecordingState before the upload callback runs, so the callback sees the
                        // holder already back in its initial state.
                        uploader.activeSession = null
                        with(holder.delegate as CaptureViewModel) {
                            stateFlow.update {
                                it.copy(session = RecordingState())
                            }
                        }
                        ((payload as MutableState2).value as (Any?) -> Unit)(
                            UploadSetup(
                                localSessionId = draft.sessionId,
                                cloudSessionId = draftId,
                                taskOrigin = CaptureType2.Manual
                            )
                        )
                    }
                }
                Unit
            }
            6 -> {
                // Kind 6 loads WebContent into the WebView payload. The load is skipped only when
                // the Sink2 has a pending item and its lastSeen equals the current key; a URL load
                // with an empty url is ignored, and WebNoop does nothing.
                val state = payload as WebView
                val content = value as WebContent
                val sink = delegate as Sink2
                val pending = sink.pending
                val shouldSkip = pending != null &&
                        sink.lastSeen == sink.currentKey().key
                if (!shouldSkip) {
                    when (val load = content.content) {
                        is WebUrlLoad -> {
                            if (load.url.isNotEmpty()) {
                                state.loadUrl(load.url, load.headers)
                            }
                        }
                        is WebDataLoad -> {
                            state.loadDataWithBaseURL(
                                load.baseUrl,
                                load.data,
                                load.mimeType,
                                load.encoding,
                                load.historyUrl
                            )
                        }
                        is WebNoop -> Unit
                    }
                }
                Unit
            }
            7 -> {
                // Kind 7 parses the JSON string and keeps nodes for which the payload string's
                // contains returns true. Kept nodes are normalized, nulls are dropped, and their
                // item ids are emitted. The sequence is lazy until toList, and an input with no
                // matches emits an empty list.
                val models = JsonCodec.fromJson(value as String)
                val categoryId = payload as String
                (delegate as FlowCollector<Any?>).emit(
                    models.nodes.asSequence()
                        .filter(categoryId::contains)
                        .map(ItemStatus::normalizeFieldToSelection)
                        .filterNotNull()
                        .map(ItemStatus::getItemId)
                        .toList()
                )
            }
            8 -> {
                // Kind 8 emits whatever the DataWriter writes for the snapshot key, falling back
                // to the snapshot's fallback when write returns null.
                val entry = value as DataWriter
                val snapshot = payload as DeviceEvent
                (delegate as FlowCollector<Any?>).emit(
                    entry.write(snapshot.key) ?: snapshot.fallback
                )
                Unit
            }
            9 -> {
                // Kind 9: payload is the nickname as submitted, and it becomes both the current
                // and the original name on success.
                val trimmedName = payload as String
                when (val result = value as LoadResult) {
                    Idle -> Unit
                    is LoadSuccess -> {
                        Logger2.log(Log.INFO, "feature.profile", "Nickname update succeeded")
                        val currentUser = delegate as EditNicknameViewModel
                        val cachedName = currentUser.savedState
                        val repository = currentUser.repository
                        // The session comes from the repository flow's current value. When it is
                        // null, only the repository update is skipped, and the saved state, UI
                        // state and NicknameUpdated event still follow.
                        val session = repository.sessionFlow.state.value as Config2?
                        if (session == null) {
                            Logger2.log(
                                priority = Log.WARN,
                                tag = "feature.profile",
                                message = "Nickname state sync skipped: current user is unavailable"
                            )
                        } else {
                            repository.saveSession(session.copy(name = trimmedName))
                            repository.refresh()
                        }
                        // Both saved-state keys get the same name, so after success the input
                        // matches the original and the screen sees no pending edit, as the UI
                        // state update below mirrors.
                        cachedName.save(trimmedName, "edit_nickname_original_name")
                        cachedName.save(trimmedName, "edit_nickname_input_name")
                        currentUser.stateFlow.update {
                            it.copy(
                                nickname = trimmedName,
                                originalNickname = trimmedName
                            )
                        }
                        currentUser.sendEvent(NicknameUpdated)
                    }
                    is ErrorResult -> {
                        // On failure, the error is logged and the generic network error string is
                        // shown whatever the error type; saved state and UI state stay as they
                        // were.
                        Logger2.log(
                            priority = Log.WARN,
                            tag = "feature.profile",
                            message = "Nickname update request failed error=${SharedHelpers.describeError(result.error)}"
                        )
                        val errorMessage = EditNicknameViewModel.SCHEMA_VERSION
                        (delegate as EditNicknameViewModel).sendEvent(
                            ShowNicknameError(R.string.common_network_unknown_error_message)
                        )
                        Unit
                    }
                }
                Unit
            }
            10 -> {
                // Kind 10 sets the analytics user id and the Crashlytics user id, using an empty
                // string when reportingId is null. Any Throwable from getInstance or setUserId is
                // caught here and does not reach the flow.
                val identity = value as ResultCheck
                val tracker = delegate as AnalyticsTracker
                val crashlytics = payload as CrashReporter
                tracker.setUserId(identity.userId)
                val crashUserId = identity.reportingId ?: ""
                try {
                    FirebaseCrashlytics.getInstance().setUserId(crashUserId)
                } catch (e: Throwable) {
                }
                Unit
            }
            11 -> {
                // Kind 11 forwards the value only when the suspend predicate returns true.
                // Otherwise it throws RetryExhausted carrying this collector, which ends
                // collection at this point.
                val filter = payload as suspend (Any?) -> Boolean
                val shouldContinue = filter(value)
                if (shouldContinue) {
                    (delegate as FlowCollector<Any?>).emit(value)
                } else {
                    throw RetryExhausted(this)
                }
                Unit
            }
            12 -> {
                // Kind 12 runs checker for its side effects and ignores its result; the value is
                // forwarded unchanged only after checker returns, so an exception from checker
                // prevents the emit.
                val checker = payload as suspend (Any?) -> Any?
                checker(value)
                (delegate as FlowCollector<Any?>).emit(value)
                Unit
            }
            13 -> {
                // Kind 13 recenters a virtual pager. centerIndex is 50000000 rounded down to a
                // multiple of imageCount, so centerIndex % imageCount is 0. imageCount must be
                // nonzero, since % by zero throws ArithmeticException.
                val index = value as Number
                val pager = delegate as ListOwner
                val imageCount = (payload as List<*>).size
                val currentIndex = pager.currentIndex()
                val centerIndex = 50000000 - (50000000 % imageCount)

                // Jump back near the middle of the virtual page range once the pager drifts far from it
                if ((currentIndex - centerIndex).absoluteValue > 5000) {
                    // Adding currentIndex % imageCount keeps the same image after the jump. With 3
                    // images, center is 49999998; at currentIndex 49993000 the distance is 6998,
                    // above 5000, and 49993000 % 3 is 1, giving 49999999, which is still image 1,
                    // with the scroll offset kept.
                    val adjustedIndex = centerIndex + (currentIndex % imageCount)
                    val offset = pager.currentOffset()
                    pager.scroll(TaskScope.Default, ScrollToPageBlock(pager, adjustedIndex, offset, null))
                }
                Unit
            }
            14 -> {
                // Kind 14 updates the BufferedQueue. The three addition types enqueue the event
                // itself, while removals drop the referenced item, the delegate for
                // DelegatingWrapper2 and the value for Token; other event types leave the queue
                // unchanged.
                val event = value as ActionEvent3
                val mask = payload as TypeCounter
                val queue = delegate as BufferedQueue

                when (event) {
                    is ItemAdded -> queue.enqueue(event)
                    is ItemAddedPending -> queue.enqueue(event)
                    is StateValue -> queue.enqueue(event)
                    is ItemRemoved -> queue.removeItem(event.item)
                    is ItemRemovedPending -> queue.removeItem(event.item)
                    is DelegatingWrapper2 -> queue.removeItem(event.delegate)
                    is Token -> queue.removeItem(event.value)
                }
                // The mask is rebuilt from scratch on each emission, so a bit clears once its last
                // matching item leaves the queue. For example, a queue holding one ItemAdded and
                // one StateValue gives 0x2 or 0x4, which is 0x6.
                var flags = 0

                for (position in 0 until queue.size) {
                    when (queue.items[position] as ActionEvent3?) {
                        is ItemAdded -> flags = flags or 0x2
                        is ItemAddedPending -> flags = flags or 0x1
                        is StateValue -> flags = flags or 0x4
                    }
                }

                mask.target.setMask(flags)
                Unit
            }
            15 -> {
                // Kind 15 handles a login result; payload is the provider used only to build the
                // error context. On success, loading stops before navigating or showing the
                // LoginError's message; Idle does nothing.
                val providerName = payload as AuthProvider
                when (val result = value as LoadResult) {
                    Idle -> Unit
                    is LoadSuccess -> {
                        val method = LoginViewModel2.requestCode
                        (delegate as LoginViewModel2).setLoading(false)
                        when (val loginResult = result.value as LoginResult) {
                            LoginSuccess -> {
                                (delegate as LoginViewModel2).sendEvent(NavigateAfterLogin)
                            }
                            is LoginError -> {
                                (delegate as LoginViewModel2).sendEvent(ToastResIdMessage(loginResult.code))
                            }
                        }
                    }
                    is ErrorResult -> {
                        val screenName = (delegate as LoginViewModel2).errorReporter
                        val errorContext = ErrorContext(
                            provider = providerName.toAuthProvider(),
                            screen = ScreenRoute.Login,
                            stage = TokenScope.Backend
                        )
                        // The error is reported with the provider, the Login screen and the
                        // Backend stage before loading stops and the generic network error toast
                        // is sent.
                        screenName.report(result.error, errorContext)
                        (delegate as LoginViewModel2).setLoading(false)
                        (delegate as LoginViewModel2).sendEvent(
                            ToastResIdMessage(R.string.common_network_unknown_error_message)
                        )
                    }
                }
                Unit
            }
            16 -> {
                // Kind 16 enables the toggle only for an ErrorResult, and any other result,
                // including Idle, disables it. The flag is set before forwarding, so downstream
                // already sees the updated toggle.
                val result = value as LoadResult
                (payload as ExportToggle).enabled = result is ErrorResult
                (delegate as FlowCollector<Any?>).emit(result)
                Unit
            }
            17 -> {
                // Kind 17 acts only on true. It reads the DraftState object passed at construction
                // as that object stands at emit time, and sends SwitchChanged only when the draft
                // is ready and not busy.
                if (value as Boolean) {
                    val draftState = delegate as DraftState
                    if (draftState.isReady && !draftState.isBusy) {
                        (payload as (ModerateRequestUiEvent) -> Unit)(SwitchChanged)
                    }
                }
                Unit
            }
            18 -> {
                // Kind 18 calls the load callback on true only if more can load and neither a
                // load-more nor the initial load is running.
                if (value as Boolean) {
                    val state = delegate as ExploreOfficialPageUiState
                    if (state.canLoadMore && !state.isLoadingMore && !state.isInitialLoading) {
                        (payload as () -> Unit)()
                    }
                }
                Unit
            }
            19 -> {
                // Kind 19: ItemLoading sets the delegate state to true and ItemIdle sets it to
                // false. ItemLoadingDone invokes the function currently stored in the payload
                // state and leaves the delegate state as it is.
                when (value as ActionEvent3) {
                    is ItemLoading -> (delegate as MutableState2).value = true
                    is ItemLoadingDone -> ((payload as MutableState2).value as () -> Unit).invoke()
                    is ItemIdle -> (delegate as MutableState2).value = false
                }
                Unit
            }
            20 -> {
                // Kind 20 sends LoadNextPage on true when more can load and no load-more is
                // running; unlike kind 18 it has no initial-load check.
                if (value as Boolean) {
                    val state = delegate as OfficialModelsUiState
                    if (state.canLoadMore && !state.isLoadingMore) {
                        (payload as (OfficialModelsUiAction) -> Unit)(LoadNextPage)
                    }
                }
                Unit
            }
            21 -> {
                // Kind 21 also requires at least one model already shown, so an empty search
                // result never requests more.
                if (value as Boolean) {
                    val state = delegate as ModelSearchUiState
                    if (state.canLoadMore && !state.isLoadingMore && state.models.isNotEmpty()) {
                        (payload as (ModelSearchUiAction) -> Unit)(LoadMoreSearch)
                    }
                }
                Unit
            }
            22 -> {
                // Kind 22 mutates the delegate list in place; ArrayList.remove drops only the
                // first equal element, so duplicate additions need matching removals. The payload
                // state then reflects whether anything remains.
                val action = value as ActionEvent3
                val results = delegate as ArrayList<Any?>

                when (action) {
                    is StateValue -> results.add(action)
                    is DelegatingWrapper2 -> results.remove(action.delegate)
                    is Token -> results.remove(action.value)
                }

                (payload as MutableState2).value = results.isNotEmpty()
                Unit
            }
            23 -> {
                // Kind 23: a null unit falls back to the repository database's default unit, which
                // is only queried when needed.
                val unit = value as MeasureUnit?
                (delegate as FlowCollector<Any?>).emit(
                    unit ?: (payload as MeasureUnitRepository).database.defaultUnit()
                )
                Unit
            }
            24 -> {
                // Kind 24 handles password recovery verification; Idle does nothing.
                when (val result = value as LoadResult) {
                    Idle -> Unit
                    is LoadSuccess -> {
                        // isSubmitting is cleared before the response is inspected, so it is reset
                        // for both success and error responses.
                        val maxAttempts = RecoveryViewModel.maxAttempts
                        (delegate as RecoveryViewModel).stateFlow.update { it.copy(isSubmitting = false) }
                        val response = result.value as RecoveryResponse
                        Logger2.log(
                            Log.DEBUG,
                            "feature.auth",
                            "Password recovery verification request completed outcome=${response.javaClass.simpleName}"
                        )
                        when (response) {
                            is RecoverySuccess -> {
                                (delegate as RecoveryViewModel).sendEvent(
                                    ResetVerified(
                                        email = payload as String,
                                        verificationToken = response.token
                                    )
                                )
                            }
                            is RecoveryError -> {
                                (delegate as RecoveryViewModel).stateFlow.update {
                                    it.copy(
                                        emailErrorResId = when (response.reason.ordinal) {
                                            0 -> R.string.auth_email_not_registered_error
                                            1 -> R.string.auth_email_linked_to_apple_error
                                            2 -> R.string.auth_email_linked_to_google_error
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                    )
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        // On failure, submitting is cleared and a resource toast is sent; the
                        // email field error stays unchanged.
                        Logger2.log(Log.WARN, "feature.auth", "Password recovery verification request failed")
                        val errorMessage = RecoveryViewModel.maxAttempts
                        (delegate as RecoveryViewModel).stateFlow.update {
                            it.copy(isSubmitting = false)
                        }
                        (delegate as RecoveryViewModel).sendEvent(
                            ShowToastByResource()
                        )
                        Unit
                    }
                }
                Unit
            }
            25 -> {
                // Kind 25 passes the value to the suspend function in delegate, and the finally
                // block cancels the holder's scope whether that call returns, throws or is
                // cancelled.
                val holder = (payload as TypedHolder).target as ScopeHolder
                try {
                    (delegate as suspend (Any?) -> Any?)(value)
                } finally {
                    holder.cancelScope()
                }
                Unit
            }
            26 -> {
                handlePasswordResetOutcome(value)
                Unit
            }
            27 -> {
                updateActionQueue(value)
                Unit
            }
            28 -> {
                // Kind 28 works on the packed Long. For example, if both low halves decode to 10f,
                // the new value snaps even when the high halves differ. The animation launch only
                // starts a coroutine in the payload scope, so emit does not wait for it.
                val packed = (value as SizeValue).packed
                val state = delegate as AnimatableState
                // 9205357640488583168 is the packed "unspecified" value; animate only when both values are
                // specified and their low 32-bit components differ, otherwise apply the new value directly
                if ((state.getValue().packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits((state.getValue().packed and 0xffffffffL).toInt()) !=
                    Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    (payload as CoroutineScope).launch(block = AnimateSizeBlock(state, packed, null, 5))
                } else {
                    // snapTo receives the original SizeValue, not the packed Long.
                    state.snapTo(value as SizeValue)
                }
                Unit
            }
            else -> {
                // Else branch for every other kind: ClearAllCaches runs the delegate action, while
                // each single-cache command passes its matching CacheType to the payload callback
                // through AnimationStateBase.dispatch.
                val command = value as CacheCommand
                val callback = payload as (CacheType) -> Unit

                when (command) {
                    ClearAllCaches -> (delegate as Action2).invoke()
                    ClearImageCache -> AnimationStateBase.dispatch(callback, CacheType.ImageCache)
                    ClearModelCache -> AnimationStateBase.dispatch(callback, CacheType.ModelCache)
                    ClearDraftCache -> AnimationStateBase.dispatch(callback, CacheType.DraftCache)
                }
                Unit
            }
        }
    }

    /**
     * Both success and error are applied only while the view model's lastRoute equals the
     * PasswordResetState payload, so a result arriving after the route has changed is ignored;
     * Idle does nothing.
     */
    private suspend fun handlePasswordResetOutcome(o: Any?) {
        when (val result = o as LoadResult) {
            Idle -> Unit
            is LoadSuccess -> {
                val outcome = result.value as ResetPasswordOutcome
                if ((delegate as ResetPasswordViewModel).lastRoute == payload as PasswordResetState) {
                    Logger2.log(Log.DEBUG, "feature.auth", "Password reset completed outcome=${outcome::class.java.simpleName}")
                    when (outcome) {
                        // A completed reset clears both saved password inputs and replaces the
                        // whole UI state, which also resets loading, before navigating home; the
                        // other outcomes only stop loading and show an error.
                        ResetCompleted -> {
                            (delegate as ResetPasswordViewModel).savedStateHandle.save("", "reset_password_password_input")
                            (delegate as ResetPasswordViewModel).savedStateHandle.save("", "reset_password_confirm_password_input")
                            (delegate as ResetPasswordViewModel).stateFlow.update {
                                ResetPasswordUiState("", "", null, null, false)
                            }
                            (delegate as ResetPasswordViewModel).sendEvent(NavigateHome)
                        }
                        CodeExpired -> {
                            (delegate as ResetPasswordViewModel).setLoading(false)
                            (delegate as ResetPasswordViewModel).sendEvent(ShowError(R.string.auth_verification_code_expired_error))
                        }
                        CodeInvalid -> {
                            (delegate as ResetPasswordViewModel).setLoading(false)
                            (delegate as ResetPasswordViewModel).sendEvent(ShowError(R.string.auth_verification_code_invalid_error))
                        }
                        is EmailConflict -> {
                            (delegate as ResetPasswordViewModel).setLoading(false)
                            (delegate as ResetPasswordViewModel).sendEvent(
                                ShowError(
                                    when (outcome.method) {
                                        // The conflicting sign-in method picks the message: APPLE
                                        // and GOOGLE name the linked provider, while EMAIL uses
                                        // the not-registered message.
                                        LoginMethod.APPLE -> R.string.auth_email_linked_to_apple_error
                                        LoginMethod.GOOGLE -> R.string.auth_email_linked_to_google_error
                                        LoginMethod.EMAIL -> R.string.auth_email_not_registered_error
                                    }
                                )
                            )
                        }
                    }
                }
            }
            is ErrorResult -> {
                // The error path uses the same route guard, then stops loading and shows the
                // generic network error.
                if ((delegate as ResetPasswordViewModel).lastRoute == payload as PasswordResetState) {
                    Logger2.log(Log.WARN, "feature.auth", "Password reset request failed")
                    (delegate as ResetPasswordViewModel).setLoading(false)
                    (delegate as ResetPasswordViewModel).sendEvent(
                        ShowError(R.string.common_network_unknown_error_message)
                    )
                }
            }
        }
    }

    /**
     * ActionResult events go straight to handleResult when queueEnabled is set, and are otherwise
     * buffered in actionQueue. All other events update the item list of the view model's
     * ActionState and animate its progress when the top item changes.
     */
    private suspend fun updateActionQueue(o: Any?) {
        val event = o as ActionEvent3
        if (event is ActionResult) {
            val viewModel = delegate as ProductViewModel
            if (viewModel.queueEnabled) {
                viewModel.handleResult(event as ActionResult)
            } else {
                viewModel.actionQueue.enqueue(event)
            }
        } else {
            val scope = payload as CoroutineScope
            val vm = delegate as ProductViewModel
            // The ActionState is created only on the first non-result event, seeded with the
            // premium flag, the item provider, zero progress and an empty list, then stored on the
            // view model and reused afterwards.
            val state = vm.actionState ?: ActionState().apply {
                expanded = vm.isPremium
                provider = vm.itemProvider
                progress = MutableFloatState.create(0f)
                items = ArrayList()
                NodeInvalidator.invalidate(vm)
                vm.actionState = this
            }
            val collection = state.items as ArrayList<Any?>
            // Event types not listed return early, so they neither change the list nor trigger an
            // animation.
            when (event) {
                is ItemAdded -> collection.add(event)
                is ItemRemoved -> collection.remove(event.item)
                is ItemAddedPending -> collection.add(event)
                is ItemRemovedPending -> collection.remove(event.item)
                is ItemLoading -> collection.add(event)
                is ItemLoadingDone -> collection.remove(event.item)
                is ItemIdle -> collection.remove(event.item)
                else -> return
            }
            // Only the last item in the list drives the progress; when it equals lastItem, nothing
            // is launched.
            val root = collection.lastOrNull() as ActionEvent3?
            if (state.lastItem != root) {
                if (root != null) {
                    val provider = state.provider.invoke()
                    // Example target values: an ItemAdded on top gives 0.08 with no animation,
                    // ItemLoading gives 0.16, and ItemAddedPending uses the provider's value read
                    // at this moment; all other types give 0.
                    val target = when {
                        root is ItemAdded -> 0.08f
                        root is ItemAddedPending -> provider.value
                        root is ItemLoading -> 0.16f
                        else -> 0f
                    }
                    val animation = when {
                        root is ItemAdded -> NoAnimation
                        root is ItemAddedPending -> AnimationSpec(45, 0, Dispatchers2.Default)
                        root is ItemLoading -> AnimationSpec(45, 0, Dispatchers2.Default)
                        else -> NoAnimation
                    }
                    scope.launch(block = ProgressAnimation2(state, target, animation, null, 1))
                } else {
                    // With the list now empty, the clearing animation depends on which type was
                    // last on top, and only ItemLoading uses an animated spec.
                    val animation = when (state.lastItem) {
                        is ItemAdded -> NoAnimation
                        is ItemAddedPending -> NoAnimation
                        is ItemLoading -> AnimationSpec(150, 0, Dispatchers2.Default)
                        else -> NoAnimation
                    }
                    scope.launch(block = ClearAnimation(state, animation, null, 28))
                }
                // lastItem is updated after the launch, so the next emission compares against the
                // new top item.
                state.lastItem = root
            }
        }
    }
}
