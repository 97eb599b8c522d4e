package unnamed

/**
 * Mode 0 scrolls to [index] unless it is already the current one;
 * any other mode waits for the scroller and then jumps to the position of [index].
 */
class ScrollSuspendLambda(
    private val scroller: Scroller,
    private val index: Int,
    private val mode: Byte,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        when (mode) {
            0.toByte() -> {
                // Skips the scroll when the scroller already reports this index.
                if (scroller.currentIndex() != index) {
                    scroller.scrollToIndex(index)
                }
            }

            else -> {
                // Suspends until the scroller is idle, so the target position is read only after
                // any scroll in progress ends.
                scroller.awaitIdle()
                scroller.smoothTo(scroller.indexToPosition(index), 0.0f, true)
            }
        }
    }
}
