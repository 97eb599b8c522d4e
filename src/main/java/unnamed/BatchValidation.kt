/*
 * Runs one of three coroutine bodies. Kinds 0 and 2 build a collector from the captured callbacks
 * and states and start collecting a view model's update flow. Kind 1 trims the given member ids,
 * drops blank ones and duplicates, and invites each remaining id into the current circle, one at a
 * time. It ends with an InviteResult. create copies the captured values into a fresh instance
 * before each run, and invokeSuspend branches on kind. Kind 1 writes its loop variables into the
 * shared fields before every invite call so that it can continue after a resume.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException

/**
 * Coroutine body with three variants selected by [kind]: 0 collects capture updates,
 * 1 sends invites for a batch of member ids, 2 collects model preview updates.
 * The variants share the same fields; variant 1 keeps its loop state in them.
 */
class BatchValidation : SuspendLambda, unnamed.Function2<Any?, Any?, Any?> {
    /**
     * Set just before the first suspending call. On re-entry, kinds 0 and 2 treat it as an
     * unexpected resume, while kind 1 reads its saved loop state.
     */
    @JvmField var hasSuspended: Boolean = false
    /**
     * Set only by the constructors. create, invoke and invokeSuspend branch on it, and any value
     * other than 0 or 1 takes the model preview path.
     */
    @JvmField val kind: Byte
    /**
     * Kinds 0 and 1 hold the coroutine scope passed to create here. Kind 2 holds its owning
     * ModelPreviewViewModel here instead.
     */
    @JvmField var receiver: Any? = null
    @JvmField var onPrimary: Any? = null
    @JvmField var onUpdate: Any? = null
    @JvmField var subject: Any? = null
    @JvmField var onResult: Any? = null
    @JvmField var onSecondary: Any? = null
    /**
     * Kind 1 holds the raw id collection here, kind 0 the extra state, and kind 2 the session.
     */
    @JvmField val input: Any?
    @JvmField val environment: Any?
    @JvmField var cursor: Any? = null
    /**
     * Kind 1 saves the id being invited here. Kinds 0 and 2 keep a mutable state here.
     */
    @JvmField var current: Any? = null

    /**
     * Model preview variant. The owner goes into receiver, because create gives this kind no scope
     * of its own.
     */
    constructor(
        owner: ModelPreviewViewModel,
        callback: Callback,
        update: ValueCallback,
        host: UiHost,
        resultCallback: ValueCallback,
        secondary: ValueCallback,
        session: SessionState,
        scope: CoroutineScope2,
        resources: ResourceSource,
        state: MutableState2,
        completion: Continuation2?,
    ) : super(2, completion) {
        kind = 2
        receiver = owner
        onPrimary = callback
        onUpdate = update
        subject = host
        onResult = resultCallback
        onSecondary = secondary
        input = session
        environment = scope
        cursor = resources
        current = state
    }

    /**
     * Capture variant. The view model is kept in subject, and create later puts the scope into
     * receiver.
     */
    constructor(
        viewModel: CaptureViewModel,
        callback: Callback,
        secondary: Callback,
        update: ValueCallback,
        resources: ResourceSource,
        resultCallback: ValueCallback,
        state: MutableState2,
        extraState: MutableState2,
        context: Context,
        completion: Continuation2?,
    ) : super(2, completion) {
        kind = 0
        subject = viewModel
        onPrimary = callback
        onSecondary = secondary
        onUpdate = update
        cursor = resources
        onResult = resultCallback
        current = state
        input = extraState
        environment = context
    }

    /**
     * Invite variant. Only the id collection and the inviter are captured, and every loop variable
     * is built on the first run of invokeSuspend.
     */
    constructor(ids: Collection<*>, inviter: MemberInviter, completion: Continuation2?) : super(2, completion) {
        kind = 1
        input = ids
        environment = inviter
    }

