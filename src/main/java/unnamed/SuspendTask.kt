/*
 * Runs many unrelated coroutine bodies from one class, with the byte in accessModifiers choosing
 * which body create, invoke and invokeSuspend run. A caller uses the two-argument invoke: it casts
 * the receiver, calls create to build a fresh SuspendTask of the same kind that carries the
 * captured values, and starts that copy's invokeSuspend with Unit. Each body reads its inputs from
 * firstArg, $scrollBounds, $gpuSwapInterval and $scrollCaptureSession, and several bodies also
 * write locals into firstArg and $scrollBounds so they survive a suspension. Most bodies set $d
 * just before a suspending call, so a resume skips the setup and runs only the tail. Kind 17
 * instead takes $d from its constructor as a condition. The bodies cover UI state delays, flow
 * collection, file, transfer and network calls, drag handling and dispatcher switches.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import org.libpag.PAGFile
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.function.Consumer

/**
 * Several coroutine bodies merged into one class; [accessModifiers] picks the body that runs.
 */
class SuspendTask : SuspendLambdaBase, BinaryFunction {
    /**
     * Selects the body and is fixed at construction. Values 0 through 28 have their own branches,
     * and any other value takes the else branch. create gives the copy for that branch the value
     * 29.
     */
    @JvmField
    val accessModifiers: Byte

    /**
     * On a copy built by create, this holds either the first captured value or, for kinds whose
     * create sets it afterwards, the receiver passed to invoke. Several bodies overwrite it with a
     * local that must survive suspension: kind 6 stores the pending item, kind 21 the page, and
     * kinds 23 and 26 the sink or forwarder.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * This slot and $scrollCaptureSession are assigned only in constructors. Their real types
     * differ per kind and are recovered by casts in create and invokeSuspend, so a mismatched
     * constructor call only shows up as a ClassCastException when the body runs.
     */
    @JvmField
    val `$gpuSwapInterval`: Any?

    @JvmField
    val `$scrollCaptureSession`: Any?

    @JvmField
    var `$scrollBounds`: Any? = null

    /** Set once a body has started, so the next call resumes after its suspension point. */
    @JvmField
    var `$d`: Boolean = false

    /**
     * Constructor for kind 17. Unlike the other constructors it receives $d from the caller, and
     * create passes the current $d on to the copy, so the flag is kept rather than reset to false.
     */
    constructor(
        `$d`: Boolean, `$file`: Destination?,
        `$gpuSwapInterval`: String?, `$scrollCaptureSession`: DeepLinkPayload?,
        `$scrollBounds`: UnaryFunction?, `$completion`: ContinuationHandle?
    ) : super(2, `$completion`) {
        accessModifiers = 17
        // For kind 17 this is an input condition. Body 17 calls onTarget only when it is true.
        this.`$d` = `$d`
        firstArg = `$file`
        this.`$gpuSwapInterval` = `$gpuSwapInterval`
        this.`$scrollCaptureSession` = `$scrollCaptureSession`
        this.`$scrollBounds` = `$scrollBounds`
    }

    /**
     * Holds the helper that kind 18 uses to launch the restart job, whose handle is kept in a
     * shared ObjectHolder.
     */
    companion object {
        /** Starts the restart job unless the one held in [holder] is still active. */
        @JvmStatic
        fun ensureJobRunning(holder: ObjectHolder, producer: ChannelProducerScope?, restart: BoundFunctionRef?) {
            // An empty holder means no job has been launched yet. An inactive job is treated the
            // same way, so either case falls through to a new launch.
            val job = holder.element as ActiveJob?
            if (job != null && job.isActive) {
                return
            }
            // The new job replaces the holder's content. Kind 18 hands this same holder to its
            // RestartingCollector, so both work with the latest job handle.
            holder.element = CoroutineBuilders.launch(producer, null, null, ProducerLaunchBlock(restart, producer, null, 27), 3)
        }
    }

