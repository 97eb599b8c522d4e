/*
 * Emits the session to the owner's event sink, wrapping it according to the variant, and does
 * nothing when the owner has no sink.
 */
package unnamed

class CleanupStepContinuation(
    private val owner: FocusableModifierNode,
    private val session: StateValue,
    private val variant: Byte,
) {
    suspend fun invoke() {
        val emitter = owner.eventSink ?: return
        when (variant) {
            0.toByte(), 1.toByte() -> emitter.emit(PreviousPair(session))

            2.toByte() -> emitter.emit(session)

            else -> emitter.emit(DelegatingWrapper2(session))
        }
    }
}
