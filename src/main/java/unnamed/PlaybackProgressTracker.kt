/*
 * Mirrors a Player's duration, playback position and buffered position into observable state for a
 * time bar, with both positions quantized to maxLength steps. updateTimeBar must be called again
 * whenever the state should refresh. The constructor calls it once, after checking that maxLength
 * is not negative. Gestures are delegated to a GestureHandler built from the player, the scope and
 * three tasks bound to this tracker.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PlaybackProgressTracker(
    val player: Player,
    var maxLength: Int,
    scope: CoroutineScope,
) {
    val positionFraction = FloatState(0.0f)
    val bufferedFraction = FloatState(0.0f)
    val durationState = LongState(-9223372036854775807L)
    val hasDuration = StateFactory.create(false)

    val gestureHandler = GestureHandler(
        player,
        scope,
        IndexedTask(this, player, 0),
        IndexedTask(player, this),
        IndexedTask(this, player, 2)
    )

    init {
        require(maxLength >= 0)
        updateTimeBar(player)
    }

    suspend fun awaitGestures(): Nothing {
        gestureHandler.await()
    }

    fun updateTimeBar(player: Player) {
        // Without command 16, the duration falls back to the same value the state starts with, and
        // the total > 0 checks below reject it.
        val duration = if (player.isCommandAvailable(16)) player.contentDuration else -9223372036854775807L
        durationState.set(duration)
        val position = CoroutineSupport.contentPosition(player)
        val total = durationState.get()
        // Snap to the nearest of maxLength steps, with a small offset
        val positionValue = if (maxLength != 0 && total > 0L) {
            // Example: with maxLength 100, total 10000 and position 2444, the offsets 10 + 50 give
            // 2504 * 100 / 10000 = 25 by integer division, so the fraction is 0.25.
            CoreUtils.coerceIntBetween(((position + 10L + total / (maxLength * 2)) * maxLength / total).toInt(), 0, maxLength).toFloat() / maxLength
        } else 0.0f
        positionFraction.set(positionValue)

        val buffered = if (player.isCommandAvailable(16)) player.bufferedPosition else 0L
        val bufferedTotal = durationState.get()
        val bufferedValue = if (maxLength != 0 && bufferedTotal > 0L) {
            CoreUtils.coerceIntBetween(((buffered + 10L + bufferedTotal / (maxLength * 2)) * maxLength / bufferedTotal).toInt(), 0, maxLength).toFloat() / maxLength
        } else 0.0f
        bufferedFraction.set(bufferedValue)

        // Seeking needs command 5 and a positive duration.
        val seekable = player.isCommandAvailable(5) && durationState.get() > 0L
        hasDuration.value = seekable
    }

}