    /**
     * Builds a fresh instance of the same kind by feeding each slot back into the constructor
     * whose parameter order matches that kind. value is the receiver from invoke, and it is stored
     * in firstArg only for kinds 0, 2, 10, 11, 12, 15, 16, 18, 28 and the else kind. The other
     * kinds copy firstArg from this instance and ignore value.
     */
    override fun create(value: Any?, `$completion`: ContinuationHandle?): ContinuationHandle {
        val kind = accessModifiers
        val scrollCaptureSession = `$scrollCaptureSession`
        val gpuSwapInterval = `$gpuSwapInterval`
        // Each branch must call the constructor that puts values back into the slots the matching
        // invokeSuspend branch reads. For example, kind 3 uses the dedicated three-value
        // constructor, which keeps the state in firstArg and leaves $scrollBounds null until the
        // body fills it.
        when (kind.toInt()) {
            0 -> {
                // The three-value constructor stores its first argument into $scrollBounds, so
                // passing $scrollBounds first keeps every slot in its original position.
                val utilRecorder = SuspendTask(`$scrollBounds` as UnaryFunction?, gpuSwapInterval as ContentConfig?, scrollCaptureSession as ContentState?, `$completion`, 0)
                utilRecorder.firstArg = value
                return utilRecorder
            }
            // The generic four-value constructor maps its arguments to firstArg, $scrollBounds,
            // $gpuSwapInterval and $scrollCaptureSession in that order, which matches the slot
            // order here.
            1 -> return SuspendTask(firstArg, `$scrollBounds` as AnimatedSelection?, gpuSwapInterval as MutableStateRef?, scrollCaptureSession as MutableStateRef?, `$completion`, 1)
            2 -> {
                val utilRecorder = SuspendTask(`$scrollBounds` as PagAnimationSource?, gpuSwapInterval as Context?, scrollCaptureSession as MutableStateRef?, `$completion`, 2)
                utilRecorder.firstArg = value
                return utilRecorder
            }
            // The three-value constructor for kind 3 sets its own kind byte, so none is passed.
            3 -> return SuspendTask(firstArg as MutableStateRef?, gpuSwapInterval as ActivityRequester?, scrollCaptureSession as Activity?, `$completion`)
            4 -> return SuspendTask(firstArg as TransferClient?, `$scrollBounds` as TransferTarget?, gpuSwapInterval as TransferTask?, scrollCaptureSession as File?, `$completion`, 4)
            5 -> return SuspendTask(firstArg as ScrollStateSource?, gpuSwapInterval as List<*>?, scrollCaptureSession as MutableStateRef?, `$scrollBounds` as UnaryFunction?, `$completion`, 5)
            6 -> return SuspendTask(`$scrollBounds` as MutableStateRef?, gpuSwapInterval as MutableStateRef?, scrollCaptureSession as MutableStateRef?, `$completion`, 6)
            7 -> return SuspendTask(firstArg as CapturedVideo?, `$scrollBounds` as CaptureSession?, gpuSwapInterval as AttachmentModule?, scrollCaptureSession as MediaOwner?, `$completion`, 7)
            8 -> return SuspendTask(firstArg as ScrollCaptureHandler?, `$scrollBounds` as ScrollCaptureSession?, gpuSwapInterval as Rect?, scrollCaptureSession as Consumer<*>?, `$completion`, 8)
            // Kind 9 has its own constructor with a different parameter order: the completion
            // comes second and the fields map comes third.
            9 -> return SuspendTask(firstArg as RemoteRepository?, `$completion`, `$scrollBounds` as Map<*, *>?, gpuSwapInterval as PayloadType?, scrollCaptureSession as CallOptions?)
            10 -> {
                // Uses the two-value constructor, which fills only $gpuSwapInterval and
                // $scrollCaptureSession. $scrollBounds starts null, and body 10 later uses it to
                // hold the event holder across a receive.
                val utilRecorder = SuspendTask(gpuSwapInterval as ObjectHolder?, scrollCaptureSession as DragNode?, `$completion`, 10)
                utilRecorder.firstArg = value
                return utilRecorder
            }
            11 -> {
                val utilRecorder = SuspendTask(`$scrollBounds` as SuspendTask?, gpuSwapInterval as DraggableNode?, scrollCaptureSession as Orientation?, `$completion`, 11)
                utilRecorder.firstArg = value
                return utilRecorder
            }
            12 -> {
                val utilRecorder = SuspendTask(`$scrollBounds` as DraggableNode?, gpuSwapInterval as DragStopped?, scrollCaptureSession as Orientation?, `$completion`, 12)
                utilRecorder.firstArg = value
                return utilRecorder
            }
            13 -> return SuspendTask(firstArg as UiEventOwner?, `$scrollBounds` as MessageHost?, gpuSwapInterval as NullaryFunction?, scrollCaptureSession as MutableStateRef?, `$completion`, 13)
            14 -> return SuspendTask(firstArg as ObservableState?, `$scrollBounds` as StateAction?, gpuSwapInterval as EffectHandler?, scrollCaptureSession as EffectDispatcher?, `$completion`, 14)
            15 -> {
                // $scrollCaptureSession is passed uncast because body 15 either compares it by
                // identity with FlowSymbols.NO_VALUE or emits it as it is.
                val utilRecorder = SuspendTask(`$scrollBounds` as FlowStream?, gpuSwapInterval as SharedStateFlow?, `$scrollCaptureSession`, `$completion`, 15)
                utilRecorder.firstArg = value
                return utilRecorder
            }
            16 -> {
                val utilRecorder = SuspendTask(`$scrollBounds` as GuestDataMigrator?, gpuSwapInterval as String?, scrollCaptureSession as String?, `$completion`, 16)
                utilRecorder.firstArg = value
                return utilRecorder
            }
            // The current $d is copied into the new instance, so body 17's condition carries over
            // to the copy that actually runs.
            17 -> return SuspendTask(`$d`, firstArg as Destination?, gpuSwapInterval as String?, scrollCaptureSession as DeepLinkPayload?, `$scrollBounds` as UnaryFunction?, `$completion`)
            18 -> {
                val utilRecorder = SuspendTask(`$scrollBounds` as FlowStream?, gpuSwapInterval as BoundFunctionRef?, scrollCaptureSession as FlowTrigger?, `$completion`, 18)
                utilRecorder.firstArg = value
                return utilRecorder
            }
            19 -> return SuspendTask(firstArg as CampaignStateHolder?, `$scrollBounds` as SettingsStore?, gpuSwapInterval as AccountStore?, scrollCaptureSession as CampaignRepository?, `$completion`, 19)
            20 -> return SuspendTask(firstArg as UiEventHost?, `$scrollBounds` as MessageHost?, gpuSwapInterval as NullaryFunction?, scrollCaptureSession as MutableStateRef?, `$completion`, 20)
            21 -> return SuspendTask(`$scrollBounds` as MutableStateRef?, gpuSwapInterval as PageTracker?, scrollCaptureSession as MutableStateRef?, `$completion`, 21)
            22 -> return SuspendTask(firstArg as GridStateSource?, gpuSwapInterval as List<*>?, scrollCaptureSession as MutableStateRef?, `$scrollBounds` as UnaryFunction?, `$completion`, 22)
            // firstArg and $scrollBounds start null here. Body 23 sets them to the sink and
            // iterator on its first pass through the send loop.
            23 -> return SuspendTask(gpuSwapInterval as ArrayList<*>?, scrollCaptureSession as ItemSink?, `$completion`, 23)
            24 -> return SuspendTask(firstArg as SelectedEntry?, `$scrollBounds` as MutableStateRef?, gpuSwapInterval as MutableStateRef?, scrollCaptureSession as MutableStateRef?, `$completion`, 24)
            25 -> return SuspendTask(firstArg as String?, `$scrollBounds` as MutableStateRef?, gpuSwapInterval as MutableStateRef?, scrollCaptureSession as MutableStateRef?, `$completion`, 25)
            // Same layout as kind 23. Body 26 fills firstArg with the forwarder and $scrollBounds
            // with the iterator.
            26 -> return SuspendTask(gpuSwapInterval as ArrayList<*>?, scrollCaptureSession as ItemForwarder?, `$completion`, 26)
            27 -> return SuspendTask(firstArg as UiEventSource?, `$scrollBounds` as NullaryFunction?, gpuSwapInterval as MessageHost?, scrollCaptureSession as String?, `$completion`, 27)
            28 -> {
                val utilRecorder = SuspendTask(`$scrollBounds` as UiController?, gpuSwapInterval as UiRequest?, scrollCaptureSession as BinaryFunction?, `$completion`, 28)
                utilRecorder.firstArg = value
                return utilRecorder
            }
            else -> {
                // Every kind outside 0 to 28 is rebuilt as kind 29, which lands in the else branch
                // again.
                val utilRecorder = SuspendTask(`$scrollBounds` as ThreadLocalOwner?, gpuSwapInterval as PendingContinuation?, scrollCaptureSession as ContextBlock?, `$completion`, 29)
                utilRecorder.firstArg = value
                return utilRecorder
            }
        }
    }

