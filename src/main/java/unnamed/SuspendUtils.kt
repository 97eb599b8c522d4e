/*
 * Holds shared default serializer, codec and formatter instances, builds a scroll modifier
 * element, and runs one scroll pass that turns a requested offset into the distance actually
 * consumed.
 */
package unnamed

object SuspendUtils {
    val defaultSerializer = DefaultSerializer()

    val defaultCodec = DefaultCodec(2.toByte())

    val defaultFormatter = DefaultFormatter(1.toByte())

    fun createFlow(
        target: ScrollTarget,
        orientation: nu6,
        enabled: Boolean,
        reverse: Boolean,
    ): ModifierElement = ScrollElement(target, orientation, enabled, reverse)

    suspend fun delayAndRead(
        logic: ScrollLogic,
        offset: Long,
    ): BigDecimal2 {
        var consumed = 0f
        // consumed is captured out of the scroll block and converted only after scroll returns; it
        // stays 0 if the block never runs.
        logic.scroll(ScrollPriority.Default) {
            consumed = logic.consume(offset)
        }
        return BigDecimal2(logic.toOffset(consumed))
    }
}
