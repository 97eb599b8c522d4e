/*
 * Emits a flag event into the owner's registry stream: mode 0 sends the primary event, every other
 * value the secondary.
 */
package unnamed

/**
 * 按 [mode] 向 [owner] 的事件流发送对应的标记事件。
 */
class BootstrapJob(
    private val owner: AnimatedFlagHolder,
    private val mode: Byte,  // 0 = PrimaryFlagEvent, 1 = SecondaryFlagEvent
) {
    suspend fun run() {
        val events = owner.registry.events
        when (mode) {
            0.toByte() -> events.emit(PrimaryFlagEvent)
            else -> events.emit(SecondaryFlagEvent)
        }
    }
}
