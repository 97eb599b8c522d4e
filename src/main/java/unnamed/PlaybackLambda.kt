/*
 * Runs as a one-argument suspend lambda whose work depends on mode. Mode 0 runs a
 * PlaybackScopeLambda inside coroutineScope. Any other mode resets the owner, moves it to the
 * target given by input, and writes the target, time 0 and a progress code to the sink. It starts
 * the owner's animation only for a new target, and then calls sink.complete(). create copies the
 * constructor arguments into a new instance, and invoke starts that instance.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class PlaybackLambda(
    private val owner: ScopeHolder2,
    private val input: Any?,
    private val sink: ObservableState,
    dz: Continuation2?,
    private val mode: Byte
) : SuspendLambda2(1, dz), SuspendFunction1 {

    /**
     * Starts false. It is set to true just before a call that may suspend, so a resumed run only
     * checks the result and skips setup.
     */
    private var started = false

    override fun invokeSuspend(o: Any?): Any? {
        val c = owner
        val d = input
        val e = sink
        when (mode.toInt()) {
            0 -> {
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val scopeBody = PlaybackScopeLambda(c, d, e, null)
                    // Set before the call, so a resume after COROUTINE_SUSPENDED does not run
                    // setup a second time.
                    started = true
                    if (ScopeCalls.coroutineScope(scopeBody, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return KotlinUnit.INSTANCE
            }
            else -> {
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    c.reset()
                    val stateFlow = c.targetState
                    c.lastFrameTime = Long.MIN_VALUE
                    c.setInitial(0f)
                    // The checks run in this order: input equal to the current state gives -4,
                    // input equal to the earlier target gives -5, and anything else gives -3.
                    // Input equal to both gives -4.
                    val state = when {
                        Objects2.equals(d, c.currentState.value) -> -4f

                        Objects2.equals(d, stateFlow.value) -> -5f

                        else -> -3f
                    }
                    e.updateTarget(d)
                    e.updateTime(0L)
                    // Written after the comparison, so the comparison above sees the previous
                    // target.
                    stateFlow.value = d
                    c.setInitial(0f)
                    c.applyTarget(d)
                    e.updateProgress(state)
                    // Only a new target runs the animation.
                    if (state == -3f) {
                        // For -4 or -5, started stays false and control falls straight through to
                        // complete().
                        started = true
                        if (c.runAnimation(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
            }
        }
        // Only the non-zero mode reaches this call, either right after setup or once runAnimation
        // finishes, including after a resume.
        e.complete()
        return KotlinUnit.INSTANCE
    }

    override fun create(dz: Continuation2?): Continuation2 {
        return PlaybackLambda(owner, input, sink, dz, mode)
    }

    override fun invoke(o: Any?): Any? {
        return (create(o as Continuation2?) as PlaybackLambda).invokeSuspend(KotlinUnit.INSTANCE)
    }
}
