/*
 * Each frame while the scope is active, auto-scrolls the list when a dragged pointer sits inside
 * an edge zone at the start or end of the viewport, and re-targets the drag after any scroll that
 * moved content. The pointer position and the dragging flag are read through lambdas on every
 * frame. Speed grows linearly from minSpeed at the inner edge of the zone to maxSpeed at the
 * viewport edge. The frame delta scales speed, so scroll distance follows time rather than frame
 * rate. A null pointer position ends the loop for good.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class FlingLoop(
    val pointerPosition: () -> BigDecimal2?,
    val isDragging: () -> Boolean,
    val listState: DragScrollState,
    val edgeSize: Float,
    val minSpeed: Float,
    val maxSpeed: Float,
    val dragArgs: DragReorderArgs,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Takes one frame time up front so the first pass measures a real frame delta instead of
        // the time since some arbitrary zero.
        var lastFrameNanos = withFrameNanos { it }
        while (scope.isActive) {
            val frameNanos = withFrameNanos { it }
            // Returns from invoke entirely, not just this frame, so the loop must be started again
            // for a later drag.
            val position = pointerPosition() ?: return
            val packed = position.packedValue
            // Frame delta capped at 64 ms, in seconds.
            val elapsedSeconds = (frameNanos - lastFrameNanos).coerceIn(0L, 64000000L) / 1E09F
            if (isDragging()) {
                // The low 32 bits of the packed value hold the y coordinate as raw float bits.
                val y = Float.fromBits((0xffffffffL and packed).toInt())
                val viewportStart = listState.layoutInfo.viewportStart
                val viewportEnd = listState.layoutInfo.viewportEnd
                val viewportSize = viewportEnd - viewportStart
                var threshold = edgeSize
                val speed: Float
                // A non-positive viewport size, edge size or max speed gives zero speed, which
                // also keeps the division by threshold below away from zero.
                if (!(viewportSize <= 0.0F) && !(threshold <= 0.0F) && !(maxSpeed <= 0.0F)) {
                    val half = viewportSize / 2.0F
                    // Caps each edge zone at half the viewport so the start and end zones cannot
                    // overlap, for example an edge of 500 in an 800 viewport becomes 400.
                    if (threshold > half) {
                        threshold = half
                    }
                    // minSpeed is clamped into 0..maxSpeed so the ramp never runs backwards.
                    val baseSpeed = minSpeed.coerceIn(0.0F, maxSpeed)
                    val fromStart = y - viewportStart
                    val fromEnd = viewportEnd - y
                    // Worked example: threshold 100, pointer 25 from the start, minSpeed 200,
                    // maxSpeed 1000 gives (800 * 0.75 + 200) * -1 = -800 per second towards the
                    // start.
                    speed = if (fromStart < threshold || fromEnd < threshold) {
                        // Negative scrolls towards the start, positive towards the end.
                        val direction = if (fromStart < threshold) -1.0F else 1.0F
                        val distance = if (!(direction < 0.0F)) fromEnd else fromStart
                        ((maxSpeed - baseSpeed) * ((threshold - distance) / threshold).coerceIn(0.0F, 1.0F) + baseSpeed) * direction
                    } else {
                        0.0F
                    }
                } else {
                    speed = 0.0F
                }
                // Zero speed, or a list already at its limit in that direction, skips the scroll.
                val canScroll = if (speed > 0.0F) {
                    listState.canScrollForward
                } else if (speed < 0.0F) {
                    listState.canScrollBackward
                } else {
                    false
                }
                if (canScroll) {
                    // Moves speed times the frame delta, for example -800 * 0.016 = -12.8; the
                    // drag target is updated only when some of it was consumed, since items then
                    // moved under a still pointer.
                    if (listState.scrollBy(speed * elapsedSeconds) != 0.0F) {
                        updateDragTarget(
                            dragArgs.reorderState,
                            dragArgs.itemsState,
                            dragArgs.onMove,
                            dragArgs.draggingKey,
                            dragArgs.itemOffsets,
                            packed,
                        )
                    }
                }
            }
            // Updated on every frame, dragging or not, so the first frame of a new drag does not
            // see a long delta.
            lastFrameNanos = frameNanos
        }
    }
}
