/*
 * Runs many unrelated suspend bodies through one continuation class, with caseId choosing which
 * body create, invoke and invokeSuspend execute. A caller invokes the object with an argument and
 * a completion. invoke asks create for a fresh copy that carries the same captured slots,
 * sometimes keeping the argument in owner or source, and then starts that copy's invokeSuspend
 * with Unit. Most bodies have two phases. On the first run started is false: the body reads its
 * inputs from the five untyped slots, sets started to true and makes one suspending call. When
 * resumed, it takes the other branch and rethrows any failure carried by the result. Values needed
 * after a suspension are written into owner, source or handler first, so those slots also act as
 * saved locals.
 */
package unnamed

import android.content.Context
import android.content.res.Resources

// Suspend bodies of several screens and components in one class; caseId selects the body that runs.
class CoroutineStateMachine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Starts false in every constructor and in every copy made by create. Each body sets it to
     * true right before its suspending call, so a resumed invokeSuspend takes the branch that
     * reads the saved slots instead of setting up again.
     */
    var started = false
    /**
     * Selects the body in create, invoke and invokeSuspend. It is a val, so a machine never
     * switches bodies. Values 0 to 21 each have their own branch; any other value runs the final
     * else body, and create maps it to 22.
     */
    val caseId: Byte
    /**
     * Untyped slot whose meaning depends on caseId. It holds a captured value, the argument passed
     * to invoke (create sets it for cases 1, 2, 8 and 18), or a local saved before suspending,
     * such as the failure handler in case 21, the disposer in case 13 or the written draft in case
     * 20.
     */
    var owner: Any? = null
    /**
     * Fixed at construction and copied into every new machine by create, so it only ever holds
     * captured inputs: a sender, a task list, an entry store or the like. Each body casts it to
     * the type it expects.
     */
    val target: Any?
    var source: Any? = null
    /**
     * Like target, it is set only by a constructor and carried over by create. Bodies cast it to a
     * MutableState, a callback, a list or another input, as their case needs.
     */
    val state: Any?
    var handler: Any? = null

    /**
     * Builds the body for case 11 from typed inputs. create calls it again with the slots cast
     * back to these types, so the slot each argument lands in must match the casts in create and
     * in invokeSuspend case 11.
     */
    constructor(
        viewModel: ProfileFeatureViewModel,
        onEffect: (Any?) -> Any?,
        context: Context,
        sender: MessageSender,
        uiState: MutableState,
        completion: Continuation
    ) : super(2, completion) {
        caseId = 11
        owner = viewModel
        handler = onEffect
        source = context
        target = sender
        state = uiState
    }

    /**
     * Builds the case 7 body. source holds the back callback and handler holds the second
     * MutableState, which is the order create and the case 7 branch read them back in.
     */
    constructor(
        viewModel: EditorViewModel,
        sender: MessageSender,
        onBack: () -> Any?,
        uiState: MutableState,
        extraState: MutableState,
        completion: Continuation
    ) : super(2, completion) {
        caseId = 7
        owner = viewModel
        target = sender
        source = onBack
        state = uiState
        handler = extraState
    }

    /**
     * Builds the case 14 body. The view model goes into owner and the four other inputs into
     * source, target, handler and state, matching the casts in create and invokeSuspend case 14.
     */
    constructor(
        viewModel: RecordViewModel,
        onBack: () -> Any?,
        sender: MessageSender,
        onEffect: (Any?) -> Any?,
        uiState: MutableState,
        completion: Continuation
    ) : super(2, completion) {
        caseId = 14
        owner = viewModel
        source = onBack
        target = sender
        handler = onEffect
        state = uiState
    }

    /**
     * Generic form that takes a MutableState in the state slot. create uses it for cases 3 and 4
     * and passes every slot through, so all five captured values reach the copy.
     */
    constructor(
        owner: Any?,
        state: MutableState,
        source: Any?,
        handler: Any?,
        target: Any?,
        completion: Continuation,
        caseId: Byte
    ) : super(2, completion) {
        this.caseId = caseId
        this.owner = owner
        this.state = state
        this.source = source
        this.handler = handler
        this.target = target
    }

    /**
     * Sets only target and state, leaving owner, source and handler null. create uses it for cases
     * 21 and 22, whose bodies fill the other slots themselves while running.
     */
    constructor(target: Any?, state: Any?, completion: Continuation, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.target = target
        this.state = state
    }

    /**
     * Leaves owner and source null. create uses it for cases 13, 19 and 20 and then writes the
     * invoke argument into source.
     */
    constructor(handler: Any?, target: Any?, state: Any?, completion: Continuation, caseId: Byte) :
            super(2, completion) {
        this.caseId = caseId
        this.handler = handler
        this.target = target
        this.state = state
    }

    /**
     * Leaves owner null. create uses it for cases 1, 2, 8 and 18 and then writes the invoke
     * argument into owner.
     */
    constructor(
        source: Any?,
        handler: Any?,
        target: Any?,
        state: Any?,
        completion: Continuation,
        caseId: Byte
    ) : super(2, completion) {
        this.caseId = caseId
        this.source = source
        this.handler = handler
        this.target = target
        this.state = state
    }

    /**
     * Full generic form that fills all five slots from the caller. create uses it for cases 0, 5,
     * 6, 9, 10, 12, 15, 16 and 17.
     */
    constructor(
        owner: Any?,
        source: Any?,
        handler: Any?,
        target: Any?,
        state: Any?,
        completion: Continuation,
        caseId: Byte
    ) : super(2, completion) {
        this.caseId = caseId
        this.owner = owner
        this.source = source
        this.handler = handler
        this.target = target
        this.state = state
    }

    /**
     * Runs the case 21 body. It walks the task list in order and starts each task's action with
     * this machine as its continuation. Any task that throws, or resumes with a failure, is
     * reported to the handler as its name and the throwable, and the loop moves on. It returns
     * COROUTINE_SUSPENDED when an action suspends and Unit after the last task; an empty list
     * gives Unit at once.
     */
    private fun runTasks(result: Any?): Any? {
        val resumed = this.started
        var task: NamedTask? = null
        val iterator: Iterator<*>
        val onFailure: Function2<Any?, Any?, Any?>
        var failure: Throwable? = null
        if (resumed) {
            if (!resumed) {
                CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resume path: the iterator, the task that suspended and the failure handler are read
            // back from the slots that were written just before its action ran.
            task = this.handler as NamedTask
            iterator = this.source as Iterator<*>
            onFailure = this.owner as Function2<Any?, Any?, Any?>
            // A failed result is caught rather than thrown, so the loop below reports it against
            // the task that suspended and then continues with the next task.
            try {
                ResultKt.throwOnFailure(result)
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            // First run: a failure passed in is thrown at once, before any task starts.
            ResultKt.throwOnFailure(result)
            // Tasks come from target and the failure handler from state, both set when the machine
            // was built.
            val tasks = this.target as List<*>
            onFailure = this.state as TaskFailureHandler
            iterator = tasks.iterator()
        }
        // Each pass does one of three things: starts the next task, returns, or reports a pending
        // failure and clears it. A failure therefore never stops the remaining tasks. Example:
        // with tasks A, B and C where B throws, A runs, B's name and error go to the handler, then
        // C runs and Unit is returned.
        while (true) {
            if (failure == null) {
                if (iterator.hasNext()) {
                    task = iterator.next() as NamedTask
                    val outcome = try {
                        val action = task.action
                        // The slots are written before the action is invoked because, if it
                        // suspends, the next invokeSuspend call re-enters runTasks on the resume
                        // path and needs them.
                        this.owner = onFailure
                        this.source = iterator
                        this.handler = task
                        this.started = true
                        // The action receives this machine as its continuation, so when it
                        // suspends, its completion comes back here through invokeSuspend case 21.
                        action.invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                        // Re-entering the loop with failure set sends control to the reporting
                        // step for this same task.
                        continue
                    }
                    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (outcome === suspended) {
                        return suspended
                    }
                    // The action finished without suspending; its value is discarded and the loop
                    // moves to the next task.
                    continue
                }
                return Unit
            }
            // A failing task is reported to the handler; errors of the handler itself are ignored.
            try {
                // task is non-null here. failure is only set after a task has been taken from the
                // iterator or restored from handler.
                onFailure.invoke(task!!.name, failure)
            } catch (ignored: Throwable) {
            }
            // Clearing the failure lets the next pass continue with the remaining tasks.
            failure = null
        }
    }

    /**
     * Returns a new machine with the same caseId, the given completion and the captured slots
     * copied across. The value argument, which is the first argument of invoke, is kept only by
     * cases 1, 2, 8 and 18 (in owner) and 13, 19 and 20 (in source); the other cases ignore it.
     * Each copy starts with started false.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        when (caseId.toInt()) {
            0 -> return CoroutineStateMachine(owner, source, handler, target, state, completion, 0)
            1 -> {
                val machine = CoroutineStateMachine(source, handler, target, state, completion, 1)
                machine.owner = value
                return machine
            }
            2 -> {
                val machine = CoroutineStateMachine(source, handler, target, state, completion, 2)
                machine.owner = value
                return machine
            }
            // Cases 3 and 4 use the constructor whose state parameter is a MutableState, so a
            // state of another type fails this cast here rather than later in invokeSuspend.
            3 -> return CoroutineStateMachine(owner, state as MutableState, source, handler, target, completion, 3)
            4 -> return CoroutineStateMachine(owner, state as MutableState, source, handler, target, completion, 4)
            5 -> return CoroutineStateMachine(owner, source, handler, target, state, completion, 5)
            6 -> return CoroutineStateMachine(owner, source, handler, target, state, completion, 6)
            // Cases 7, 11 and 14 are rebuilt through their typed constructors, which set caseId
            // themselves, so the slots are cast back to the types those constructors take.
            7 -> return CoroutineStateMachine(
                owner as EditorViewModel,
                target as MessageSender,
                source as () -> Any?,
                state as MutableState,
                handler as MutableState,
                completion
            )
            8 -> {
                val machine = CoroutineStateMachine(source, handler, target, state, completion, 8)
                machine.owner = value
                return machine
            }
            9 -> return CoroutineStateMachine(owner, source, handler, target, state, completion, 9)
            10 -> return CoroutineStateMachine(owner, source, handler, target, state, completion, 10)
            11 -> return CoroutineStateMachine(
                owner as ProfileFeatureViewModel,
                handler as (Any?) -> Any?,
                source as Context,
                target as MessageSender,
                state as MutableState,
                completion
            )
            12 -> return CoroutineStateMachine(owner, source, handler, target, state, completion, 12)
            13 -> {
                val machine = CoroutineStateMachine(handler, target, state, completion, 13)
                machine.source = value
                return machine
            }
            14 -> return CoroutineStateMachine(
                owner as RecordViewModel,
                source as () -> Any?,
                target as MessageSender,
                handler as (Any?) -> Any?,
                state as MutableState,
                completion
            )
            15 -> return CoroutineStateMachine(owner, source, handler, target, state, completion, 15)
            16 -> return CoroutineStateMachine(owner, source, handler, target, state, completion, 16)
            17 -> return CoroutineStateMachine(owner, source, handler, target, state, completion, 17)
            18 -> {
                val machine = CoroutineStateMachine(source, handler, target, state, completion, 18)
                machine.owner = value
                return machine
            }
            19 -> {
                val machine = CoroutineStateMachine(handler, target, state, completion, 19)
                machine.source = value
                return machine
            }
            20 -> {
                val machine = CoroutineStateMachine(handler, target, state, completion, 20)
                machine.source = value
                return machine
            }
            // Only target and state are carried into cases 21 and 22. owner, source and handler
            // start null and are filled by the bodies while they run. Any caseId above 21 produces
            // a machine with caseId 22.
            21 -> return CoroutineStateMachine(target, state, completion, 21)
            else -> return CoroutineStateMachine(target, state, completion, 22)
        }
    }

    /**
     * Entry point when the machine is called as a two-argument function: p1 is the argument and p2
     * the completion. The bodies for cases 0, 1, 6, 7, 9, 10, 11, 14, 15 and 17 either suspend or
     * throw, so their invokeSuspend return is dropped and COROUTINE_SUSPENDED is returned. Other
     * cases pass the body's result through, which is either a final value or COROUTINE_SUSPENDED.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (caseId.toInt()) {
            0, 1, 6, 7, 9, 10, 11, 14, 15, 17 -> {
                (this.create(p1, p2 as Continuation) as CoroutineStateMachine).invokeSuspend(Unit)
                suspended
            }
            else -> (this.create(p1, p2 as Continuation) as CoroutineStateMachine).invokeSuspend(Unit)
        }
    }

    /**
     * Dispatches on caseId to the body. invoke calls it first with Unit, and later the result of
     * the call the body suspended on arrives here. Bodies that need values across that gap read
     * them from the slots they filled before suspending.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseId.toInt()) {
            0 -> {
                // Home body: dispatches HomeOpened once, then collects the view model's effects
                // with an EffectCollector of variant 0 built from source, handler, target and
                // state.
                val viewModel: EffectViewModel = owner as HomeViewModel
                var suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        // A resume of this body ends it by throwing what ResultErrors.nothingValue
                        // builds from the result.
                        throw ResultErrors.nothingValue(result)
                    }
                    CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    ResultKt.throwOnFailure(result)
                    // Dispatched on the first run only; a resume never reaches this line.
                    viewModel.dispatch(HomeOpened)
                    val effects = viewModel.effects
                    val collector = EffectCollector(
                        source as () -> Any?,
                        handler as (Any?) -> Any?,
                        target as MessageSender,
                        state as MutableState,
                        0
                    )
                    started = true
                    effects.flow.collect(collector, this)
                }
                // The return of collect is not inspected. The first run returns
                // COROUTINE_SUSPENDED, which is also what invoke returns for this case.
                return suspended
            }
            1 -> {
                // Session body: builds a session from host.a, hands it to the optional handler
                // callback and to holder.c, then suspends in host.a(session, this). It never
                // completes normally: on a failed or a successful resume, holder.c is set back to
                // null and a throwable is thrown.
                val holder = target as cm
                val host = source as en
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val failure: Throwable
                if (started) {
                    if (!started) {
                        CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultKt.throwOnFailure(result)
                        // A resume with a success is also treated as an error.
                        // UnexpectedResumeException is thrown and caught so that it goes through
                        // the same cleanup as a failure.
                        throw UnexpectedResumeException(7)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val scope = owner as CoroutineScope
                    val inputMethodManager = g54(host.a)
                    val request = state as ym4
                    val session = ao4(host.a, am(request), inputMethodManager)
                    // When nz8.a is true, a SessionWatchBlock for holder and inputMethodManager is
                    // passed with the invoke argument's scope to w84.L. This happens before the
                    // callback and holder receive the session.
                    if (nz8.a) {
                        w84.L(scope, null, null, SessionWatchBlock(holder, inputMethodManager, null, 0), 3)
                    }
                    // The callback is optional; a null handler skips it.
                    val onSessionStarted = handler as ((Any?) -> Any?)?
                    if (onSessionStarted != null) {
                        onSessionStarted.invoke(session)
                    }
                    // The session stays in holder.c only while this body is suspended; both exit
                    // paths below clear it.
                    holder.c = session
                    try {
                        started = true
                        // started is set before the call so that a resume takes the other branch.
                        // A synchronous throw from host.a falls into the same cleanup.
                        host.a(session, this)
                        return suspended
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Reached on every exit except suspension, so holder.c never keeps the session
                // from a finished run.
                holder.c = null
                throw failure
            }
            2 -> {
                // Status body: maps the response code passed to invoke onto a status, and only
                // code 1000 leads to a suspending request. For example, 1014 fails the 1000 and
                // 1001 tests and returns StatusRestricted. 500 falls through every test and
                // returns null.
                val response = owner as ApiResponse
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome: Any?
                if (!started) {
                    ResultKt.throwOnFailure(result)
                    val code = response.code
                    if (code == -1) {
                        return StatusUnavailable
                    }
                    if (code == 400) {
                        return StatusInvalid
                    }
                    if (code == 1005 || code == 2002) {
                        return StatusUnavailable
                    }
                    if (code != 1000) {
                        if (code != 1001) {
                            if (code != 1014) {
                                if (code != 1015) {
                                    return null
                                }
                                return StatusClosed
                            }
                            return StatusRestricted
                        }
                        return StatusDenied(false)
                    }
                    val repository = source as StatusRepository
                    val first = handler as String
                    val second = target as String
                    val timestamp = state as Long?
                    owner = null
                    started = true
                    // Retrying.retry runs a StatusRequestBlock built from the optional timestamp,
                    // the repository and the two strings, together with a RetryPredicate(2, null,
                    // 3). Its result, whether direct or after a resume, is cast to StatusResult?.
                    outcome = Retrying.retry(
                        StatusRequestBlock(timestamp, repository, first, second, null),
                        RetryPredicate(2, null, 3),
                        this
                    )
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                    outcome = result
                }
                return outcome as StatusResult?
            }
            3 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // Panel body: builds a flow with lr8.i over a StateReader of the panel and
                    // collects it into a ValueCollector that gets the panel and four more slots.
                    // It returns Unit once collection ends.
                    val panel = owner as PanelState
                    val flow = lr8.i(StateReader(panel, 0))
                    val collector = ValueCollector(
                        owner as PanelState,
                        state as MutableState,
                        source as List<*>,
                        handler as MutableState,
                        target as MutableState
                    )
                    started = true
                    // This body checks collect's result, so a collect that completes without
                    // suspending returns Unit at once.
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            4 -> {
                // Field body: collects a flow read from the MutableState in state with a
                // CollectorLambda of variant 2, then calls axb.N on the field state. A failure
                // from collecting, on the first run or on resume, is held until that call has run.
                val fieldState = owner as zn4
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var failure: Throwable? = null
                if (started) {
                    if (!started) {
                        CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    try {
                        val flow = lr8.i(ValueReader(state as MutableState, 6))
                        val collector = CollectorLambda(fieldState, source as ak9, handler as mj9, target as v14, 2)
                        // started is set inside the try, so a throw while building the flow or the
                        // collector also reaches the axb.N call below.
                        started = true
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The input session is ended whether collecting finished or failed.
                axb.N(fieldState)
                // Only after axb.N has run is the held failure rethrown; otherwise the body
                // returns Unit.
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            5 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // Rect body: picks a rectangle for the mapped offset of field.b and passes it
                    // to requester.a, suspending if that call does.
                    val requester = owner as nq0
                    val field = source as vj9
                    val delegate = (handler as zn4).a
                    val layout = (target as nk9).a
                    val mapping = state as er6
                    started = true
                    // The offset is mapped through mapping.v, and the choice below keeps it inside
                    // layout.a.a.b. With a length of 5, offset 3 uses layout.b(3) and offset 5
                    // falls back to layout.b(4). With a length of 0, offset 0 uses the fallback
                    // rectangle.
                    val offset = mapping.v(wk9.e(field.b))
                    val rect: ur7
                    if (offset < layout.a.a.b.length) {
                        rect = layout.b(offset)
                    } else if (offset != 0) {
                        rect = layout.b(offset - 1)
                    } else {
                        // Fallback for offset 0 with nothing to measure: a rectangle 1 wide whose
                        // height is the low 32 bits of the wi9.a result, read as an integer and
                        // converted to float. A low word of 40 gives a height of 40.0f.
                        val height = (wi9.a(delegate.c as gl9, delegate.d as hj2, delegate.e as pf3) and 0xffffffffL)
                            .toInt().toFloat()
                        rect = ur7(0.0f, 0.0f, 1.0f, height)
                    }
                    val outcome = requester.a(rect, this)
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            6 -> {
                var suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        throw ResultErrors.nothingValue(result)
                    }
                    CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    ResultKt.throwOnFailure(result)
                    // Detail body: collects the DetailViewModel's effects with EffectCollector
                    // variant 1 and dispatches nothing first.
                    val effects = (owner as DetailViewModel).effects
                    val collector = EffectCollector(
                        source as () -> Any?,
                        handler as (Any?) -> Any?,
                        target as MessageSender,
                        state as MutableState,
                        1
                    )
                    started = true
                    effects.flow.collect(collector, this)
                }
                return suspended
            }
            7 -> {
                var suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        throw ResultErrors.nothingValue(result)
                    }
                    CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    ResultKt.throwOnFailure(result)
                    // Editor body: the view model itself is passed to the ValueCollector together
                    // with the sender, the back callback and both MutableStates.
                    val viewModel = owner as EditorViewModel
                    val effects = viewModel.effects
                    val collector = ValueCollector(
                        target as MessageSender,
                        viewModel,
                        source as () -> Any?,
                        state as MutableState,
                        handler as MutableState
                    )
                    started = true
                    effects.flow.collect(collector, this)
                }
                return suspended
            }
            8 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // Pointer body: the invoke argument kept in owner goes into a PointerBlock
                    // with target and state. c64.N runs that block with source and handler, and
                    // Unit is returned once it finishes.
                    val pointerScope = owner as yd7
                    val block = PointerBlock(target as k02, state as ev8, pointerScope, null, 7)
                    started = true
                    if (c64.N(source as mo4, handler as lo4, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            9 -> {
                var suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        throw ResultErrors.nothingValue(result)
                    }
                    CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    ResultKt.throwOnFailure(result)
                    // Library body: collects with ScopedEffectCollector variant 0. handler must be
                    // a CoroutineScope here.
                    val effects = (owner as LibraryViewModel).effects
                    val collector = ScopedEffectCollector(
                        source as () -> Any?,
                        handler as CoroutineScope,
                        target as MessageSender,
                        state as MutableState,
                        0
                    )
                    started = true
                    effects.flow.collect(collector, this)
                }
                return suspended
            }
            10 -> {
                var suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        throw ResultErrors.nothingValue(result)
                    }
                    CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    ResultKt.throwOnFailure(result)
                    // List body: the same shape as the library body, using ScopedEffectCollector
                    // variant 1 over the ListViewModel's effects.
                    val effects = (owner as ListViewModel).effects
                    val collector = ScopedEffectCollector(
                        source as () -> Any?,
                        handler as CoroutineScope,
                        target as MessageSender,
                        state as MutableState,
                        1
                    )
                    started = true
                    effects.flow.collect(collector, this)
                }
                return suspended
            }
            11 -> {
                val viewModel: EffectViewModel = owner as ProfileFeatureViewModel
                var suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        throw ResultErrors.nothingValue(result)
                    }
                    CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    ResultKt.throwOnFailure(result)
                    // ProfileStarted is dispatched before ProfileRefresh, and both before
                    // collecting, on the first run only.
                    viewModel.dispatch(ProfileStarted)
                    viewModel.dispatch(ProfileRefresh)
                    val effects = viewModel.effects
                    // ValueCollector variant 4 gets the effect callback, the Context, the sender,
                    // the view model and the MutableState.
                    val collector = ValueCollector(
                        handler as (Any?) -> Any?,
                        source as Context,
                        target as MessageSender,
                        viewModel,
                        state as MutableState,
                        4
                    )
                    started = true
                    effects.flow.collect(collector, this)
                }
                return suspended
            }
            12 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val outcome: Any?
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(result)
                        outcome = result
                    } else {
                        CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // Traversal body: builds an hq7 from the node, source's item list, a 0,
                    // handler and target, plus a flag that is true when state is non-null. It
                    // returns whatever that object's a call yields, suspending if that call
                    // suspends.
                    val node = owner as e14
                    val items = (source as fq7).d.a
                    val traversal = hq7(
                        node,
                        items,
                        0,
                        node,
                        handler as eo8,
                        target as j05,
                        (state as wz3?) != null
                    )
                    started = true
                    val value = traversal.a(this)
                    outcome = if (value === suspended) suspended else value
                }
                return outcome
            }
            13 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val callingJob: ea4
                val disposer: HandleDisposer
                var failure: Throwable? = null
                if (!started) {
                    ResultKt.throwOnFailure(result)
                    // Recomposer body: claims the recomposer for the job of the scope passed to
                    // invoke, registers an observer and adds info to Recomposer.z, then runs a
                    // RunnerBlock through kj0.C. On any exit it undoes all three steps before
                    // rethrowing a failure.
                    callingJob = x48.H((source as CoroutineScope).coroutineContext)
                    val recomposer = handler as Recomposer
                    // The checks run under recomposer.c in this order: a stored cause in e is
                    // rethrown; a state ordered at or before ShuttingDown gives "Recomposer shut
                    // down"; a non-null d gives "Recomposer already running". Only after all three
                    // is d set.
                    synchronized(recomposer.c) {
                        val closeCause = recomposer.e
                        if (closeCause != null) {
                            throw closeCause
                        }
                        if ((recomposer.u.value as sq7).compareTo(sq7.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.d != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        // d now holds this job. The cleanup below clears d only if it still holds
                        // this same job.
                        recomposer.d = callingJob
                        if (recomposer.C() != null) {
                            lt1.a("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    val observer = ApplyObserver(handler as Recomposer, 28)
                    ar8.b(ar8.a)
                    // The observer is added to ar8.h under ar8.c. The HandleDisposer built on it
                    // is disposed first in the cleanup.
                    synchronized(ar8.c) {
                        ar8.h = tn1.k1(ar8.h, observer)
                    }
                    disposer = HandleDisposer(observer, 21)
                    val info = (handler as Recomposer).y
                    // Retry loop on the shared Recomposer.z value. It repeats until d(info)
                    // returns the current object unchanged or running.l(current, updated) returns
                    // true.
                    do {
                        val running = Recomposer.z
                        val current = running.value as t27
                        val updated = current.d(info)
                    } while (current !== updated && !running.l(current, updated))
                    // Any throw from here, including from the remember-observer calls or from
                    // starting the runner, is stored in failure so the cleanup below still runs.
                    val outcome = try {
                        val active = handler as Recomposer
                        val compositions = synchronized(active.c) {
                            active.H()
                        }
                        val size = compositions.size
                        for (i in 0 until size) {
                            // For each composition returned by H() under the lock, every slot that
                            // is an oq7 with a non-null a gets a.g(holder, null) before the runner
                            // starts.
                            for (slot in (compositions[i] as au1).f.c) {
                                val holder = if (slot is oq7) slot else null
                                if (holder != null) {
                                    val rememberObserver = holder.a
                                    if (rememberObserver != null) {
                                        rememberObserver.g(holder, null)
                                    }
                                }
                            }
                        }
                        val block = RunnerBlock(target as tq7, state as zo, null, 22)
                        // The calling job and the disposer are saved in source and owner so that a
                        // resume can run the same cleanup.
                        source = callingJob
                        owner = disposer
                        started = true
                        kj0.C(block, this)
                    } catch (e: Throwable) {
                        failure = e
                        null
                    }
                    // A normal return from kj0.C without suspending falls through to cleanup, just
                    // like a resume.
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    disposer = owner as HandleDisposer
                    callingJob = source as ea4
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup order: dispose the observer handle, release d under the lock, then
                // update Recomposer.z with the mirror call e(info). Any failure is thrown only
                // after all three steps.
                disposer.dispose()
                val recomposer = handler as Recomposer
                synchronized(recomposer.c) {
                    if (recomposer.d === callingJob) {
                        recomposer.d = null
                    }
                    if (recomposer.C() != null) {
                        lt1.a("called outside of runRecomposeAndApplyChanges")
                    }
                }
                val info = (handler as Recomposer).y
                do {
                    val running = Recomposer.z
                    val current = running.value as t27
                    val updated = current.e(info)
                } while (current !== updated && !running.l(current, updated))
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            14 -> {
                var suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        throw ResultErrors.nothingValue(result)
                    }
                    CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    ResultKt.throwOnFailure(result)
                    // Record body: the EffectCollector is built from the back callback, the
                    // sender, the effect callback and the MutableState, with no variant number.
                    val effects = (owner as RecordViewModel).effects
                    val collector = EffectCollector(
                        source as () -> Any?,
                        target as MessageSender,
                        handler as (Any?) -> Any?,
                        state as MutableState
                    )
                    started = true
                    effects.flow.collect(collector, this)
                }
                return suspended
            }
            15 -> {
                val viewModel: EffectViewModel = owner as SearchViewModel
                var suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        throw ResultErrors.nothingValue(result)
                    }
                    CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    ResultKt.throwOnFailure(result)
                    // SearchOpened is dispatched once, before collecting with EffectCollector
                    // variant 3.
                    viewModel.dispatch(SearchOpened)
                    val effects = viewModel.effects
                    val collector = EffectCollector(
                        source as () -> Any?,
                        handler as (Any?) -> Any?,
                        target as MessageSender,
                        state as MutableState,
                        3
                    )
                    started = true
                    effects.flow.collect(collector, this)
                }
                return suspended
            }
            16 -> {
                // Purchase body: runs a PurchaseBlock under a 900000 ms (15 minute) timeout and
                // turns a timeout or an exception into a failure outcome. It hands the outcome to
                // the callback in state if this flow is still the billing's active one, and then
                // closes the flow's session.
                val request = source as PurchaseRequest
                val onCleared = target as PurchaseCallback
                val billing = owner as GooglePlayBilling
                val flow = handler as PurchaseFlow
                val holder = flow.connection as ConnectionHolder
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                }
                try {
                    var outcome: PurchaseOutcome?
                    try {
                        val value: Any?
                        if (started) {
                            ResultKt.throwOnFailure(result)
                            value = result
                        } else {
                            // A null value from sy8.o is treated as a timeout below.
                            val timeout = wa2.S(900000L, ls2.MILLISECONDS)
                            val block = PurchaseBlock(flow, request, owner as GooglePlayBilling, onCleared, null, 20)
                            started = true
                            value = sy8.o(x48.Y(timeout), block, this)
                            if (value === suspended) {
                                return suspended
                            }
                        }
                        outcome = value as PurchaseOutcome?
                        // No result within the timeout.
                        if (outcome == null) {
                            outcome = PurchaseOutcomes.failure(
                                request,
                                "Google Play \u652f\u4ed8\u7b49\u5f85\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u68c0\u67e5\u8ba2\u9605\u72b6\u6001",
                                true,
                                null
                            )
                        }
                    } catch (e: Exception) {
                        // Any Exception from the block is reported and turned into a failure
                        // outcome whose third argument is flow.launched. The timeout case always
                        // passes true there.
                        ErrorReporter.report(e)
                        val message = e.message
                        outcome = PurchaseOutcomes.failure(
                            request,
                            "Google Play \u652f\u4ed8\u5f02\u5e38\uff1a" + (message ?: ""),
                            flow.launched,
                            e
                        )
                    }
                    // The outcome is delivered only when billing.activeFlow is still this flow;
                    // otherwise it is dropped.
                    if (billing.activeFlow === flow) {
                        onCleared.invoke(null)
                        (state as PurchaseCallback).invoke(outcome)
                    }
                } catch (e: Throwable) {
                    // For a Throwable not handled above, including one thrown by the callbacks,
                    // the same clearing and closing runs before it is rethrown.
                    if (billing.activeFlow === flow) {
                        billing.activeFlow = null
                        onCleared.invoke(null)
                    }
                    // flow.closed makes closing happen once: the listener job is cancelled, the
                    // listener is cleared, and the client connection is ended and dropped.
                    if (!flow.closed) {
                        flow.closed = true
                        val session = holder.session as BillingSession
                        val listener = session.purchaseListener
                        if (listener != null) {
                            listener.job.cancel(null)
                        }
                        session.purchaseListener = null
                        val client = session.client
                        if (client != null) {
                            BillingSession.endConnection(client)
                        }
                        session.client = null
                    }
                    throw e
                }
                // Normal-path cleanup that mirrors the catch block. The active flow is released
                // and the callback is told null, then the session is closed once, guarded by
                // flow.closed.
                if (billing.activeFlow === flow) {
                    billing.activeFlow = null
                    onCleared.invoke(null)
                }
                if (!flow.closed) {
                    flow.closed = true
                    val session = holder.session as BillingSession
                    val listener = session.purchaseListener
                    if (listener != null) {
                        listener.job.cancel(null)
                    }
                    session.purchaseListener = null
                    val client = session.client
                    if (client != null) {
                        BillingSession.endConnection(client)
                    }
                    session.client = null
                }
                return Unit
            }
            17 -> {
                var suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        throw ResultErrors.nothingValue(result)
                    }
                    CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                    suspended = null
                } else {
                    ResultKt.throwOnFailure(result)
                    // Subscription body: CollectorLambda variant 9 gets a CoroutineScope from
                    // source, the effect callback, the sender and the Resources from state.
                    val effects = (owner as SubscriptionViewModel).effects
                    val collector = CollectorLambda(
                        source as CoroutineScope,
                        handler as (Any?) -> Any?,
                        target as MessageSender,
                        state as Resources,
                        9
                    )
                    started = true
                    effects.flow.collect(collector, this)
                }
                return suspended
            }
            18 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // Scoped body: the CoroutineScope passed to invoke goes into a ScopedBlock
                    // with handler, target and state. kj0.v runs that block with the receiver in
                    // source, and Unit is returned when it finishes.
                    val scope = owner as CoroutineScope
                    val receiver = source as a87
                    val block = ScopedBlock(scope, handler as bj9, target as ss5, state as pb7, null, 2)
                    started = true
                    if (kj0.v(receiver, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            19 -> {
                // Tracking body, run as a loop. Each pass feeds the latest change in ref.a to
                // tracker.e, folds in a pending item from tracker.f if there is one, and applies a
                // delta through tracker.a and the scope passed to invoke. It then waits for the
                // next item from tracker.f, and returns Unit once the c flag of ref.a is set.
                val converter = target as aa8
                val ref = state as fs7
                val tracker = handler as ku9
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var value: Any?
                var holder: fs7
                val scope: y98
                if (started) {
                    if (!started) {
                        CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resume path: ref and the scope were saved in owner and source before
                    // waiting. The received value is stored into ref.a at the top of the loop.
                    holder = owner as fs7
                    scope = source as y98
                    ResultKt.throwOnFailure(result)
                    value = result
                } else {
                    ResultKt.throwOnFailure(result)
                    scope = source as y98
                    // Before the first wait, the delta from the current change is applied once.
                    // The body ends right away if that change already has c set.
                    val delta = converter.j(converter.f((ref.a as iu9).a))
                    val first = tracker.a
                    first.h(first.f(scope.a(1, first.i(first.e(delta)))))
                    if ((ref.a as iu9).c) {
                        return Unit
                    }
                    val channel = tracker.f
                    source = scope
                    owner = ref
                    started = true
                    value = kj0.C(ReceiveBlock(channel, null, 10), this)
                    if (value === suspended) {
                        return suspended
                    }
                    holder = ref
                }
                // Each pass stores the received item into ref.a, records its time and position,
                // merges any pending item, applies the new delta, and then either ends or waits
                // again.
                while (true) {
                    holder.a = value
                    val change = ref.a as iu9
                    val velocity = tracker.e
                    val time = change.b
                    // position packs two floats into one Long: the high 32 bits go to b and the
                    // low 32 bits to c, each read back with Float.fromBits. For example,
                    // 0x3F80000040000000 gives 1.0f and 2.0f.
                    val position = change.a
                    (velocity.b as hba).a(time, Float.fromBits((position shr 32).toInt()))
                    (velocity.c as hba).a(time, Float.fromBits((position and 0xffffffffL).toInt()))
                    // A pending item from ku9.e(tracker.f) is recorded the same way and merged
                    // into ref.a with its a call, so the next delta is computed from the merged
                    // value.
                    val pending = ku9.e(tracker.f)
                    if (pending != null) {
                        val pendingVelocity = tracker.e
                        val pendingTime = pending.b
                        val pendingPosition = pending.a
                        (pendingVelocity.b as hba).a(pendingTime, Float.fromBits((pendingPosition shr 32).toInt()))
                        (pendingVelocity.c as hba).a(
                            pendingTime,
                            Float.fromBits((pendingPosition and 0xffffffffL).toInt())
                        )
                        ref.a = (ref.a as iu9).a(pending)
                    }
                    val next = converter.j(converter.f((ref.a as iu9).a))
                    val updated = tracker.a
                    updated.h(updated.f(scope.a(1, updated.i(updated.e(next)))))
                    if ((ref.a as iu9).c) {
                        return Unit
                    }
                    val channel = tracker.f
                    source = scope
                    owner = ref
                    started = true
                    // The same values are saved before every wait, so a resume continues at the
                    // loop top with holder equal to ref.
                    value = kj0.C(ReceiveBlock(channel, null, 10), this)
                    if (value === suspended) {
                        // Breaking leads to returning COROUTINE_SUSPENDED. When the receive
                        // completes directly, the loop goes round again.
                        break
                    }
                    holder = ref
                }
                return suspended
            }
            20 -> {
                // Draft body: when the draft is enabled, it writes a copy carrying the upload
                // session from target to the draft store and returns that copy. A disabled draft
                // returns null; a failed write is logged and then returns null.
                val draft = handler as ScanUploadDraft
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val attempt: Result<Any?>
                if (started) {
                    if (!started) {
                        CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The written copy was saved in owner before suspending, because the resume
                    // path has no other way to reach it.
                    val updated = owner as ScanUploadDraft
                    attempt = try {
                        ResultKt.throwOnFailure(result)
                        // The store's own result is not used; the written draft is returned.
                        result as Result<*>
                        Result.success(updated)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // A disabled draft skips the write entirely and returns null without logging.
                    if (!draft.draftEnabled) {
                        return null
                    }
                    val session = target as UploadSession
                    val services = state as ScanServices
                    attempt = try {
                        val updated = draft.copy(uploadSession = session)
                        val store = services.draftStore as UploadDraftStore
                        source = null
                        owner = updated
                        started = true
                        if (store.write(updated, this) === suspended) {
                            return suspended
                        }
                        Result.success(updated)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                // A failure from the write, on the first run or on resume, is logged at level 6
                // under feature.scan with the media kind, media count and error summary, and null
                // is returned.
                val error = attempt.exceptionOrNull()
                if (error != null) {
                    val mediaKind = draft.mediaKind
                    val mediaCount = ScanDrafts.mediaCount(draft)
                    val description = ThrowableFormat.summary(error)
                    AppLog.log(
                        6,
                        "feature.scan",
                        "write upload session draft failed:mediaKind=" + mediaKind + ",mediaCount=" + mediaCount +
                                ",error=" + description
                    )
                    return null
                }
                return attempt.getOrNull()
            }
            // The task loop lives in runTasks, which handles both the first run and resumes.
            21 -> return runTasks(result)
            else -> {
                // Entries body, run for caseId 22 and any other value not listed above. It awaits
                // mutex.h, resolves each entry against an index built from the store's current
                // state, publishes the batch and returns the converted entries. b(null) is called
                // in finally.
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val store: EntryStore
                val lock: vj6
                val entries: Iterable<*>
                if (started) {
                    if (!started) {
                        CoroutineErrors.resumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    entries = handler as List<*>
                    store = source as EntryStore
                    lock = owner as yj6
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    store = target as EntryStore
                    val mutex = store.lock
                    entries = state as List<*>
                    // The mutex, store and entries are saved before suspending so that a resume,
                    // which starts without these locals, can finish the work.
                    owner = mutex
                    source = store
                    handler = entries
                    started = true
                    if (mutex.h(this, null) === suspended) {
                        return suspended
                    }
                    lock = mutex
                }
                val outcome: Any?
                try {
                    // The index is built after the wait, so it reflects the store state at the
                    // time the entries are resolved, not at the time of the call.
                    val index = EntryStore.buildIndex(store.currentState())
                    // Each entry is resolved against the same index. An empty list gives an empty
                    // batch, which is still published.
                    val batch = EntryBatch(1, entries.map { EntryStore.resolve(it as Entry, index) })
                    store.publish(batch)
                    outcome = EntryStore.toResult(batch.entries, true)
                } finally {
                    // Runs whether building, resolving or publishing throws, so once the body gets
                    // past h, it always reaches b(null).
                    lock.b(null)
                }
                return outcome
            }
        }
    }
}
