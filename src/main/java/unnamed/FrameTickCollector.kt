/*
 * Moves the pager target forward on every frame: it awaits the frame clock of its coroutine
 * context, turns the gap between successive frame times into seconds and, while the monitor's
 * index is -1 and items is non-empty, advances target by speed times that gap. lastNanos carries
 * the previous frame time across each suspension, and the loop ends when the scope is inactive or
 * advanceBy returns false.
 */
package unnamed

class FrameTickCollector(
    val items: List<Any?>,
    val target: PagerController,
    val speed: Float,
    val monitor: AnimatableInt,
    completion: Continuation2<Any?>?,
) : SuspendLambda2(2, completion), BinaryFunction {
    /**
     * Previous frame time in nanoseconds, saved before each suspension; zero means no baseline
     * frame has been seen yet.
     */
    var lastNanos: Long = 0L

    var started: Boolean = false

    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
        val collector = FrameTickCollector(items, target, speed, monitor, completion as Continuation2<Any?>)
        collector.scope = value
        return collector
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope2, p2 as Continuation2<*>) as FrameTickCollector).invokeSuspend(KotlinUnit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineScope = scope as CoroutineScope2?
        var frame: Any? = result
        var previousNanos: Long
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            previousNanos = lastNanos
            ResultUtils.throwOnFailure(frame)
        } else {
            ResultUtils.throwOnFailure(frame)
            previousNanos = 0L
            if (!AppUtils.isActive(coroutineScope)) return KotlinUnit
            val request = ByteFlags(25)
            scope = coroutineScope
            lastNanos = previousNanos
            started = true
            frame = ExecutorKt.frameClock(context).awaitFrame(request, this)
            if (frame === SuspendMarker.COROUTINE_SUSPENDED) return frame
        }
        do {
            val frameNanos = (frame as Number).toLong()
            if (!AppUtils.isActive(coroutineScope)) return KotlinUnit
            // The first frame only sets the baseline, so movement starts with the second frame.
            if (previousNanos != 0L) {
                // Seconds elapsed since the previous frame.
                val delta = (frameNanos - previousNanos) / 1_000_000_000f
                if (monitor.currentIndex() == -1 && items.isNotEmpty()) {
                    // Example: frames 16,000,000 ns apart at speed 60 give delta 0.016 and an
                    // advance of 0.96.
                    if (!AppUtils.advanceBy(target, speed * delta)) return KotlinUnit
                }
            }
            previousNanos = frameNanos
            if (!AppUtils.isActive(coroutineScope)) return KotlinUnit
            val request = ByteFlags(25)
            scope = coroutineScope
            lastNanos = previousNanos
            started = true
            frame = ExecutorKt.frameClock(context).awaitFrame(request, this)
        } while (frame !== SuspendMarker.COROUTINE_SUSPENDED)
        return SuspendMarker.COROUTINE_SUSPENDED
    }
}