    /**
     * The new instance gets the same captured values. For kinds 0 and 1 the passed value, which
     * invoke gives as the scope, is stored in receiver, while kind 2 ignores it.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val kind = this.kind
        val environment = this.environment
        val input = this.input
        when (kind.toInt()) {
            0 -> {
                val next = BatchValidation(
                    subject as CaptureViewModel, onPrimary as Callback, onSecondary as Callback,
                    onUpdate as ValueCallback, cursor as ResourceSource, onResult as ValueCallback,
                    current as MutableState2, input as MutableState2, environment as Context, completion,
                )
                next.receiver = value
                return next
            }
            1 -> {
                val next = BatchValidation(input as Collection<*>, environment as MemberInviter, completion)
                next.receiver = value
                return next
            }
            else -> return BatchValidation(
                receiver as ModelPreviewViewModel, onPrimary as Callback, onUpdate as ValueCallback,
                subject as UiHost, onResult as ValueCallback, onSecondary as ValueCallback,
                input as SessionState, environment as CoroutineScope2, cursor as ResourceSource,
                current as MutableState2, completion,
            )
        }
    }

    /**
     * Kinds 0 and 2 always report suspension, since their collection never yields a result here.
     * Kind 1 passes back what invokeSuspend returns, which is the final InviteResult when no
     * invite suspends.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val kind = this.kind
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val unit = Unit2.INSTANCE
        val scope = value as CoroutineScope2
        val continuation = completion as Continuation2
        when (kind.toInt()) {
            0 -> {
                (create(scope, continuation) as BatchValidation).invokeSuspend(unit)
                return suspended
            }
            1 -> return (create(scope, continuation) as BatchValidation).invokeSuspend(unit)
            else -> {
                (create(scope, continuation) as BatchValidation).invokeSuspend(unit)
                return suspended
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                // The scope is read before the field is cleared, because the collector needs it.
                val scope = receiver as CoroutineScope2?
                if (hasSuspended) {
                    throw ResumeErrors.unexpectedResume(result)
                }
                ResultChecks.throwOnFailure(result)
                val updates = (subject as CaptureViewModel).updates
                val collector = CaptureUpdatesCollector(
                    onPrimary as Callback, onSecondary as Callback, onUpdate as ValueCallback,
                    cursor as ResourceSource, scope, onResult as ValueCallback,
                    current as MutableState2, input as MutableState2, environment as Context,
                )
                // The collector now holds the scope, so the field is dropped before collection
                // starts.
                receiver = null
                hasSuspended = true
                // The return value of collect is not checked. The body always reports suspension,
                // and any later resume fails the hasSuspended check above.
                updates.flow.collect(collector, this)
                return suspended
            }
            1 -> {
                var inviter = environment as MemberInviter
                val repository = inviter.repository
                val scope = receiver as CoroutineScope2?
                var memberId: String? = null
                val iterator: Iterator<*>
                var pendingInviter: MemberInviter? = null
                val succeeded: IntCounter
                val failedIds: MutableList<Any?>
                val circleId: String
                val ids: List<*>
                var outcome: Any? = null
                var error: Throwable? = null
                // 0: the invite failed, 1: take the next id, 2: check the invite's result
                var phase: Int
                // Resumed after an invite suspended: the loop variables come back from the fields.
                // A normal result continues at phase 2 with that outcome, and a failure continues
                // at phase 0 with its error, but a cancellation is rethrown.
                if (hasSuspended) {
                    memberId = current as String?
                    iterator = cursor as Iterator<*>
                    pendingInviter = onResult as MemberInviter?
                    succeeded = onUpdate as IntCounter
                    failedIds = onSecondary as MutableList<Any?>
                    circleId = onPrimary as String
                    ids = subject as List<*>
                    phase = try {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                        2
                    } catch (e: Throwable) {
                        if (e is CancellationException) throw e
                        error = e
                        0
                    }
                } else {
                    // First run: the ids are normalized. For example, " a", "a ", "" and "b" trim
                    // to "a", "a", "" and "b". Dropping the blank leaves "a", "a" and "b", and
                    // removing duplicates leaves two ids.
                    ResultChecks.throwOnFailure(result)
                    val entries = input as Collection<*>
                    val trimmed = ArrayList<String>(CollectionHelpers.sizeHint(entries, 10))
                    for (entry in entries) {
                        trimmed.add(TextHelpers.trimmed(entry as String).toString())
                    }
                    val nonEmpty = ArrayList<String>()
                    val size = trimmed.size
                    var index = 0
                    while (index < size) {
                        val item = trimmed[index]
                        index++
                        if (item.length > 0) {
                            nonEmpty.add(item)
                        }
                    }
                    ids = ListHelpers.toListCopy(ListHelpers.toDistinctSet(nonEmpty))
                    // When no usable ids remain, the result is returned at once, and neither the
                    // circle nor the inviter is touched.
                    if (ids.isEmpty()) {
                        return InviteResult(0, 0, EmptyList2.INSTANCE)
                    }
                    val circle = repository.currentCircle.flow.getValue() as Circle?
                    var trimmedCircleId: String? = null
                    if (circle != null) {
                        val id = circle.id
                        if (id != null) {
                            trimmedCircleId = TextHelpers.trimmed(id).toString()
                        }
                    }
                    // Without a current circle or a circle id, the invites still go ahead, with an
                    // empty circle id.
                    circleId = trimmedCircleId ?: ""
                    failedIds = ArrayList()
                    succeeded = IntCounter()
                    iterator = ids.iterator()
                    phase = 1
                }
                while (true) {
                    if (phase == 1) {
                        // Once every id has been tried, the repository is refreshed only when at
                        // least one invite succeeded. With 3 ids, 2 accepted and 1 rejected, the
                        // result is InviteResult(3, 2, [the rejected id]).
                        if (!iterator.hasNext()) {
                            if (succeeded.count > 0) {
                                repository.refresh()
                            }
                            return InviteResult(ids.size, succeeded.count, failedIds)
                        }
                        val nextId = iterator.next() as String
                        memberId = nextId
                        try {
                            // Every loop variable is saved before the call, so a resumed
                            // invokeSuspend can go on with the same id and counters.
                            receiver = scope
                            subject = ids
                            onPrimary = circleId
                            onSecondary = failedIds
                            onUpdate = succeeded
                            onResult = inviter
                            cursor = iterator
                            current = nextId
                            hasSuspended = true
                            // Any throw from invite other than cancellation, at the call or on
                            // resume, counts as a failed invite for that id rather than ending the loop.
                            outcome = inviter.invite(nextId, circleId, this)
                            phase = 2
                        } catch (e: Throwable) {
                            if (e is CancellationException) throw e
                            error = e
                            phase = 0
                        }
                        pendingInviter = inviter
                        // The body leaves only when the invite actually suspended. A direct result
                        // or a failure is handled in the same pass through the loop.
                        if (phase == 2 && outcome === suspended) {
                            return suspended
                        }
                        continue
                    }
                    // A failed or unreadable invite counts as rejected
                    var accepted: Any?
                    if (phase == 0) {
                        // The failure is wrapped and then turned into false below, so the id lands
                        // in failedIds.
                        accepted = ResultFailure(error)
                    } else {
                        try {
                            // An outcome that is not a Boolean fails this cast and goes through
                            // phase 0 as a failed invite.
                            accepted = outcome as Boolean
                        } catch (e: Throwable) {
                            error = e
                            phase = 0
                            continue
                        }
                    }
                    if (accepted is ResultFailure) {
                        accepted = false
                    }
                    if (accepted as Boolean) {
                        succeeded.count++
                    } else {
                        failedIds.add(memberId)
                    }
                    // The inviter is taken back from pendingInviter before moving on to the next
                    // id.
                    inviter = pendingInviter as MemberInviter
                    phase = 1
                }
            }
            else -> {
                if (hasSuspended) {
                    throw ResumeErrors.unexpectedResume(result)
                }
                ResultChecks.throwOnFailure(result)
                // This kind keeps its view model in receiver, so unlike kind 0 the field is not
                // cleared before collecting.
                val updates = (receiver as ModelPreviewViewModel).updates
                val collector = ModelPreviewCollector(
                    onPrimary as Callback, onUpdate as ValueCallback, subject as UiHost,
                    onResult as ValueCallback, onSecondary as ValueCallback, input as SessionState,
                    environment as CoroutineScope2, cursor as ResourceSource, current as MutableState2,
                )
                hasSuspended = true
                updates.flow.collect(collector, this)
                return suspended
            }
        }
    }
}
