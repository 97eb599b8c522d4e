/*
 * Packs many small coroutine bodies into one class. A Byte case number picks the body, and three
 * untyped slots carry the values that body needs. A caller builds a template with one of the
 * constructors; invoke then calls create, which copies the slots and case into a fresh instance,
 * and runs invokeSuspend on that copy. invokeSuspend uses the started flag as a two-step state
 * machine: the first run reads the slots, sets started and makes one suspending call, and if that
 * call returns COROUTINE_SUSPENDED the instance is resumed later with the call's result and takes
 * the other branch. Several bodies clear or rewrite the slots just before suspending, so the
 * resumed run finds only what it still needs.
 */
package unnamed

import android.util.Log
import com.jalsalix.app.R
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Several suspend lambda bodies merged into one class; [caseIndex] selects the body that
 * [invokeSuspend] runs, and [receiver], [argument] and [extra] hold its captured values.
 */
class MultiCaseSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Set once at construction and passed on unchanged by create. Both create and invokeSuspend
     * branch on it. Values 0 to 28 have their own branch, and any other value falls to the last
     * branch, which drains a channel.
     */
    val caseIndex: Byte
    /**
     * Mutable because some bodies overwrite it before suspending, so the resumed run reads the new
     * value. Case 12 clears it and the last case stores its ChannelCursor here.
     */
    var argument: Any? = null
    /**
     * Fixed after construction. The three-argument constructor puts its only value here, not in
     * argument.
     */
    val extra: Any?
    var receiver: Any? = null

    /**
     * Fills all three slots. create uses this form for the cases whose bodies ignore invoke's
     * first parameter, such as 0, 1, 6, 8 to 11, 13 to 16, 24 and 28.
     */
    constructor(receiver: Any?, argument: Any?, extra: Any?, completion: Continuation<Any?>?, caseIndex: Byte) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.argument = argument
        this.extra = extra
    }

    /**
     * Leaves receiver null. For most cases built this way, create then sets receiver to invoke's
     * first parameter, which becomes the body's receiver value. Case 22 does not set it, and its
     * body later uses receiver to hold the trimmed query.
     */
    constructor(argument: Any?, extra: Any?, completion: Continuation<Any?>?, caseIndex: Byte) : super(2, completion) {
        this.caseIndex = caseIndex
        this.argument = argument
        this.extra = extra
    }

    /**
     * Stores its single value in extra. Case 12 and the last case are built this way, and for case
     * 12 create then puts invoke's value into argument.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, caseIndex: Byte) : super(2, completion) {
        this.caseIndex = caseIndex
        this.extra = argument
    }

    /**
     * Form for case 19: the data store goes to receiver, the transform to argument and the ready
     * state to extra. The token parameter is not stored anywhere.
     */
    constructor(dataStore: DataStoreEngine, token: TransformToken?, transform: Function2<Any?, Any?, Any?>, state: ReadyState, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseIndex = 19
        this.receiver = dataStore
        this.argument = transform
        this.extra = state
    }

    /**
     * Form for case 20: the data store goes to argument and the transform to extra. receiver stays
     * null until create fills it with invoke's value, which the body casts to Scope.
     */
    constructor(dataStore: DataStoreEngine, transform: Function2<Any?, Any?, Any?>, token: TransformToken?, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseIndex = 20
        this.argument = dataStore
        this.extra = transform
    }

    /**
     * Form for cases 25 and 26. The capture session is kept in receiver, and the request data for
     * the submit or trigger call is kept in argument and extra.
     */
    constructor(session: CaptureSessionHandle, completion: Continuation<Any?>?, argument: Any?, extra: Any?, caseIndex: Byte) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = session
        this.argument = argument
        this.extra = extra
    }

    /**
     * False until a body has made its suspending call. On resumption invokeSuspend sees true and
     * reads result instead of starting the body again. Each instance made by create begins with
     * false, because only the field initializer sets it.
     */
    var started: Boolean = false

    /**
     * Builds the instance that invoke runs. value is invoke's first parameter, and completion is
     * the continuation resumed when the body ends. Most cases that use value store it in receiver.
     * Case 12 stores it in argument instead, and cases 22 and 29 drop it.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (caseIndex.toInt()) {
            0 -> MultiCaseSuspendLambda(receiver, argument, extra, completion, 0)
            1 -> MultiCaseSuspendLambda(receiver, argument, extra, completion, 1)
            2 -> {
                val lambda = MultiCaseSuspendLambda(argument, extra, completion, 2)
                lambda.receiver = value
                lambda
            }
            3 -> {
                val lambda = MultiCaseSuspendLambda(argument, extra, completion, 3)
                lambda.receiver = value
                lambda
            }
            4 -> {
                val lambda = MultiCaseSuspendLambda(argument, extra, completion, 4)
                lambda.receiver = value
                lambda
            }
            5 -> {
                val lambda = MultiCaseSuspendLambda(argument, extra, completion, 5)
                lambda.receiver = value
                lambda
            }
            6 -> MultiCaseSuspendLambda(receiver, argument, extra, completion, 6)
            7 -> {
                val lambda = MultiCaseSuspendLambda(argument, extra, completion, 7)
                lambda.receiver = value
                lambda
            }
            8 -> MultiCaseSuspendLambda(receiver, argument, extra, completion, 8)
            9 -> MultiCaseSuspendLambda(receiver, argument, extra, completion, 9)
            10 -> MultiCaseSuspendLambda(receiver, argument, extra, completion, 10)
            11 -> MultiCaseSuspendLambda(receiver, argument, extra, completion, 11)
            12 -> {
                val lambda = MultiCaseSuspendLambda(extra, completion, 12)
                lambda.argument = value
                lambda
            }
            13 -> MultiCaseSuspendLambda(receiver, argument, extra, completion, 13)
            14 -> MultiCaseSuspendLambda(receiver, argument, extra, completion, 14)
            15 -> MultiCaseSuspendLambda(receiver, argument, extra, completion, 15)
            16 -> MultiCaseSuspendLambda(receiver, argument, extra, completion, 16)
            17 -> {
                val lambda = MultiCaseSuspendLambda(argument, extra, completion, 17)
                lambda.receiver = value
                lambda
            }
            18 -> {
                val lambda = MultiCaseSuspendLambda(argument, extra, completion, 18)
                lambda.receiver = value
                lambda
            }
            // The slots are cast back to the typed constructor parameters. If a slot holds another
            // type, the cast throws ClassCastException here, before the body runs.
            19 -> MultiCaseSuspendLambda(receiver as DataStoreEngine, null, argument as Function2<Any?, Any?, Any?>, extra as ReadyState, completion)
            20 -> {
                // The receiver set below becomes the Scope whose context the case 20 body puts
                // into its update message.
                val lambda = MultiCaseSuspendLambda(argument as DataStoreEngine, extra as Function2<Any?, Any?, Any?>, null, completion)
                lambda.receiver = value
                lambda
            }
            21 -> {
                val lambda = MultiCaseSuspendLambda(argument, extra, completion, 21)
                lambda.receiver = value
                lambda
            }
            22 -> MultiCaseSuspendLambda(argument, extra, completion, 22)
            23 -> {
                val lambda = MultiCaseSuspendLambda(argument, extra, completion, 23)
                lambda.receiver = value
                lambda
            }
            24 -> MultiCaseSuspendLambda(receiver, argument, extra, completion, 24)
            // Cases 25 and 26 require receiver to be a CaptureSessionHandle, and the cast enforces
            // that when the copy is made.
            25 -> MultiCaseSuspendLambda(receiver as CaptureSessionHandle, completion, argument, extra, 25)
            26 -> MultiCaseSuspendLambda(receiver as CaptureSessionHandle, completion, argument, extra, 26)
            27 -> {
                val lambda = MultiCaseSuspendLambda(argument, extra, completion, 27)
                lambda.receiver = value
                lambda
            }
            28 -> MultiCaseSuspendLambda(receiver, argument, extra, completion, 28)
            else -> MultiCaseSuspendLambda(extra, completion, 29)
        }
    }

    /**
     * Runs a new copy rather than this instance, so the template keeps started false and can be
     * invoked again with other values. Unit stands in as the result of the first step. Its only
     * use there is the throwOnFailure check.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<Any?>) as MultiCaseSuspendLambda).invokeSuspend(Unit)
    }

    /**
     * Returns COROUTINE_SUSPENDED when the body's call has suspended, and this continuation will
     * later be resumed with that call's result. Otherwise it returns the body's final value. Each
     * branch first passes result to throwOnFailure, so a failed resumption rethrows here unless
     * the case catches it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (caseIndex.toInt()) {
            // Emits the token from argument to the sink in receiver. Once the emit is over, either
            // at once or after resumption, the body completes the Completer held in extra.
            0 -> {
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val sink = receiver as StateSink
                    val token = argument as Token?
                    started = true
                    // started is set before the call. If emit suspends, the resumed run then skips
                    // straight to completing the completer instead of emitting a second time.
                    if (sink.emit(token, this) === u) {
                        return u
                    }
                }
                // Reached both when emit returns without suspending and on resumption. A null
                // completer is skipped. If emit throws, complete is not called.
                val completer = extra as Completer?
                completer?.complete()
                Unit
            }
            // Runs the block from receiver with argument as its value. After the block finishes,
            // directly or after suspending, the body cancels the scope held in extra.
            1 -> {
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val block = receiver as Function2<Any?, Any?, Any?>
                    val value = argument
                    started = true
                    if (block.invoke(value, this) === u) {
                        return u
                    }
                }
                // A fresh ScopeCancellation is the cause. If the block throws, this line is never
                // reached and the scope is not cancelled by this body.
                Scopes.cancel(extra as Scope?, ScopeCancellation())
                Unit
            }
            // Collects the stream that SnapshotStreams.observe builds from the producer in
            // argument. Each value goes to a MergedCollector that shares a new ValueRef with the
            // scope from invoke and the callback in extra.
            2 -> {
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = receiver as Scope?
                    val holder = ValueRef()
                    val stream = SnapshotStreams.observe(argument as ValueProducer?)
                    val collector = MergedCollector(holder, scope, extra as Function2<Any?, Any?, Any?>?, 0)
                    started = true
                    if (stream.collect(collector, this) === u) {
                        return u
                    }
                }
                Unit
            }
            // Calls the suspend callback in argument with the gesture node's handler and the
            // pointer position taken from invoke's value.
            3 -> {
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val position = receiver as PointerPosition?
                    val callback = argument as SuspendBiFunction
                    // The handler is read from the node in extra when the body starts. A handler
                    // swapped in while the callback is suspended is not picked up here.
                    val handler = (extra as GestureNode).handler as GestureHandler?
                    started = true
                    if (callback.apply(handler, position, this) === u) {
                        return u
                    }
                }
                Unit
            }
            // Works like case 3, but invoke's value is a ValuePair. Its first element is the
            // pointer position, and its second is passed to the callback as an extra argument.
            4 -> {
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val pair = receiver as ValuePair
                    val position = pair.first as PointerPosition?
                    val value = pair.second
                    val callback = argument as SuspendTriFunction
                    val handler = (extra as GestureNode).handler as GestureHandler?
                    started = true
                    if (callback.apply(handler, position, value, this) === u) {
                        return u
                    }
                }
                Unit
            }
            5 -> {
                // The source is read before the started check, but only the first run uses it. The
                // resumed run just finishes with Unit.
                val source = argument as ObservedSource?
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = receiver as EmitScope?
                    val stream = SnapshotStreams.observe(MergedProducer(source, 1))
                    // The stream observes a MergedProducer over the source. The collector receives
                    // the emit scope from invoke, the same source and the StateCell in extra.
                    val collector = MergedCollector(scope, source, extra as StateCell?, 1)
                    started = true
                    if (stream.collect(collector, this) === u) {
                        return u
                    }
                }
                Unit
            }
            // Collects the model's store stream for the key in argument. Each value goes to a
            // collector that holds the model and the AuthSession from extra.
            6 -> {
                val model = receiver as AccountScreenModel
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val stream = model.store.streamFor(argument as String?)
                    val collector = MergedValueCollector(model, extra as AuthSession?, 1)
                    started = true
                    if (stream.collect(collector, this) === u) {
                        return u
                    }
                }
                Unit
            }
            // Records the credential from invoke as pending, picks a login provider from the
            // platform in extra, signs in, and wraps the returned session in a SignInOutcome.
            7 -> {
                val service = argument as AuthService
                val credential = receiver as String?
                val u = COROUTINE_SUSPENDED
                val b = started
                val signInResult: Any?
                if (!b) {
                    ResultUtils.throwOnFailure(result)
                    // The pending state is updated before sign-in starts, so it already holds the
                    // credential while the sign-in call is suspended.
                    service.pendingState.update(credential)
                    val ordinal = (extra as Platform).ordinal
                    val provider: LoginProvider
                    // Platform ordinal 0 selects Google and ordinal 1 selects Apple. For example,
                    // a Platform whose ordinal is 1 skips the first test, passes the second and
                    // yields LoginProvider.Apple. Any other ordinal goes to WhenBranches.noMatch,
                    // and the body returns null.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            WhenBranches.noMatch()
                            return null
                        }
                        provider = LoginProvider.Apple
                    } else {
                        provider = LoginProvider.Google
                    }
                    // receiver is cleared before suspending because the resumed run needs only the
                    // sign-in result.
                    receiver = null
                    started = true
                    signInResult = service.signIn(provider, this)
                    if (signInResult === u) {
                        return u
                    }
                } else {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    // On resumption the value returned by signIn arrives as result.
                    signInResult = result
                }
                // The result is cast to AuthSession?, so a null session is wrapped as it is.
                SignInOutcome(signInResult as AuthSession?)
            }
            // Saves the scan hint preference through SettingsEdits.edit on the first run. An
            // IOException, whether thrown by that call or carried by the resumed result, goes to
            // the log line below instead of propagating. Other exceptions do propagate.
            8 -> {
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                        // On resumption the edit's result is returned unchanged.
                        return result
                    } catch (e: IOException) {
                        // Reported below.
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    try {
                        val store = (receiver as ScanHintSettings).store
                        // The edit block carries the preference key from argument and the Long
                        // value from extra.
                        val block = MergedEditBlock(argument as PreferenceKey?, extra as Long?, null, 0)
                        started = true
                        // The edit's return value, COROUTINE_SUSPENDED or a finished result, is
                        // handed straight back to the caller.
                        return SettingsEdits.edit(store, block, this)
                    } catch (e: IOException) {
                        // Reported below.
                    }
                }
                // Reached only after an IOException. It writes a fixed message under the
                // feature.scan tag and completes normally with Unit instead of rethrowing.
                Logger.log(5, "feature.scan",
                        "\u4fdd\u5b58\u81ea\u52a8\u8499\u7248\u63d0\u793a\u504f\u597d\u5931\u8d25\uff0c\u672c\u6b21\u8fdb\u7a0b\u5bf9\u8be5\u8d26\u53f7\u4ecd\u4e0d\u518d\u63d0\u793a")
                Unit
            }
            // Tries to bring the area given by a BoundsProvider into the viewport. If the bounds
            // are null or already visible, it finishes at once. Otherwise it queues a ViewRequest
            // on the node and suspends until that request's call is resumed or cancelled.
            9 -> {
                val host = receiver as BringIntoViewHost
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val node = host.viewportNode
                    val provider = BoundsProvider(host, argument as LayoutHandle?, extra as BoundsCallback?)
                    started = true
                    // The provider is invoked here to decide whether any scroll is needed at all.
                    val bounds = provider.invoke() as Bounds?
                    var outcome: Any?
                    if (bounds != null && !ViewportNode.isRectVisible(node, bounds, 0L, 0L, 3)) {
                        // The SuspendedCall wraps the intercepted continuation so the body can
                        // wait for the request. initCancellability runs before the cancellation
                        // handler is installed.
                        val call = SuspendedCall(1, ContinuationUtils.intercepted(this))
                        call.initCancellability()
                        val request = ViewRequest(provider, call)
                        val queue = node.requestQueue
                        val requests = queue.requests
                        // The bounds are read a second time. If the provider now returns null, the
                        // call is resumed with Unit right away and nothing is queued.
                        val current = provider.invoke() as Bounds?
                        if (current == null) {
                            call.resumeWith(Unit)
                        } else {
                            // Registers a handler built from the queue and this request, which
                            // runs if the waiting call is cancelled.
                            call.invokeOnCancellation(MergedCancelHandler(queue, request, 21))
                            // The range covers the queue's indexes 0 until its size. For an empty
                            // queue, first is 0 and last is -1, so the loop is skipped and the
                            // request goes in at index 0.
                            val span = RangeOps.until(0, requests.size)
                            val first = span.first
                            var index = span.last
                            // Walk the queue from the newest request and insert this one after the first request that contains it.
                            run insert@{
                                if (first <= index) {
                                    while (true) {
                                        // Each queued request's bounds are read fresh from its own
                                        // provider. A request whose provider returns null is
                                        // passed over.
                                        val other = (requests.content[index] as ViewRequest).boundsProvider.invoke() as Bounds?
                                        if (other != null) {
                                            val overlap = current.intersect(other)
                                            // An intersection equal to the new bounds counts as
                                            // containment. The new request is placed right after
                                            // that request, and the walk stops.
                                            if (overlap == current) {
                                                index++
                                                requests.add(index, request)
                                                return@insert
                                            }
                                            if (overlap != other) {
                                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var i = requests.size - 1
                                                if (i <= index) {
                                                    while (true) {
                                                        (requests.content[index] as ViewRequest).call.cancel(cause)
                                                        if (i == index) {
                                                            break
                                                        }
                                                        i++
                                                    }
                                                }
                                            }
                                        }
                                        // The walk ends after checking index first.
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // Reached when no queued request contained the new bounds, or when
                                // the queue was empty, so the new request goes to the front of the
                                // list.
                                requests.add(0, request)
                            }
                            // The viewport animation is launched only when the node reports that
                            // it is not already scrolling.
                            if (!node.isScrolling) {
                                node.launchAnimation(0L)
                            }
                        }
                        // getResult yields COROUTINE_SUSPENDED while the call is pending. Any
                        // other value is mapped to Unit before it is returned.
                        outcome = call.getResult()
                        if (outcome !== u) {
                            outcome = Unit
                        }
                    } else {
                        // Null bounds, or bounds the node already shows, need no scroll.
                        outcome = Unit
                    }
                    if (outcome === u) {
                        return u
                    }
                }
                Unit
            }
            // Collects the hub's event stream with a collector that holds the key from argument
            // and the subscriber from extra. The body ends only when that collection ends.
            10 -> {
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val events: EventStream = (receiver as EventHub).events as SharedEvents
                    val collector = MergedValueCollector(argument as String?, extra as EventSubscriber?, 3)
                    started = true
                    if (events.collect(collector, this) === u) {
                        return u
                    }
                }
                Unit
            }
            // Opens the camera through the opener's backend on the first run, and the body returns
            // null when that succeeds. An Exception thrown by openCamera, or carried by a resumed
            // result, is logged under the CXCP tag and may also be reported to the listener.
            11 -> {
                val listener = extra as CameraStateListener
                val cameraId = argument as String?
                val u = COROUTINE_SUSPENDED
                val b = started
                val failure: Exception
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                        return null
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    try {
                        val backend = (receiver as CameraOpener).backend as CameraBackend
                        started = true
                        // openCamera's return value is not used, and this body does not wait for
                        // the camera to open.
                        backend.openCamera(cameraId, listener)
                        if (Unit === u) {
                            return u
                        }
                        return null
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                // The exception is passed as Log.w's throwable argument, so its stack trace is
                // logged along with the described camera id.
                Log.w("CXCP", "Failed to open " + CameraIds.describe(cameraId), failure)
                val code = CameraErrors.codeOf(failure)
                // A code of 0 means the listener gets no callback and the failure is only logged.
                // Any other code is sent to onError as a CAMERA2_EXCEPTION CameraError carrying
                // that code and the exception.
                if (code != 0) {
                    listener.onError(null, CameraError(ErrorKind.CAMERA2_EXCEPTION, ErrorCode(code), failure, 2))
                }
                CameraErrors.codeOf(failure)
                null
            }
            // Reacts to a motion signal. It does nothing when hints are disabled, shows a
            // moving-too-fast hint for MovingTooFast, ignores MotionIdle, and for MotionSettled
            // switches the capture mode to Auto and reports the result.
            12 -> {
                var handler = extra as MotionHintHandler
                val signal = argument as MotionSignal?
                val u = COROUTINE_SUSPENDED
                val b = started
                val switched: Any?
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption the handler comes from receiver, where the first run saved it
                    // before suspending.
                    handler = receiver as MotionHintHandler
                    ResultUtils.throwOnFailure(result)
                    switched = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The hint setting is read from the session's current state on each run. When
                    // it is off, every signal is ignored, MotionSettled included.
                    if (!handler.session.currentState().preferences.hintsEnabled) {
                        return Unit
                    }
                    if (signal == MovingTooFast) {
                        val session = handler.session
                        val message = TextMessage(R.string.scan_capture_moving_too_fast_hint)
                        // The session's controller is cast to ScanController and shows the string
                        // resource as a TextMessage.
                        val host: MessageHost = session.controller as ScanController
                        host.show(message)
                        return Unit
                    }
                    if (signal != MotionSettled) {
                        if (signal == MotionIdle) {
                            return Unit
                        }
                        // A signal that is none of the three handled values, including null, goes
                        // to WhenBranches.noMatch, and the body returns null.
                        WhenBranches.noMatch()
                        return null
                    }
                    val modeSwitch = handler.switchMode
                    val mode = CaptureMode.Auto
                    // argument is cleared and the handler saved in receiver, so the resumed run
                    // has the handler without keeping the signal.
                    argument = null
                    receiver = handler
                    started = true
                    switched = modeSwitch.invoke(mode, this)
                    if (switched === u) {
                        return u
                    }
                }
                // The mode switch result is cast to Boolean?, so a null result is passed on as
                // null.
                handler.onModeSwitched(switched as Boolean?)
                Unit
            }
            // Looks up the owner's images on the IO dispatcher, using the query from extra. A
            // non-null list is merged with the record's images, and a null list makes the body
            // fall back to the record's own images that still exist on disk.
            13 -> {
                val record = argument as CaptureRecord
                val u = COROUTINE_SUSPENDED
                val b = started
                val found: Any?
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    found = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val index = (receiver as CaptureLibrary).index
                    val ownerId = record.owner.id
                    val query = extra as String?
                    started = true
                    // withContext on DispatcherPool.io runs the MergedIoTask there, and this
                    // continuation resumes with the list it returns.
                    found = Dispatching.withContext(DispatcherPool.io, MergedIoTask(index, ownerId, query, null, 4), this)
                    if (found === u) {
                        return u
                    }
                }
                // The lookup result may be null, and null selects the fallback branch.
                val list = found as List<*>?
                val images: Any?
                if (list != null) {
                    images = ListOps.merge(list, record.images)
                } else {
                    val candidates = record.images
                    val existing = ArrayList<Any?>()
                    images = existing
                    for (item in candidates) {
                        val file = item as ImageFile
                        // File.isFile is false for missing paths and for directories, so such
                        // entries are dropped. For example, two record images where only the first
                        // path exists give a one-element list.
                        if (File(file.path).isFile) {
                            existing.add(item)
                        }
                    }
                }
                images
            }
            // Creates a project from the capture record held in argument and returns the created
            // value wrapped in a ResultBox.
            14 -> {
                val record = argument as CaptureRecord
                val u = COROUTINE_SUSPENDED
                val b = started
                val created: Any?
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    // On resumption the value arrives boxed in a ResultBox. It is unwrapped here
                    // and wrapped again below, so both paths return the same shape.
                    created = (result as ResultBox).value
                } else {
                    ResultUtils.throwOnFailure(result)
                    val projects = (receiver as ProjectCreator).projects
                    // The draft copies the record's id, title, creation time, images, size,
                    // rotation, notes, owner and extra tags. It uses the template from extra, sets
                    // the kind to Photo and combines the record's tags with its extra tags.
                    val draft = ProjectDraft(record.id, extra as ProjectTemplate?, CaptureKind.Photo, record.title, record.createdAt, record.images, null, record.width, record.height, record.rotation,
                            TagOps.combine(record.tags, record.extraTags), record.notes, record.owner, record.extraTags, 129)
                    started = true
                    created = projects.create(draft, this)
                    if (created === u) {
                        return u
                    }
                }
                ResultBox(created)
            }
            // Passes the lifecycle, the RESUMED stage and a MergedSuspendLambda to
            // CoroutineHelpers.repeatOnStage, and finishes only when that call finishes.
            15 -> {
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val lifecycle = (receiver as LifecycleSource).lifecycle
                    val stage = LifecycleStage.RESUMED
                    // The inner block carries the scan controller from argument and the StateCell
                    // from extra.
                    val block = MergedSuspendLambda(argument as ScanController?, extra as StateCell?, null, 23)
                    started = true
                    if (CoroutineHelpers.repeatOnStage(lifecycle, stage, block, this) === u) {
                        return u
                    }
                }
                Unit
            }
            // Builds a sign-in stream and collects it into a collector that holds the screen
            // model.
            16 -> {
                val model = receiver as SignInScreenModel
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val service = model.authService
                    val identifier = argument as String?
                    val credential = extra as String
                    val block = MergedAuthBlock(service, identifier, credential, null, 0)
                    // The MergedAuthBlock is wrapped in a LambdaStream. The stream is then moved
                    // onto the IO dispatcher and passed through MergedMapper before collection.
                    val stream = LambdaStream(block, 8)
                    val transformed = StreamOperators.transform(StreamDispatch.onDispatcher(stream, DispatcherPool.io), MergedMapper(11))
                    val collector = MergedStreamCollector(model, 0)
                    started = true
                    if (transformed.collect(collector, this) === u) {
                        return u
                    }
                }
                Unit
            }
            // Opens a channel on the event stream in extra, within the scope from invoke, and
            // forwards its elements to the collector in argument through ChannelBridge.emitAll.
            17 -> {
                val scope = receiver as Scope?
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val collector = argument as StreamCollector?
                    val channel = (extra as EventStream).openChannel(scope)
                    // receiver is cleared before suspending because the resumed run does not need
                    // the scope.
                    receiver = null
                    started = true
                    val emitted = ChannelBridge.emitAll(collector, channel, true, this)
                    if (emitted === u) {
                        return u
                    }
                }
                Unit
            }
            // Sends the element in extra through the port in argument and reports the outcome as a
            // ChannelOutcome. The outcome holds Unit on success, or a ClosedResult with the cause
            // when the send throws or resumes with a failure.
            18 -> {
                var value: Any? = Unit
                val u = COROUTINE_SUSPENDED
                val b = started
                val outcome: Any?
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Any Throwable from the resumed result, including a cancellation, becomes a
                    // ResultFailure here instead of propagating.
                    outcome = try {
                        ResultUtils.throwOnFailure(result)
                        Unit
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val port = argument as SendPort
                    val element = extra
                    // Exceptions thrown by the send itself are captured the same way.
                    outcome = try {
                        receiver = null
                        started = true
                        if (port.send(this, element) === u) {
                            return u
                        }
                        Unit
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                // For a failure, the cause is pulled out of the ResultFailure and becomes the
                // ClosedResult. A success leaves value as Unit.
                if (outcome is ResultFailure) {
                    val cause = ResultBox.exceptionOf(outcome)
                    value = ClosedResult(cause)
                }
                ChannelOutcome(value)
            }
            // Hands the transform and the ready state to CoroutineHelpers.traced under the label
            // DataStore.transform. It returns that call's result, or COROUTINE_SUSPENDED,
            // unchanged, and the resumed run returns the result it receives.
            19 -> {
                val u = COROUTINE_SUSPENDED
                val b = started
                val transformed: Any?
                if (b) {
                    if (b) {
                        ResultUtils.throwOnFailure(result)
                        transformed = result
                    } else {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        transformed = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val block = MergedTransform(argument as Function2<Any?, Any?, Any?>?, extra as ReadyState?, null, 5)
                    started = true
                    val traced = CoroutineHelpers.traced("DataStore.transform", null, block, this)
                    transformed = if (traced === u) u else traced
                }
                transformed
            }
            // Queues an update on the data store's write queue and waits for it to be
            // acknowledged. The message carries the transform, a fresh DeferredValue as the
            // acknowledgement, a snapshot of the current state and the context of the scope from
            // invoke.
            20 -> {
                val dataStore = argument as DataStoreEngine
                val scope = receiver as Scope
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (b) {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultUtils.throwOnFailure(result)
                    val ack = DeferredValue()
                    val transform = extra as Function2<Any?, Any?, Any?>?
                    val current = dataStore.state.current()
                    // A ReadyState is reduced to a SnapshotState of its value. Any other state is
                    // put into the message as it is.
                    val snapshot = if (current is ReadyState) SnapshotState(current.value) else current
                    val message = UpdateMessage(transform, ack, snapshot, scope.context(), null)
                    val queue = dataStore.writeQueue
                    // trySend does not suspend, so a full or closed channel shows up in the
                    // returned value rather than as a wait.
                    val sent = (queue.channel as MessageChannel).trySend(message)
                    // A closed channel rethrows its cause. If the channel was closed without a
                    // cause, a ClosedChannelError is thrown instead.
                    if (sent is ClosedResult) {
                        val cause = sent.cause
                        throw cause ?: ClosedChannelError("Channel was closed normally")
                    }
                    // Any other failed send skips the launch and the wait and ends in
                    // Preconditions.illegalState with "Check failed."
                    if (sent !is FailedResult) {
                        // Every accepted message increments the pending counter, but only the send
                        // that finds it at 0 launches the MergedLaunchBlock. For example, with the
                        // counter at 0 this send launches the block and leaves 1, and a second
                        // send that finds 1 launches nothing.
                        if (((queue.pending as CounterHolder).counter as AtomicInteger).getAndIncrement() == 0) {
                            Dispatching.launch(queue.scope as LaunchScope?, null, null, MergedLaunchBlock(queue, null, 21), 3)
                        }
                        // receiver is cleared because only the acknowledgement is needed after
                        // resumption. The awaited value is returned as it is.
                        receiver = null
                        started = true
                        val awaited = ack.await(this)
                        return if (awaited === u) u else awaited
                    }
                    Preconditions.illegalState("Check failed.")
                }
                null
            }
            // Updates one preference entry. It reads the stored value for the entry's key, falls
            // back to the entry's default, passes that value and the prefs to the update function,
            // and stores what the update returns.
            21 -> {
                val entry = extra as PreferenceEntry
                val key = entry.key
                val prefs = receiver as MutablePrefs
                val u = COROUTINE_SUSPENDED
                val b = started
                val updated: Any?
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    updated = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val update = argument as SuspendBiFunction
                    val stored = prefs.read(key)
                    // The default is used only when the stored read gives null.
                    val current = stored ?: entry.defaultValue
                    receiver = prefs
                    started = true
                    updated = update.apply(current, prefs, this)
                    if (updated === u) {
                        return u
                    }
                }
                // A null result removes the key instead of writing null. For example, an update
                // that returns null for a stored value deletes that entry.
                if (updated == null) {
                    prefs.remove(key)
                } else {
                    prefs.write(key, updated)
                }
                Unit
            }
            // Trims the search text from argument and returns EmptyItems for a blank query without
            // calling the repository. Otherwise it loads the items on the IO dispatcher and
            // returns, in their original order, those whose names contain the query according to
            // TextOps.containsText.
            22 -> {
                val u = COROUTINE_SUSPENDED
                val b = started
                val query: String
                val items: Any?
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption the trimmed query comes back from receiver, where the first
                    // run stored it.
                    query = receiver as String
                    ResultUtils.throwOnFailure(result)
                    items = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The cast is to the non-null String type, so a null argument throws here.
                    query = TextOps.trim(argument as String).toString()
                    if (TextOps.isBlank(query)) {
                        return EmptyItems
                    }
                    val repository = extra as ItemRepository?
                    receiver = query
                    started = true
                    // The trimmed query was saved in receiver just before this call, so the
                    // resumed run filters with the same text.
                    items = Dispatching.withContext(DispatcherPool.io, MergedQuery(repository, null, 12), this)
                    if (items === u) {
                        return u
                    }
                }
                // A new list is built on every run, and an empty result is returned as an empty
                // list.
                val matches = ArrayList<Any?>()
                for (item in items as Iterable<*>) {
                    if (TextOps.containsText((item as ItemEntry).name, query, true)) {
                        matches.add(item)
                    }
                }
                matches
            }
            // Marks the holder as dragging and runs the drag block from extra with the drag scope
            // from receiver. dragging goes back to false whether the block returns or throws, on
            // the first run and after resumption alike.
            23 -> {
                val dragging = (argument as DragStateHolder).dragging
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failed resumption resets dragging before the exception propagates.
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        dragging.setValue(false)
                        throw e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = receiver as DragScopeHandle?
                    dragging.setValue(true)
                    try {
                        val block = extra as Function2<Any?, Any?, Any?>
                        started = true
                        if (block.invoke(scope, this) === u) {
                            return u
                        }
                    } catch (e: Throwable) {
                        dragging.setValue(false)
                        throw e
                    }
                }
                // Reached after the block completes normally, directly or after suspending.
                dragging.setValue(false)
                Unit
            }
            // Runs a case 23 body under the holder's mutex. It builds a MutateTask from the
            // priority in argument, the mutex, that body and the holder's drag scope, then passes
            // the task to Scopes.runScoped.
            24 -> {
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val holder = receiver as DragStateHolder
                    val lock = holder.mutex
                    val dragScope = holder.dragScope
                    // The case 23 template gets the holder as argument and the drag block from
                    // extra. When it is invoked, create sets its receiver to invoke's value, which
                    // case 23 reads as the drag scope.
                    val priority = argument as MutationPriority?
                    val block = MultiCaseSuspendLambda(holder, extra, null, 23)
                    started = true
                    if (Scopes.runScoped(MutateTask(priority, lock, block, dragScope, null), this) === u) {
                        return u
                    }
                }
                Unit
            }
            // Submits the request map and options through the capture session's requests() and
            // awaits the DeferredValue that comes back. Its value is returned both when the await
            // completes at once and after resumption.
            25 -> {
                val u = COROUTINE_SUSPENDED
                val b = started
                val settled: Any?
                if (b) {
                    if (b) {
                        ResultUtils.throwOnFailure(result)
                        settled = result
                    } else {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        settled = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val pending = (receiver as CaptureSessionHandle).requests().submit(argument as Map<*, *>?, extra as RequestOptions?)
                    started = true
                    val awaited = (pending as DeferredValue).await(this)
                    settled = if (awaited === u) u else awaited
                }
                settled
            }
            // Works like case 25, but the session's requests() are triggered with the
            // TriggerRequest in argument and the map in extra.
            26 -> {
                val u = COROUTINE_SUSPENDED
                val b = started
                val settled: Any?
                if (b) {
                    if (b) {
                        ResultUtils.throwOnFailure(result)
                        settled = result
                    } else {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        settled = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val pending = (receiver as CaptureSessionHandle).requests().trigger(argument as TriggerRequest?, extra as Map<*, *>?)
                    started = true
                    val awaited = (pending as DeferredValue).await(this)
                    settled = if (awaited === u) u else awaited
                }
                settled
            }
            // Logs progress for a packaging event, then hands the event to the update callback in
            // extra as a PackagingUpdate. The start, complete, failed and cancelled events skip
            // logging but still reach the callback. Any other event type goes to
            // WhenBranches.noMatch, and the body returns null.
            27 -> {
                val event = receiver as PackagingEvent
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val context = argument as UploadProgressContext
                    val sessionId = context.sessionId as String?
                    val log = context.log as LogCallback
                    // Zip progress is clamped to 0 to 100, and a line is written only when the zip
                    // throttle accepts the value.
                    if (event is ZipProgress) {
                        val progress = RangeOps.clamp(event.percent, 0, 100)
                        if ((context.zipThrottle as ProgressThrottle).shouldEmit(progress)) {
                            log.invoke("upload stage=packaging progress phase=zip,sessionId=" + sessionId + ",progress="
                                    + progress)
                        }
                    } else if (event !is SplitProgress) {
                        if (event !is PackagingStarted && event !is PackagingCompleted && event !is PackagingFailed
                                && event !is PackagingCancelled) {
                            WhenBranches.noMatch()
                            return null
                        }
                    } else {
                        val partIndex = event.partIndex
                        val partProgress = event.partProgress
                        val totalParts = event.totalParts
                        val progress: Int
                        // With zero or fewer total parts there is nothing to divide by, so the
                        // part's own progress, clamped to 0 to 100, is used.
                        if (totalParts <= 0) {
                            progress = RangeOps.clamp(partProgress, 0, 100)
                        } else {
                            // The part index is clamped to 1 to totalParts and the part progress
                            // to 0 to 100. Overall progress is then ((part − 1) × 100 + part
                            // progress) / totalParts, clamped to 0 to 100, and 100L keeps the
                            // product in Long. For example, part 2 of 4 at 50 gives (100 + 50) / 4
                            // = 37.
                            progress = RangeOps.clamp((((RangeOps.clamp(partIndex, 1, totalParts) - 1) * 100L + RangeOps.clamp(partProgress, 0, 100)) / totalParts).toInt(), 0, 100)
                        }
                        // The split throttle decides on the overall value whether this line is
                        // written. The line also carries part index, total parts, part progress,
                        // bytes written and part size.
                        if ((context.splitThrottle as ProgressThrottle).shouldEmit(progress)) {
                            val bytesWritten = event.bytesWritten
                            val partSizeBytes = event.partSizeBytes
                            val builder = StringBuilder("upload stage=packaging progress phase=split,sessionId=")
                            builder.append(sessionId)
                            builder.append(",progress=")
                            builder.append(progress)
                            builder.append(",partIndex=")
                            StringBuilders.appendParts(builder, partIndex, ",totalParts=", totalParts, ",partProgress=")
                            log.invoke(builder.append(partProgress).append(",bytesWritten=").append(bytesWritten)
                                    .append(",partSizeBytes=").append(partSizeBytes).toString())
                        }
                    }
                    val onUpdate = extra as Function2<Any?, Any?, Any?>
                    val update = PackagingUpdate(event)
                    // receiver is cleared before suspending because the resumed run needs nothing
                    // from the event.
                    receiver = null
                    started = true
                    if (onUpdate.invoke(update, this) === u) {
                        return u
                    }
                }
                Unit
            }
            // Same flow as case 0, with the Signal from argument emitted in place of the token.
            28 -> {
                val u = COROUTINE_SUSPENDED
                val b = started
                if (b) {
                    if (!b) {
                        Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val sink = receiver as StateSink
                    val signal = argument as Signal?
                    started = true
                    if (sink.emit(signal, this) === u) {
                        return u
                    }
                }
                // The completer in extra is completed after the emit, and a null completer is
                // skipped.
                val completer = extra as Completer?
                completer?.complete()
                Unit
            }
            else -> {
                // Consumes every element of the channel in extra through a ChannelCursor. After
                // each element, it sends apply notifications if the global snapshot has modified
                // entries.
                val u = COROUTINE_SUSPENDED
                val b = started
                lateinit var channel: ReceiveQueue
                lateinit var cursor: ChannelCursor
                var hasNext: Any? = null
                // Drains the channel; yields the failure that stopped the consumer, if any.
                val failure: Throwable = run consume@{
                    if (b) {
                        if (!b) {
                            Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // On resumption the cursor and the channel come back from argument and
                        // receiver, where they were saved before each hasNext.
                        cursor = argument as ChannelCursor
                        channel = receiver as ReceiveQueue
                        try {
                            ResultUtils.throwOnFailure(result)
                            hasNext = result
                        } catch (e: Throwable) {
                            return@consume e
                        }
                    } else {
                        ResultUtils.throwOnFailure(result)
                        val source = extra as MessageChannel
                        channel = source
                        try {
                            cursor = ChannelCursor(source)
                            // Both are saved before the first hasNext, because that call may
                            // suspend.
                            receiver = channel
                            argument = cursor
                            started = true
                            hasNext = cursor.hasNext(this)
                            if (hasNext === u) {
                                return u
                            }
                        } catch (e: Throwable) {
                            return@consume e
                        }
                    }
                    while (true) {
                        try {
                            // hasNext returning false ends the loop, which leads to the normal
                            // cancel below.
                            if (!(hasNext as Boolean)) {
                                break
                            }
                            cursor.next()
                            // The pending-writes flag is cleared before the modified set is
                            // checked.
                            SnapshotFlags.pendingWrites.set(false)
                            // The modified set is checked while holding SnapshotRegistry.lock. A
                            // null set, or one without entries, means no notifications are sent.
                            val pending = synchronized(SnapshotRegistry.lock) {
                                val modified = SnapshotRegistry.globalSnapshot.modified
                                modified != null && modified.hasEntries()
                            }
                            if (pending) {
                                SnapshotRegistry.sendApplyNotifications()
                            }
                            // Saved again before every hasNext, since each one may suspend and
                            // resume this same continuation.
                            receiver = channel
                            argument = cursor
                            started = true
                            hasNext = cursor.hasNext(this)
                            if (hasNext === u) {
                                return u
                            }
                        } catch (e: Throwable) {
                            return@consume e
                        }
                    }
                    // Normal end: the channel is cancelled with a null cause, and the body returns
                    // Unit.
                    channel.cancel(null)
                    return Unit
                }
                var cancellation: CancellationException? = null
                // A failure that is already a CancellationException is reused as the cancel cause.
                if (failure is CancellationException) {
                    cancellation = failure
                }
                // Any other failure is wrapped in a new CancellationException, with the failure
                // set as its cause.
                if (cancellation == null) {
                    cancellation = CancellationException("Channel was consumed, consumer had failed")
                    cancellation.initCause(failure)
                }
                channel.cancel(cancellation)
                // The channel is cancelled first, and then the original failure, not the wrapper,
                // is rethrown.
                throw failure
            }
        }
    }
}