    /**
     * p1 is the receiver and p2 the continuation. Depending on the kind, the receiver is a scope,
     * load-state producer, drag scope, sharing command, function or channel producer. Each branch
     * casts p1 to the type its create branch expects, builds a copy and starts it with Unit as the
     * first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = accessModifiers
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val unit = UnitHolder.INSTANCE
        when (kind.toInt()) {
            // Kinds 0, 13, 20 and 27 ignore what the body returns and report COROUTINE_SUSPENDED,
            // because their bodies have no normal value. Kind 0 ends in NothingErrors.raise, and
            // the others collect an event flow.
            0 -> {
                (create(p1 as ContentScope?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
                return suspended
            }
            1 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            2 -> return (create(p1 as LoadStateProducer?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            3 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            4 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            5 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            6 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            7 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            8 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            9 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            10 -> return (create(p1 as UnaryFunction?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            11 -> return (create(p1 as DragScope?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            12 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            13 -> {
                (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
                return suspended
            }
            14 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            15 -> return (create(p1 as SharingCommandKind?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            16 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            // Body 17 never suspends and runs to completion here. Its return value is replaced by
            // Unit.
            17 -> {
                (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
                return unit
            }
            18 -> return (create(p1 as ChannelProducerScope?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            19 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            20 -> {
                (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
                return suspended
            }
            21 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            22 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            23 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            24 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            25 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            26 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            27 -> {
                (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
                return suspended
            }
            28 -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
            else -> return (create(p1 as ScopeHandle?, p2 as ContinuationHandle?) as SuspendTask).invokeSuspend(unit)
        }
    }

    /**
     * $result is Unit on the first entry and the outcome of the suspended call on a resume. The
     * value of $d decides which path runs. Most branches call ResultGuard.throwOnFailure before
     * touching state, so a failed resume rethrows without running the tail.
     */
    override fun invokeSuspend(`$result`: Any?): Any? {
        val kind = accessModifiers
        // These are vars because several branches reuse them as the return value: unit can become
        // suspended or null, and suspended can become null or a ResultBox.
        var unit: Any? = UnitHolder.INSTANCE
        var suspended: Any? = CoroutineState.COROUTINE_SUSPENDED
        val scrollCaptureSession = `$scrollCaptureSession`
        val gpuSwapInterval = `$gpuSwapInterval`
        var outcome: Any? = null
        when (kind.toInt()) {
            0 -> {
                // Kind 0 passes the receiver and the three captured values to a ContentBlock,
                // which it runs through InteropUtils.runInScope. If that call returns without
                // suspending, or is later resumed, the body ends in NothingErrors.raise, so it
                // never returns normally.
                val resumed = `$d`
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultGuard.throwOnFailure(`$result`)
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val receiver = firstArg as ContentScope?
                    val block = ContentBlock(receiver, `$scrollBounds` as UnaryFunction?, gpuSwapInterval as ContentConfig?, scrollCaptureSession as ContentState?, null, 1)
                    // Set before the call, so a resume goes straight to the failure check and the
                    // raise instead of building a second block.
                    `$d` = true
                    if (InteropUtils.runInScope(block, this) === suspended) {
                        return suspended
                    }
                }
                NothingErrors.raise()
                return null
            }
            // Kind 1 animates the selection toward the target in firstArg, using the spec held in
            // the $gpuSwapInterval state. It then reports the selection's current value to the
            // optional callback held in the $scrollCaptureSession state.
            1 -> {
                val selection = `$scrollBounds` as AnimatedSelection
                val resumed = `$d`
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultGuard.throwOnFailure(`$result`)
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    // If the target state already equals firstArg, the body returns at once. In
                    // that case no animation runs and the callback is not invoked.
                    if (firstArg == selection.targetState.value) {
                        return unit
                    }
                    val animator = `$scrollBounds` as AnimatedSelection?
                    val target = firstArg
                    val specState = gpuSwapInterval as MutableStateRef
                    val defaultSpec = AnimationDefaults.DEFAULT
                    // The spec may be null, and it is passed to animateTo unchanged.
                    val spec = specState.value as TransitionSpec?
                    `$d` = true
                    if (AnimatedSelection.animateTo(animator, target, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                // This runs after a direct completion and after a resume. The callback is read
                // from the state only now, so a callback swapped during the animation is the one
                // that gets called.
                val callbackState = scrollCaptureSession as MutableStateRef
                val defaultSpec = AnimationDefaults.DEFAULT
                val callback = callbackState.value as UnaryFunction?
                if (callback != null) {
                    callback.invoke(selection.currentValue())
                }
                return unit
            }
            // Kind 2 loads a PAG file on the I/O dispatcher. It publishes PagLoading, runs
            // LoaderBlock through withContext and turns any thrown error into a FailureResult. It
            // then publishes PagLoaded and tells onLoaded whether a file was obtained.
            2 -> {
                val source = `$scrollBounds` as PagAnimationSource
                val producer = firstArg as LoadStateProducer
                val resumed = `$d`
                // The nested labelled runs act as a try/catch around the suspending load.
                // failureBlock yields the Throwable, and loadBlock yields either the loaded file
                // or a FailureResult that wraps it.
                val loadResult: Any? = run loadBlock@{
                    val failure: Throwable = run failureBlock@{
                        val loaded: Any?
                        if (resumed) {
                            if (!resumed) {
                                StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                // This and the similar `return null` statements inside the
                                // labelled runs exit invokeSuspend itself, not only the run block.
                                return null
                            }
                            try {
                                ResultGuard.throwOnFailure(`$result`)
                                loaded = `$result`
                            } catch (error: Throwable) {
                                return@failureBlock error
                            }
                        } else {
                            ResultGuard.throwOnFailure(`$result`)
                            // The loading state is set before dispatch, so observers of the
                            // producer see it while the load is in flight.
                            producer.value = PagLoading(source.key)
                            val context = gpuSwapInterval as Context
                            try {
                                // Keeps the producer in firstArg, where the top of this branch
                                // reads it again on resume.
                                firstArg = producer
                                `$d` = true
                                val defaultDispatcher = DispatcherHolder.DEFAULT
                                // LoaderBlock gets the Context and the source and runs on
                                // BackgroundDispatchers.io. Its return value becomes the loaded
                                // value.
                                loaded = CoroutineBuilders.withContext(BackgroundDispatchers.io, LoaderBlock(context, source, null, 5), this)
                                if (loaded === suspended) {
                                    return suspended
                                }
                            } catch (error: Throwable) {
                                return@failureBlock error
                            }
                        }
                        try {
                            // If the loaded value is not a PAGFile, the cast throws, and that
                            // error is wrapped as a failure in the same way as a load error.
                            return@loadBlock loaded as PAGFile?
                        } catch (error: Throwable) {
                            error
                        }
                    }
                    FailureResult(failure)
                }
                // A failure and a successful load of null both end with file == null. For example,
                // an I/O exception becomes a FailureResult, exceptionOrNull extracts it, and its
                // formatted message is logged.
                val file = (if (loadResult is FailureResult) null else loadResult) as PAGFile?
                if (file == null) {
                    val message = ErrorFormatter.describe(ResultBox.exceptionOrNull(loadResult))
                    if (source !is PagAnimationSource) {
                        BranchErrors.noWhenBranchMatched()
                        return null
                    }
                    // The load error is only logged, with the asset name. It is not rethrown, and
                    // the flow continues to publish the result.
                    AppLog.log(5, "feature.auth",
                        CommonUtils.concatAll("PAG animation load failed source=", CommonUtils.concat("asset:", source.assetName), " error=", message))
                }
                // This is published even when file is null, so whoever reads producer.value always
                // sees the load finish. The boolean passed to onLoaded tells success apart from
                // failure.
                producer.value = PagLoaded(source.key, file)
                ((scrollCaptureSession as MutableStateRef).value as PagLoadCallbacks).onLoaded.invoke(file != null)
                return unit
            }
            // Kind 3 requests a result through the ActivityRequester for the given activity and
            // passes it to the callback read from the state in firstArg.
            3 -> {
                val resumed = `$d`
                val callback: UnaryFunction?
                val requested: Any?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the callback comes back from $scrollBounds, not from the state. A
                    // change to the state during the request therefore does not change who
                    // receives the result.
                    callback = `$scrollBounds` as UnaryFunction?
                    ResultGuard.throwOnFailure(`$result`)
                    requested = `$result`
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    // The callback is read before the request and stored in $scrollBounds, so the
                    // same callback is used after suspension.
                    callback = (firstArg as MutableStateRef).value as UnaryFunction?
                    val requester = gpuSwapInterval as ActivityRequester
                    val activity = scrollCaptureSession as Activity?
                    `$scrollBounds` = callback
                    `$d` = true
                    requested = requester.request(activity, this)
                    if (requested === suspended) {
                        return suspended
                    }
                }
                // The non-null assertion throws if the state held null when the request started.
                callback!!.invoke(requested)
                return unit
            }
            // Kind 4 turns a callback-based transfer into a suspension. It creates a cancellable
            // PendingContinuation over the intercepted continuation and enqueues the task with a
            // TransferCallback that holds it. It returns whatever getResult yields, which is the
            // suspended marker until the callback resumes it.
            4 -> {
                val resumed = `$d`
                if (resumed) {
                    if (resumed) {
                        ResultGuard.throwOnFailure(`$result`)
                        outcome = `$result`
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    // The client and task are cast without null, while the target and file are
                    // allowed to be null.
                    val client = firstArg as TransferClient
                    val target = `$scrollBounds` as TransferTarget?
                    val task = gpuSwapInterval as TransferTask
                    val file = scrollCaptureSession as File?
                    `$d` = true
                    val continuation = PendingContinuation(1, ContinuationUtils.intercepted(this))
                    // initCancellability is called before enqueueing, so the continuation can
                    // react to cancellation before the transfer reports back.
                    continuation.initCancellability()
                    // task.source is mapped through SourceMapper before it is enqueued. The
                    // callback receives the destination file and the task, so it can resume the
                    // continuation when the transfer ends.
                    client.enqueue(target, SourceMapper.map(task.source), TransferCallback(file, task, continuation))
                    outcome = continuation.getResult()
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kind 5 turns snapshot reads of the scroll state into a flow and collects it with a
            // SelectionCollector built from the item list, the state and the callback. It returns
            // Unit when collection ends without suspending.
            5 -> {
                val resumed = `$d`
                if (resumed) {
                    if (resumed) {
                        ResultGuard.throwOnFailure(`$result`)
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val source = firstArg as ScrollStateSource?
                    val flow = FlowBuilders.fromSnapshot(SnapshotReader(source, 0))
                    val collector = SelectionCollector(gpuSwapInterval as List<*>?, scrollCaptureSession as MutableStateRef?, `$scrollBounds` as UnaryFunction?, 0)
                    `$d` = true
                    if (flow.collect(collector, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Kind 6 waits and then passes the pending item from the $scrollBounds state to the
            // callback held in the $scrollCaptureSession state.
            6 -> {
                val resumed = `$d`
                val pending: PendingItem?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    pending = firstArg as PendingItem?
                    ResultGuard.throwOnFailure(`$result`)
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    pending = (`$scrollBounds` as MutableStateRef).value as PendingItem?
                    if ((gpuSwapInterval as MutableStateRef).value as Boolean || pending == null) {
                        return unit
                    }
                    // The item captured now is delivered, not the state's value after the delay.
                    // firstArg carries it across the suspension.
                    firstArg = pending
                    `$d` = true
                    if (DelayUtils.delay(240L, this) === suspended) {
                        return suspended
                    }
                }
                ((scrollCaptureSession as MutableStateRef).value as UnaryFunction).invoke(pending)
                return unit
            }
            // Kind 7 validates a captured video and extracts a cover image next to it. It then
            // builds a VideoAttachment and a DraftMedia, saves them through the module's
            // repository and returns the session's draft id.
            7 -> {
                val module = gpuSwapInterval as AttachmentModule?
                val capture = firstArg as CapturedVideo?
                val session = `$scrollBounds` as CaptureSession
                val resumed = `$d`
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultGuard.throwOnFailure(`$result`)
                    val storedValue = (`$result` as ResultBox).value
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val video = capture!!.file
                    val directory = session.directory
                    // The video must be exactly capture.mp4 inside the session directory, must be
                    // a regular file and must not be empty. Otherwise Failures.error is called
                    // before any cover is extracted.
                    if (video != File(directory, "capture.mp4") || !video.isFile || video.length() == 0L) {
                        Failures.error("Captured video is unavailable")
                        return null
                    }
                    // The extraction is not awaited by this body. The cover file is checked as
                    // soon as the call returns, and a missing or empty cover ends the body with
                    // Failures.error.
                    VideoFrames.extractCover(video, session.coverFile(), FileCallback(21))
                    if (!session.coverFile().isFile || session.coverFile().length() == 0L) {
                        Failures.error("Captured video cover is unavailable")
                        return null
                    }
                    // The duration is divided by 1000 with integer division, so 12500 becomes 12.
                    // Both files are probed for metadata, and their byte lengths are recorded.
                    val attachment = VideoAttachment(video.absolutePath,
                        session.coverFile().absolutePath, capture.duration / 1000L,
                        MediaProbe.probe(video, FileCallback(22), null), MediaProbe.probe(session.coverFile(), FileCallback(23), null),
                        video.length(), session.coverFile().length(), false)
                    val repository = module!!.repository
                    // The draft uses the session's draft id, directory and extras, the owner from
                    // $scrollCaptureSession and MediaKind.Video. The remaining arguments are
                    // passed as fixed values.
                    val media = DraftMedia(session.draftId, scrollCaptureSession as MediaOwner?, MediaKind.Video, directory.absolutePath, session.extras,
                        null, attachment, false, false, true, null, null, null, null, 31553)
                    `$d` = true
                    if (repository.save(media, this) === suspended) {
                        return suspended
                    }
                }
                // The draft id is returned after a direct save and after a resume. The
                // repository's own result is not part of the return value.
                return session.draftId
            }
            // Kind 8 converts the Android Rect into IntBounds and asks the handler to capture
            // within the session. The bounds it returns are converted back into an Android Rect
            // and handed to the Consumer.
            8 -> {
                val resumed = `$d`
                val captured: Any?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultGuard.throwOnFailure(`$result`)
                    captured = `$result`
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val handler = firstArg as ScrollCaptureHandler
                    val session = `$scrollBounds` as ScrollCaptureSession?
                    val rect = gpuSwapInterval as Rect
                    val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                    `$d` = true
                    captured = handler.captureImage(session, bounds, this)
                    if (captured === suspended) {
                        return suspended
                    }
                }
                // A null result from captureImage is passed on to toAndroidRect as it is.
                val bounds = captured as IntBounds?
                @Suppress("UNCHECKED_CAST")
                (scrollCaptureSession as Consumer<Any?>).accept(InteropUtils.toAndroidRect(bounds))
                return unit
            }
            // Kind 9 posts the fields map with the payload type and options through the
            // repository's api. It awaits the deferred and returns its value, or the suspended
            // marker, directly.
            9 -> {
                val resumed = `$d`
                if (resumed) {
                    if (resumed) {
                        ResultGuard.throwOnFailure(`$result`)
                        outcome = `$result`
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val deferred = (firstArg as RemoteRepository).api().post(`$scrollBounds` as Map<*, *>?, gpuSwapInterval as PayloadType?, scrollCaptureSession as CallOptions?)
                    `$d` = true
                    outcome = deferred.await(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Kind 10 drains drag events. Starting from the event already in the holder, it passes
            // each DragDelta to onDelta and receives the next event from the node's channel, until
            // a stop or cancel event arrives.
            10 -> {
                val holder = gpuSwapInterval as ObjectHolder
                val resumed = `$d`
                val onDelta: UnaryFunction?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the received event is written into the holder kept in
                    // $scrollBounds. That is the same holder as $gpuSwapInterval, so the loop
                    // continues with the new event.
                    val pendingHolder = `$scrollBounds` as ObjectHolder
                    onDelta = firstArg as UnaryFunction?
                    ResultGuard.throwOnFailure(`$result`)
                    pendingHolder.element = `$result` as DragEvent?
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    onDelta = firstArg as UnaryFunction?
                }
                while (true) {
                    val event = holder.element
                    // DragStopped and DragCancelled end the loop. Events of any other type that
                    // are not DragDelta are passed over without calling onDelta.
                    if (event is DragStopped || event is DragCancelled) {
                        break
                    }
                    val delta: DragDelta?
                    if (event is DragDelta) {
                        delta = event
                    } else {
                        delta = null
                    }
                    if (delta != null) {
                        onDelta!!.invoke(delta)
                    }
                    val channel = (scrollCaptureSession as DragNode).channel
                    val next: DragEvent?
                    if (channel != null) {
                        // onDelta and the holder are saved before each receive so that the resumed
                        // call can restore them.
                        firstArg = onDelta
                        `$scrollBounds` = holder
                        `$d` = true
                        val received = channel.receive(this)
                        if (received === suspended) {
                            unit = suspended
                            break
                        }
                        next = received as DragEvent?
                    } else {
                        next = null
                    }
                    holder.element = next
                }
                return unit
            }
            // Kind 11 wraps the drag scope, node and orientation in a DragAction. It runs the
            // action through the delegate SuspendTask held in $scrollBounds, whose invoke builds
            // and starts a copy of that delegate's own body.
            11 -> {
                val resumed = `$d`
                if (resumed) {
                    if (resumed) {
                        ResultGuard.throwOnFailure(`$result`)
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val scope = firstArg as DragScope?
                    val delegate = `$scrollBounds` as SuspendTask
                    val node = gpuSwapInterval as DraggableNode?
                    val orientation = scrollCaptureSession as Orientation?
                    val action = DragAction(scope, node, orientation, 21)
                    `$d` = true
                    if (delegate.invoke(action, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Kind 12 reports the end of a drag. It flips the stop velocity when the node is
            // reversed, picks the vertical or horizontal component by orientation, and calls the
            // node's onDragStopped with the scope and that value.
            12 -> {
                val resumed = `$d`
                if (resumed) {
                    if (resumed) {
                        ResultGuard.throwOnFailure(`$result`)
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val scope = firstArg as ScopeHandle?
                    val node = `$scrollBounds` as DraggableNode
                    val onStopped = node.onDragStopped
                    // For example, a velocity of (30, -50) with reverseDirection set becomes (-30,
                    // 50). A vertical orientation then passes 50.
                    val scaled = VelocityMath.times((gpuSwapInterval as DragStopped).velocity, if (node.reverseDirection) -1.0f else 1.0f)
                    val orientation = scrollCaptureSession as Orientation?
                    val dragDefaults = DragDefaults.INSTANCE
                    // Any orientation other than Vertical, including null, takes the x component.
                    val velocity = if (orientation == Orientation.Vertical) VelocityMath.y(scaled) else VelocityMath.x(scaled)
                    val boxedVelocity: Float? = velocity
                    `$d` = true
                    if (onStopped.call(scope, boxedVelocity, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Kind 13 collects the owner's event flow with an EventCollector and returns the
            // suspended marker whatever collect returns. A resume throws through
            // CommonUtils.nothingValue, so the body never completes with a value.
            13 -> {
                val resumed = `$d`
                if (resumed) {
                    if (resumed) {
                        throw CommonUtils.nothingValue(`$result`)
                    }
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val events = (firstArg as UiEventOwner).events
                    val collector = EventCollector(`$scrollBounds` as MessageHost?, gpuSwapInterval as NullaryFunction?, scrollCaptureSession as MutableStateRef?, 0)
                    `$d` = true
                    events.upstream.collect(collector, this)
                }
                return suspended
            }
            // Kind 14 observes the state through FlowAdapter and drops repeated values. It
            // collects with a CollectorBlock that combines a fresh BooleanHolder, a ValueHandler
            // over the effect handler and dispatcher, and a LoaderBlock over the state action.
            14 -> {
                val resumed = `$d`
                if (resumed) {
                    if (resumed) {
                        ResultGuard.throwOnFailure(`$result`)
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val state = firstArg as ObservableState?
                    val flow = FlowOps.distinctValues(FlowAdapter(state, 2))
                    val block = LoaderBlock(`$scrollBounds` as StateAction?, null, 19)
                    val handler = ValueHandler(gpuSwapInterval as EffectHandler?, scrollCaptureSession as EffectDispatcher?, 10)
                    `$d` = true
                    // A new BooleanHolder is made for each run, so nothing recorded in it carries
                    // over from an earlier collection.
                    val flag = BooleanHolder()
                    val collected = flow.collect(CollectorBlock(flag, handler, block, 2), this)
                    // A collect result that is not the suspended marker is turned into Unit, so
                    // only the suspended marker is passed up to the caller.
                    if ((if (collected !== suspended) unit else collected) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Kind 15 handles sharing commands by ordinal. Ordinal 0 collects upstream into the
            // shared flow and ordinal 1 does nothing. Ordinal 2 resets the replay cache when the
            // captured value is FlowSymbols.NO_VALUE and otherwise emits that value. Any other
            // ordinal reaches noWhenBranchMatched.
            15 -> {
                val shared = gpuSwapInterval as SharedStateFlow
                val command = firstArg as SharingCommandKind
                val resumed = `$d`
                if (resumed) {
                    if (resumed) {
                        ResultGuard.throwOnFailure(`$result`)
                        return unit
                    }
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val ordinal = command.ordinal
                    if (ordinal == 0) {
                        val upstream = `$scrollBounds` as FlowStream
                        // The command is no longer needed once upstream collection starts, so
                        // firstArg is cleared before the suspension.
                        firstArg = null
                        `$d` = true
                        if (upstream.collect(shared, this) === suspended) {
                            unit = suspended
                        }
                        return unit
                    }
                    if (ordinal == 1) {
                        return unit
                    }
                    if (ordinal == 2) {
                        // The comparison is by identity, so only the NO_VALUE marker itself clears
                        // the cache. Any other value, including null, is passed to tryEmit.
                        if (scrollCaptureSession === FlowSymbols.NO_VALUE) {
                            shared.resetReplayCache()
                            return unit
                        }
                        shared.tryEmit(scrollCaptureSession)
                        return unit
                    }
                    BranchErrors.noWhenBranchMatched()
                }
                return null
            }
            // Kind 16 runs the guest data migration and wraps the outcome in a ResultBox. Success
            // yields Unit. An exception from migrate yields a FailureResult, and the error is also
            // logged.
            16 -> {
                val scope = firstArg as ScopeHandle?
                val resumed = `$d`
                run migrateBlock@{
                    val failure: Throwable
                    if (resumed) {
                        if (!resumed) {
                            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            ResultGuard.throwOnFailure(`$result`)
                            return@migrateBlock
                        } catch (error: Throwable) {
                            failure = error
                        }
                    } else {
                        ResultGuard.throwOnFailure(`$result`)
                        val migrator = `$scrollBounds` as GuestDataMigrator
                        val sourceId = gpuSwapInterval as String?
                        val targetId = scrollCaptureSession as String?
                        try {
                            firstArg = null
                            `$d` = true
                            // migrate is called as a plain function, so it has finished before the
                            // branch continues, and the body does not suspend on it.
                            migrator.migrate(sourceId, targetId)
                            if (unit === suspended) {
                                return suspended
                            }
                            return@migrateBlock
                        } catch (error: Throwable) {
                            failure = error
                        }
                    }
                    unit = FailureResult(failure)
                }
                // exceptionOrNull is non-null only when unit was replaced by a FailureResult.
                val migrationError = ResultBox.exceptionOrNull(unit)
                if (migrationError != null) {
                    ErrorLog.log(5, "migrateGuestRegisteredData failed:error=", "core.data", migrationError)
                }
                // The ResultBox is returned instead of Unit, so the caller receives success or
                // failure as a value rather than as a thrown exception.
                suspended = ResultBox(unit)
                return suspended
            }
            // Kind 17 finishes in one step. It acts only when the $d flag is set, the destination
            // is MainTabs and the string is in TabDeepLinks.targets. It then calls onTarget with a
            // primary action, or with a fallback action when there is no primary id.
            17 -> {
                val onTarget = `$scrollBounds` as UnaryFunction?
                ResultGuard.throwOnFailure(`$result`)
                if (`$d` && firstArg as Destination? === Destination.MainTabs && TabDeepLinks.targets.contains(gpuSwapInterval as String?)) {
                    val payload = scrollCaptureSession as DeepLinkPayload
                    val primaryId = payload.primaryId
                    if (primaryId != null) {
                        // The id is converted with toLong, so an id of 42 becomes
                        // PrimaryTargetAction(42).
                        val longValue = primaryId.toLong()
                        onTarget!!.invoke(PrimaryTargetAction(longValue))
                    } else {
                        val fallbackId = payload.fallbackId
                        // When neither id is present, onTarget is not called at all.
                        if (fallbackId != null) {
                            val longValue = fallbackId.toLong()
                            onTarget!!.invoke(FallbackTargetAction(longValue))
                        }
                    }
                }
                return unit
            }
            // Kind 18 launches the restart job once at the start. It then collects upstream with a
            // RestartingCollector that shares the same job holder, producer and restart function.
            18 -> {
                val restart = gpuSwapInterval as BoundFunctionRef?
                val producer = firstArg as ChannelProducerScope?
                val resumed = `$d`
                if (resumed) {
                    if (resumed) {
                        ResultGuard.throwOnFailure(`$result`)
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    // Each run gets a new holder, so a job launched by an earlier run is never
                    // checked here.
                    val jobHolder = ObjectHolder()
                    ensureJobRunning(jobHolder, producer, restart)
                    val upstream = `$scrollBounds` as FlowStream
                    val collector = RestartingCollector(scrollCaptureSession as FlowTrigger?, jobHolder, producer, restart)
                    // The producer has already been passed to the collector, so firstArg is
                    // cleared before the suspension.
                    firstArg = null
                    `$d` = true
                    if (upstream.collect(collector, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Kind 19 combines the holder's three state flows with a campaign flow, and
            // CampaignCombineBlock applies the result to the holder. The campaign flow switches
            // through FlowTransforms.flatMapLatest to a CampaignFetchBlock each time the distinct
            // primary value changes, and repeated campaign values are dropped.
            19 -> {
                val holder = firstArg as CampaignStateHolder
                val resumed = `$d`
                if (resumed) {
                    if (resumed) {
                        ResultGuard.throwOnFailure(`$result`)
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val stores = holder.stores
                    val primary = stores.primaryState
                    val secondary = stores.secondaryState
                    val tertiary = stores.tertiaryState
                    val settingsValues = (`$scrollBounds` as SettingsStore).values
                    val accountValues = (gpuSwapInterval as AccountStore).values
                    val trigger = holder.refreshTrigger
                    // A bound reference to the repository's fetch method. It is passed to
                    // CampaignFetchBlock together with the refresh trigger and the values of both
                    // stores.
                    val fetchCampaign = BoundFunctionRef(0, scrollCaptureSession as CampaignRepository?, CampaignRepository::class.java, "fetchBlackFridayCampaign",
                        "fetchBlackFridayCampaign()Lkotlinx/coroutines/flow/Flow;", 0, 25)
                    val primaryFlow = primary
                    val campaignFlow = FlowOps.distinctValues(FlowTransforms.flatMapLatest(FlowOps.distinctValues(FlowAdapter(primary, 5)),
                        CampaignFetchBlock(null, trigger, fetchCampaign, accountValues, settingsValues, primaryFlow)))
                    val combineBlock = CampaignCombineBlock(holder, null)
                    // The flows are handed to FlowCombine in this order: primary, secondary,
                    // tertiary, campaign.
                    val flows = arrayOf<FlowStream?>(primaryFlow, secondary, tertiary, campaignFlow)
                    val arrayFactory = NullArrayFactory.INSTANCE
                    `$d` = true
                    val combined = FlowCombine.combine(this, arrayFactory, CombineBlock(null, combineBlock, 2), flows)
                    // As in kind 14, a result that is not the suspended marker becomes Unit.
                    if ((if (combined !== suspended) unit else combined) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Follows the same pattern as kind 13, using the UiEventHost's events and an
            // EventCollector built with the final argument 1. The body has no normal completion
            // value.
            20 -> {
                val resumed = `$d`
                if (resumed) {
                    if (resumed) {
                        throw CommonUtils.nothingValue(`$result`)
                    }
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val events = (firstArg as UiEventHost).events
                    val collector = EventCollector(`$scrollBounds` as MessageHost?, gpuSwapInterval as NullaryFunction?, scrollCaptureSession as MutableStateRef?, 1)
                    `$d` = true
                    events.upstream.collect(collector, this)
                }
                return suspended
            }
            // Kind 21 waits briefly and then clears the flag in the $scrollCaptureSession state.
            // It does so only if the page state still holds the same page and the tracker reports
            // that page as current.
            21 -> {
                val pageState = `$scrollBounds` as MutableStateRef
                val resumed = `$d`
                val page: Int?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The page captured before the delay comes back from firstArg, so it can be
                    // compared with the state's current value.
                    page = firstArg as Int?
                    ResultGuard.throwOnFailure(`$result`)
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    page = pageState.value as Int?
                    if (page == null) {
                        return unit
                    }
                    firstArg = page
                    `$d` = true
                    if (DelayUtils.delay(100L, this) === suspended) {
                        return suspended
                    }
                }
                val current = pageState.value as Int?
                val pageValue: Int = page!!
                // For example, if page 3 was captured, the state still holds 3 and the tracker is
                // at 3, the flag is set to false. If the state changed to 4 during the wait,
                // nothing happens.
                if (current != null && current == pageValue && (gpuSwapInterval as PageTracker).currentPage() == page) {
                    (scrollCaptureSession as MutableStateRef).value = false
                }
                return unit
            }
            // The grid version of kind 5: GridSnapshotReader feeds the flow, and the
            // SelectionCollector is built with the final argument 1.
            22 -> {
                val resumed = `$d`
                if (resumed) {
                    if (resumed) {
                        ResultGuard.throwOnFailure(`$result`)
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val source = firstArg as GridStateSource?
                    val flow = FlowBuilders.fromSnapshot(GridSnapshotReader(source, 1))
                    val collector = SelectionCollector(gpuSwapInterval as List<*>?, scrollCaptureSession as MutableStateRef?, `$scrollBounds` as UnaryFunction?, 1)
                    `$d` = true
                    if (flow.collect(collector, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Kind 23 sends each queued item, in order, into the channel of the sink's buffer. It
            // stops the loop when a send suspends, and keeps the sink and iterator in firstArg and
            // $scrollBounds so the resumed call carries on with the next item.
            23 -> {
                val resumed = `$d`
                val iterator: Iterator<*>
                val sink: ItemSink
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = `$scrollBounds` as Iterator<*>
                    sink = firstArg as ItemSink
                    ResultGuard.throwOnFailure(`$result`)
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val items = gpuSwapInterval as ArrayList<*>
                    sink = scrollCaptureSession as ItemSink
                    iterator = items.iterator()
                }
                // On resume the loop continues from the stored iterator. The item whose send
                // suspended is not sent again, and an empty list ends at once with Unit.
                while (iterator.hasNext()) {
                    val item = iterator.next() as QueuedItem?
                    val buffer = sink.buffer
                    firstArg = sink
                    `$scrollBounds` = iterator
                    `$d` = true
                    val channel = buffer.channel as BufferedItemChannel
                    val capacity = BufferedItemChannel.CAPACITY
                    // A send result that is not the suspended marker is turned into Unit. Only the
                    // suspended marker leaves the loop early.
                    var sent = channel.send(this, item)
                    if (sent !== suspended) {
                        sent = unit
                    }
                    if (sent === suspended) {
                        unit = suspended
                        break
                    }
                }
                return unit
            }
            // Kind 24 swaps the displayed content: it hides, sets the content from the selected
            // entry, waits, and then shows again. Nothing changes while the busy flag is set, and
            // a null entry only hides when not busy.
            24 -> {
                val entry = firstArg as SelectedEntry?
                val visibleState = gpuSwapInterval as MutableStateRef
                val resumed = `$d`
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultGuard.throwOnFailure(`$result`)
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val busyState = `$scrollBounds` as MutableStateRef
                    if (entry == null) {
                        if (!(busyState.value as Boolean)) {
                            visibleState.value = false
                        }
                        return unit
                    }
                    if (busyState.value as Boolean) {
                        return unit
                    }
                    (scrollCaptureSession as MutableStateRef).value = entry.content
                    // Hidden before the wait and shown again afterwards. If a resume arrives,
                    // visibility is set to true whatever the current entry is.
                    visibleState.value = false
                    `$d` = true
                    if (DelayUtils.delay(240L, this) === suspended) {
                        return suspended
                    }
                }
                visibleState.value = true
                return unit
            }
            // Kind 25 waits, then hands firstArg's string to the callback in the $scrollBounds
            // state and calls the function in the $gpuSwapInterval state. Finally it sets the last
            // state to false. Both callbacks are read after the wait, so the ones current at that
            // moment are used.
            25 -> {
                val resumed = `$d`
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultGuard.throwOnFailure(`$result`)
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    `$d` = true
                    if (DelayUtils.delay(240L, this) === suspended) {
                        return suspended
                    }
                }
                ((`$scrollBounds` as MutableStateRef).value as UnaryFunction).invoke(firstArg as String?)
                ((gpuSwapInterval as MutableStateRef).value as NullaryFunction).invoke()
                (scrollCaptureSession as MutableStateRef).value = false
                return unit
            }
            // Same send loop as kind 23, but the channel comes from the forwarder's ChannelHolder,
            // and firstArg keeps the forwarder across suspension.
            26 -> {
                val resumed = `$d`
                val iterator: Iterator<*>
                val forwarder: ItemForwarder
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = `$scrollBounds` as Iterator<*>
                    forwarder = firstArg as ItemForwarder
                    ResultGuard.throwOnFailure(`$result`)
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val items = gpuSwapInterval as ArrayList<*>
                    forwarder = scrollCaptureSession as ItemForwarder
                    iterator = items.iterator()
                }
                // Each send gets the forwarder's holder and channel again on every pass, so a
                // resumed loop uses whichever channel the holder has at that point.
                while (iterator.hasNext()) {
                    val item = iterator.next() as QueuedItem?
                    val holder = forwarder.holder as ChannelHolder
                    firstArg = forwarder
                    `$scrollBounds` = iterator
                    `$d` = true
                    val channel = holder.channel as BufferedItemChannel
                    val capacity = BufferedItemChannel.CAPACITY
                    var sent = channel.send(this, item)
                    if (sent !== suspended) {
                        sent = unit
                    }
                    if (sent === suspended) {
                        unit = suspended
                        break
                    }
                }
                return unit
            }
            27 -> {
                val resumed = `$d`
                if (resumed) {
                    if (resumed) {
                        throw CommonUtils.nothingValue(`$result`)
                    }
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val events = (firstArg as UiEventSource).events
                    val collector = CollectorBlock(`$scrollBounds` as NullaryFunction?, gpuSwapInterval as MessageHost?, scrollCaptureSession as String?, 4)
                    `$d` = true
                    events.upstream.collect(collector, this)
                }
                return suspended
            }
            // Kind 28 runs a MainThreadBlock on the immediate main dispatcher with the controller,
            // request, scope and callback. The result of withContext is dropped, and Unit is
            // returned unless the call suspended.
            28 -> {
                val resumed = `$d`
                if (resumed) {
                    if (resumed) {
                        ResultGuard.throwOnFailure(`$result`)
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    val scope = firstArg as ScopeHandle?
                    val defaultDispatcher = DispatcherHolder.DEFAULT
                    val mainContext = MainDispatcherLoader.dispatcher.immediate
                    val block = MainThreadBlock(`$scrollBounds` as UiController?, gpuSwapInterval as UiRequest?, scope, scrollCaptureSession as BinaryFunction?, null)
                    `$d` = true
                    if (CoroutineBuilders.withContext(mainContext, block, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            else -> {
                // The remaining kind rebuilds a context around the receiver's interceptor. It
                // wraps the dispatcher, adds a ThreadLocalElement for the owner's thread local and
                // runs the block with withContext. Finally it resumes the PendingContinuation from
                // $gpuSwapInterval with the block's result.
                val resumed = `$d`
                val continuation: ContinuationHandle
                val contextResult: Any?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    continuation = firstArg as ContinuationHandle
                    ResultGuard.throwOnFailure(`$result`)
                    contextResult = `$result`
                } else {
                    ResultGuard.throwOnFailure(`$result`)
                    // The interceptor element must be a DispatcherElement, otherwise the cast
                    // throws before anything runs.
                    val element = (firstArg as ScopeHandle).coroutineContext().get(ContextKeys.INTERCEPTOR)
                    val dispatcher = element as DispatcherElement
                    val owner = `$scrollBounds` as ThreadLocalOwner
                    val wrapper = DispatcherWrapper(dispatcher)
                    val context = ContextFactory.create(dispatcher as ContextBase, wrapper)
                    val threadLocal = owner.threadLocal
                    val fullContext = context.plus(ThreadLocalElement(context, threadLocal))
                    continuation = gpuSwapInterval as PendingContinuation
                    val block = scrollCaptureSession as ContextBlock?
                    firstArg = continuation
                    `$d` = true
                    contextResult = CoroutineBuilders.withContext(fullContext, block, this)
                    if (contextResult === suspended) {
                        return suspended
                    }
                }
                // The block's result is passed to resumeWith exactly as withContext returned it or
                // as the resume delivered it, and this body itself returns Unit.
                continuation.resumeWith(contextResult)
                return unit
            }
        }
    }

    /**
     * Constructor for kind 3. $scrollBounds stays null until the body stores the callback there.
     */
    constructor(state: MutableStateRef?, requester: ActivityRequester?, activity: Activity?, `$completion`: ContinuationHandle?) : super(2, `$completion`) {
        accessModifiers = 3
        firstArg = state
        this.`$gpuSwapInterval` = requester
        this.`$scrollCaptureSession` = activity
    }

    /**
     * Positional constructor used by kind 5's create. The source goes to firstArg, the list to
     * $gpuSwapInterval, the state to $scrollCaptureSession and the callback to $scrollBounds.
     */
    constructor(
        source: ScrollStateSource?, items: List<*>?, state: MutableStateRef?, callback: UnaryFunction?,
        `$completion`: ContinuationHandle?, accessModifiers: Byte
    ) : super(2, `$completion`) {
        this.accessModifiers = accessModifiers
        firstArg = source
        this.`$gpuSwapInterval` = items
        this.`$scrollCaptureSession` = state
        this.`$scrollBounds` = callback
    }

    /**
     * Two-value constructor used by kinds 10, 23 and 26. firstArg and $scrollBounds start null,
     * and each body or create fills them later.
     */
    constructor(serializable: Serializable?, second: Any?, `$completion`: ContinuationHandle?, accessModifiers: Byte) : super(2, `$completion`) {
        this.accessModifiers = accessModifiers
        this.`$gpuSwapInterval` = serializable
        this.`$scrollCaptureSession` = second
    }

    /**
     * Three-value constructor. Its first argument goes to $scrollBounds, not to firstArg, so kinds
     * built with it get their receiver in firstArg from create.
     */
    constructor(first: Any?, second: Any?, third: Any?, `$completion`: ContinuationHandle?, accessModifiers: Byte) : super(2, `$completion`) {
        this.accessModifiers = accessModifiers
        this.`$scrollBounds` = first
        this.`$gpuSwapInterval` = second
        this.`$scrollCaptureSession` = third
    }

    /**
     * Generic four-value constructor. It fills firstArg, $scrollBounds, $gpuSwapInterval and
     * $scrollCaptureSession in argument order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, `$completion`: ContinuationHandle?, accessModifiers: Byte) : super(2, `$completion`) {
        this.accessModifiers = accessModifiers
        firstArg = first
        this.`$scrollBounds` = second
        this.`$gpuSwapInterval` = third
        this.`$scrollCaptureSession` = fourth
    }

    /**
     * Constructor for kind 9, whose parameter order differs from the slot order. The fields map
     * goes to $scrollBounds, the payload type to $gpuSwapInterval and the options to
     * $scrollCaptureSession.
     */
    constructor(repository: RemoteRepository?, `$completion`: ContinuationHandle?, fields: Map<*, *>?, payloadType: PayloadType?, options: CallOptions?) : super(2, `$completion`) {
        accessModifiers = 9
        firstArg = repository
        this.`$scrollBounds` = fields
        this.`$gpuSwapInterval` = payloadType
        this.`$scrollCaptureSession` = options
    }
}
