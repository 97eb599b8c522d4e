/*
 * Moves value toward zero one frame at a time on the coroutine's monotonic frame clock, then
 * settles any remainder in one last frame. The frame actions receive this instance. The loop ends
 * only once value is below 0.01 in magnitude or the duration scale is zero, and the fields are
 * reset afterwards.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class FloatZeroAnimation(spec: AnimationSpec2) {
    val scope: MixStrategy = spec.createStrategy(AppUtil.variantPairOne)

    var value = 0f
    var state: ValueHolder<Float> = initialState
    var lastFrameTime = Long.MIN_VALUE
    var isRunning = false

    suspend fun animateToZero(onFrame: MultiBranchLambda, afterFrame: CancelAction) {
        // Overlapping calls fail here, and isRunning is cleared only in the finally block.
        if (isRunning) {
            Preconditions.fail("animateToZero called while previous animation is running")
        }

        val coroutineScope = coroutineContext[NonNullSource.durationScaleKey]
        // With no scale element the scale is 1, and a scale of 0 stops the loop after one frame.
        val currentScaleFactor = coroutineScope?.scaleFactor() ?: 1f

        isRunning = true
        try {
            // Step one frame at a time until the value is close to zero
            while (!(abs(value) < 0.01f)) {
                getMonotonicFrameClock(coroutineContext).withFrame(ZoomAction(this, currentScaleFactor, onFrame))

                afterFrame.invoke()

                if (currentScaleFactor == 0f)
                    break
            }

            // Settle the remainder in one more frame
            if (abs(value) != 0f) {
                getMonotonicFrameClock(coroutineContext).withFrame(SpringStep(this, onFrame, 15))

                afterFrame.invoke()
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            state = initialState
            isRunning = false
        }
    }

    companion object {
        val initialState = ValueHolder(0f)
    }
}
