/*
 * Turns pointer scroll events into scrolls and flings along one axis. startFling scales the summed
 * scroll delta of an event and checks whether the state can scroll that way. If so, it queues a
 * ScrollSample on velocityChannel. performFling takes one sample, merges in any queued ones and
 * feeds both velocity trackers, then runs the scroll through runScroll with a ScrollStepTask.
 * flingStep waits for later samples on the same channel and reuses the holders that performFling
 * created, so the remaining distance, sample and animation state are shared between the two. At
 * the end, onFling receives the tracked velocity, or one derived from the distance left.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration

class FlingBehavior(
    scrollLogic: ScrollAxisLogic,
    val viewConfigHolder: DraftRepoHolder,
    onFling: FlingCallback,
    density: hj2,
) : ScrollEventLogic(scrollLogic, onFling, density) {
    var job: ActiveJob? = null
    /**
     * Carries samples from startFling to performFling and flingStep.
     */
    val velocityChannel: EventChannel = DateFormatter.newChannel(Int.MAX_VALUE, null, null, 6)

    fun startFling(p: PointerEventInfo): Boolean {
        val density = this.density
        val viewConfig = viewConfigHolder.value as ViewConfiguration
        val sdkInt = Build.VERSION.SDK_INT
        // On SDK 26 and below, both axes use the same density.h0(64f) factor; above it, each axis
        // gets its own factor from the ViewConfiguration. Both factors are negated.
        val minVelocity = -(if (sdkInt > 26) ScrollFactors.verticalFactor(viewConfig) else density.h0(64f))
        val maxVelocity = -(if (sdkInt > 26) ScrollFactors.horizontalFactor(viewConfig) else density.h0(64f))
        // Starting from a zero SizeValue, the scroll deltas of every change in the event are added
        // together.
        val totalVelocity = p.changes.fold(SizeValue(0L)) { other, sample ->
            other + sample.scrollDelta
        }
        // x lives in the high 32 bits, y in the low 32 bits
        val sum = totalVelocity.packed
        val scaledX = Float.fromBits((sum shr 32).toInt()) * maxVelocity
        // For example, if the factor evaluates to 48, a y delta of 2 becomes -96.
        val scaledY = Float.fromBits((sum and 0xFFFFFFFFL).toInt()) * minVelocity
        val flingVelocity = (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xFFFFFFFFL)
        val logic = scrollLogic
        val value = logic.adjustValue(logic.axisValue(flingVelocity))

        var finished = false
        if (value != 0.0f) {
            val state = logic.scrollableState
            // A sample is only queued if the state can scroll in the sign of the scaled value. A
            // zero value never queues one.
            finished = if (value > 0.0f) state.canScrollPositive() else state.canScrollNegative()
        }

        if (finished) {
            val sample = ScrollSample(
                flingVelocity,
                (CollectionUtils2.elementOf(p.changes) as PointerChange).uptimeMillis,
                false,
            )
            // The timestamp comes from the first pointer change. The event counts as consumed
            // unless offer reports FailedResult.
            return velocityChannel.offer(sample) !is FailedResult
        }
        // If nothing was queued, the return value is consumeByDefault.
        return consumeByDefault
    }

    fun computeDistance(scope: ScopeRef, delta: Float): Float {
        val logic = scrollLogic
        val offset = logic.toOffset(logic.adjustDelta(delta))
        val scopeLogic = scope.scrollLogic

        return logic.adjustResult(
            logic.axisValue(scopeLogic.dispatchScroll(scopeLogic.scrollScope, offset, 1))
        )
    }

    suspend fun performFling(logic: ScrollAxisLogic, sample: ScrollSample, flingFactor: Float, speedLimit: Float) {
        val trackers = velocityTrackers
        val sampleRef = ValueHolder()
        sampleRef.value = sample
        val time = sample.timeMillis
        val delta = sample.delta
        (trackers.xTracker as AxisVelocityTracker).addSample(time, Float.fromBits((delta shr 32).toInt()))
        (trackers.yTracker as AxisVelocityTracker).addSample(time, Float.fromBits((delta and 0xFFFFFFFFL).toInt()))
        // Any samples already queued are merged into the first one, so a burst of events becomes a
        // single scroll.
        val pending = collapseFlingVelocity(velocityChannel)
        if (pending != null) {
            val pendingTime = pending.timeMillis
            val pendingDelta = pending.delta
            (trackers.xTracker as AxisVelocityTracker).addSample(pendingTime, Float.fromBits((pendingDelta shr 32).toInt()))
            (trackers.yTracker as AxisVelocityTracker).addSample(pendingTime, Float.fromBits((pendingDelta and 0xFFFFFFFFL).toInt()))
            sampleRef.value = (sampleRef.value as ScrollSample).mergedWith(pending)
        }
        val remaining = FloatHolder()
        remaining.value = logic.adjustResult(logic.axisValue((sampleRef.value as ScrollSample).delta))
        // A negligible distance returns early, so onFling is not called at all.
        if (ComposeUtils2.isNegligible(remaining.value)) {
            return
        }
        val animationRef = ValueHolder()
        animationRef.value = PageReducer.initialState(0.0f, 30, 0.0f)
        // The holders are passed by reference, so ScrollStepTask and flingStep can update the
        // remaining distance, sample and animation state while the scroll runs.
        runScroll(ScrollStepTask(remaining, animationRef, sampleRef, flingFactor, this, speedLimit, logic, null))

        var velocity = VectorFactory.pack(
            (trackers.xTracker as AxisVelocityTracker).computeVelocity(Float.MAX_VALUE),
            (trackers.yTracker as AxisVelocityTracker).computeVelocity(Float.MAX_VALUE),
        )
        // Without tracked velocity, derive one along the scroll axis from the remaining distance
        if (velocity == 0L) {
            // If both trackers report zero, the speed is |remaining| / 100, capped at speedLimit,
            // and then scaled by 1000. For example, a remaining distance of 250 with a speedLimit
            // of 2 gives min(2.5, 2) = 2, so the velocity is 2000 in the sign of adjustDelta.
            val limited = Math.min(Math.abs(remaining.value) / 100.0f, speedLimit)
            val axisVelocity = logic.adjustDelta(Math.signum(remaining.value)) * limited * 1000.0f
            velocity = if (axisVelocity == 0.0f) {
                0L
            } else if (logic.orientation == ScrollOrientation.Horizontal) {
                VectorFactory.pack(axisVelocity, 0.0f)
            } else {
                VectorFactory.pack(0.0f, axisVelocity)
            }
        }
        onFling.invoke(FlingVelocity(velocity))
    }

    companion object {
        @JvmStatic
        suspend fun flingStep(
            behavior: FlingBehavior,
            sampleRef: ValueHolder,
            remaining: FloatHolder,
            distanceTracker: ScrollAxisLogic,
            animationRef: ValueHolder,
            timeoutMillis: Long,
        ): Boolean {
            // A negative timeout ends the step at once, without waiting for another sample.
            if (timeoutMillis < 0L) {
                return false
            }
            val next = DelayUtils.runWithTimeout(timeoutMillis, SinkTask(behavior, null, 29)) as ScrollSample?
            if (next != null) {
                // The new sample keeps the handled flag of the previous one.
                val handled = (sampleRef.value as ScrollSample).handled
                val delta = next.delta
                val time = next.timeMillis
                sampleRef.value = ScrollSample(delta, time, handled)
                remaining.value = distanceTracker.adjustValue(distanceTracker.axisValue(delta))
                // The animation state is reset, so the next step starts from a fresh initial
                // state.
                animationRef.value = PageReducer.initialState(0.0f, 30, 0.0f)
                val trackers = behavior.velocityTrackers
                (trackers.xTracker as AxisVelocityTracker).addSample(next.timeMillis, Float.fromBits((next.delta shr 32).toInt()))
                (trackers.yTracker as AxisVelocityTracker).addSample(next.timeMillis, Float.fromBits((next.delta and 0xFFFFFFFFL).toInt()))
                // Returns true only when the new sample leaves a distance that is not negligible.
                // A timeout, shown by a null sample, returns false.
                return !ComposeUtils2.isNegligible(remaining.value)
            }
            return false
        }

        @JvmStatic
        fun collapseFlingVelocity(channel: EventChannel): ScrollSample? {
            val receive = ReceiveTask(channel, 0)
            var merged: ScrollSample? = null
            val iterator = DateFormatter.iterate(SequenceTask(receive, null))

            while (iterator.hasNext()) {
                val element = iterator.next() as ScrollSample
                // Samples are merged in the order the iterator returns them. If it returns none,
                // the result is null.
                merged = if (merged == null) element else merged.mergedWith(element)
            }

            return merged
        }
    }
}
