package unnamed

/**
 * Waits for a press and calls [onTrigger] once the pointer is released, provided
 * it never moved more than [threshold] from the press position on either axis
 * and the press position is not inside any of the rectangles chosen by [mode].
 *
 * @param threshold per-axis distance budget; moving past it cancels the trigger.
 * @param mode selects which rectangles are checked against the press position.
 */
internal class ThresholdSuspendLambda(
    private val threshold: Float,
    private val mode: PasswordStep,
    private val onTrigger: Action2,
    private val primaryFilter: MutableState2<Rect2>,
    private val horizontalFilter: MutableState2<Rect2>,
    private val verticalFilter: MutableState2<Rect2>,
) {
    /**
     * Follows the pressed pointer until it is released or lost, then invokes
     * [onTrigger] if the gesture qualifies.
     */
    suspend fun run(scope: PointerScope2) {
        // withinThreshold only ever goes from true to false, so one sample past the threshold
        // cancels the trigger even if the pointer comes back.
        val down = scope.awaitFirstPress()
        var withinThreshold = true
        var sample = scope.awaitEvent(SampleMode.Final)

        while (true) {
            // If the pressed pointer is missing from a sample, the gesture ends without calling
            // onTrigger.
            val pointer =
                sample.changes.firstOrNull { p ->
                    AppUtil.isSameValue(p.id, down.id)
                } ?: return

            // Positions are packed floats: x in the high 32 bits, y in the low 32 bits.
            val position = pointer.position
            val startPosition = down.position

            // The threshold check runs before the pressed check, so the release sample's position
            // also counts.
            if (DistanceUtils.axisDelta(
                    (startPosition shr 32).toInt(),
                    Float.fromBits((position shr 32).toInt()),
                ) > threshold ||
                DistanceUtils.axisDelta(
                    (startPosition and 0xffffffffL).toInt(),
                    Float.fromBits((position and 0xffffffffL).toInt()),
                ) > threshold
            ) {
                withinThreshold = false
            }

            // While the pointer is still down, keep sampling; the trigger can only happen on
            // release.
            if (pointer.pressed) {
                sample = scope.awaitEvent(SampleMode.Final)
                continue
            }

            val filters =
                when (mode) {
                    PasswordStep.Primary ->
                        listOf(
                            primaryFilter.value,
                        )

                    PasswordStep.Confirm ->
                        listOf(
                            horizontalFilter.value,
                            verticalFilter.value,
                        )
                }

            // Zones are tested against the press position, not the release position.
            val inRestrictedZone =
                filters.any { filter ->
                    filter.contains(startPosition)
                }

            if (withinThreshold && !inRestrictedZone) {
                onTrigger.invoke()
            }
            return
        }
    }
}
