package unnamed

class ThresholdMatcher(
    private val tolerance: Float,
    private val onMismatch: Action2,
    private val primarySource: MutableState2,
    private val fallbackSource: MutableState2,
    private val mode: Byte,
) {
    // Follows the first pressed pointer until it is released; reports a mismatch when it stayed
    // within the tolerance and its press position lies in none of the hit zones.
    suspend fun invoke(scope: PointerEventScope) {
        // Only the first pressed pointer is tracked; later pointers are ignored.
        val sample = FlowUtils.awaitDown(scope, 2)
        var withinTolerance = true

        while (true) {
            val info = scope.awaitEvent(SampleMode.Final)
            // If the tracked pointer is missing from an event, tracking ends without a report.
            val pinned = info.pointers.firstOrNull { AppUtil.isSameValue(it.id, sample.id) } ?: break
            val current = pinned.position
            val down = sample.position
            // Positions are packed as two float bit patterns: x in the high half, y in the low half.
            val distX = DistanceUtils.distance((down shr 32).toInt(), Float.fromBits((current shr 32).toInt()))
            val distY = DistanceUtils.distance(
                (down and 0xffffffffL).toInt(),
                Float.fromBits((current and 0xffffffffL).toInt()),
            )
            // Once either axis exceeds the tolerance, the flag stays false for the rest of the
            // gesture, even if the pointer moves back.
            if (distX > tolerance || distY > tolerance) {
                withinTolerance = false
            }
            // Zones are only checked on release.
            if (pinned.pressed) {
                continue
            }
            val hitZones = CollectionUtils.arrayToList(
                arrayOf(primarySource.value as Rect2, fallbackSource.value as Rect2),
            )
            // Zones are tested against the press position, not the release position.
            val touchesBoundary = hitZones.any { it.contains(down) }
            if (withinTolerance && !touchesBoundary) {
                onMismatch.invoke()
            }
            break
        }
    }
}
