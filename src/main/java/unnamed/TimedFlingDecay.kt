/*
 * Connects a FlingOwner to FlingDecay and returns 0 while enabled is false. computeOffset returns
 * 0 while the owner's state is running. awaitOffset uses a fling result of 0 while a fling runs,
 * so the subtraction is taken between viewportSize and 0.
 */
package unnamed

internal class TimedFlingDecay(
    private val owner: FlingOwner,
    var enabled: Boolean
) : FlingDecay {

    override fun computeOffset(augmentedEventTime: Long, downTime: Int, upPosition: Long): Long {
        return if (enabled && !owner.state.isRunning()) {
            val flingState = owner.state.dispatchDelta(owner.applyDirection(owner.toAxisValue(upPosition)))
            owner.toPacked(owner.applyDirection(flingState))
        } else {
            0L
        }
    }

    override suspend fun awaitOffset(targetTime: Long, viewportSize: Long): MathUtils = MathUtils(
        if (enabled) {
            val flingState = if (owner.isFlinging) {
                // Nothing is flung while a fling is already running.
                MathUtils(0L)
            } else {
                owner.performFling(viewportSize)
            }

            MathUtils.subtract(viewportSize, flingState.packedValue)
        } else {
            0L
        }
    )
}
