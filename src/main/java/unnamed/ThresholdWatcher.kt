/*
 * A pointer-input handler that follows the first pressed pointer until it lifts, checking each
 * packed half of its movement against threshold. Kind 3, made by the first constructor, mirrors
 * the press into a boolean state. On a release without excess movement it invokes the action held
 * in output. The other kinds invoke callback on release only if the pointer stayed within
 * threshold and output's rectangle does not contain the start position.
 */
package unnamed

class ThresholdWatcher private constructor(
    private val kind: Byte,
    private val threshold: Float,
    private val output: MutableState2,
    private val callback: Any
) : suspend (if9) -> Unit {

    constructor(threshold: Float, output: MutableState2, pressed: MutableState2) : this(3, threshold, output, pressed)

    constructor(threshold: Float, callback: Action2, output: MutableState2, kind: Byte) : this(kind, threshold, output, callback)

    override suspend fun invoke(flow: if9) {
        if (this.kind.toInt() != 3) {
            val mode = SampleMode.Final

            val sample = FlowUtils.awaitDown(flow) as Sample
            var notSeekingInline = true

            while (true) {
                val sampleCollection = flow.awaitEvent(mode) as PointerEventInfo
                // The handler returns quietly when the event no longer carries the tracked
                // pointer, so callback is never invoked.
                val change = sampleCollection.changes.find { AppUtil.sameId((it as Sample).id, sample.id) } as Sample? ?: return

                val endPosition = change.position
                val startPosition = sample.position

                // Positions pack two floats into one long
                if (PackedMath.delta((startPosition shr 32).toInt(), Float.fromBits((endPosition shr 32).toInt())) > this.threshold
                    || PackedMath.delta((startPosition and 0xffffffffL).toInt(), Float.fromBits((endPosition and 0xffffffffL).toInt())) > this.threshold
                ) {
                    // Once cleared, the flag stays false for the rest of the gesture, so moving
                    // back does not restore it. Exceeding threshold in either half alone is enough
                    // to clear it.
                    notSeekingInline = false
                }
                if (!change.pressed) {
                    // A null output value means there is no rectangle, and then the rectangle
                    // never blocks callback.
                    val audioInfo = this.output.value as Rect2?
                    val endPositionBelongsToCurrentSeek = audioInfo != null && audioInfo.contains(startPosition)

                    if (notSeekingInline && !endPositionBelongsToCurrentSeek) {
                        (this.callback as Action2).invoke()
                    }
                    return
                }
            }
        } else {
            val pressed = this.callback as MutableState2

            val sample = FlowUtils.awaitDown(flow) as Sample
            // The flag starts false when output holds no action, so a later release invokes
            // nothing.
            var notSeekingInline = (this.output.value as Action2?) != null
            pressed.value = true

            while (true) {
                // Unlike the other branch, this branch reads events in the Initial mode rather
                // than Final.
                val sampleCollection = flow.awaitEvent(SampleMode.Initial) as PointerEventInfo
                val change = sampleCollection.changes.find { AppUtil.sameId((it as Sample).id, sample.id) } as Sample?
                if (change == null) {
                    // Losing the tracked pointer clears pressed and ends the gesture without
                    // invoking the action.
                    pressed.value = false
                    return
                }

                val endPosition = change.position

                if (PackedMath.delta((sample.position shr 32).toInt(), Float.fromBits((endPosition shr 32).toInt())) > this.threshold
                    || PackedMath.delta((sample.position and 0xffffffffL).toInt(), Float.fromBits((endPosition and 0xffffffffL).toInt())) > this.threshold
                ) {
                    // Moving past threshold clears pressed at once, before the pointer is
                    // released.
                    pressed.value = false
                    notSeekingInline = false
                }
                if (!change.pressed) {
                    pressed.value = false
                    // The action is read from output again at release, so it uses the value
                    // current at that moment.
                    if (notSeekingInline) {
                        (this.output.value as Action2?)?.invoke()
                    }
                    return
                }
            }
        }
    }
}
