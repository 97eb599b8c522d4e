/*
 * Runs one clock action picked by a fixed mode byte: a delayed read of the argument, a user-input
 * request, or an advance by the stored delay.
 */
package unnamed

class DelayedRequestRunner(
    private val layout: LayoutDelegate,
    private var delayMillis: Long,
    private val mode: Byte,
) {
    /**
     * Defaults to mode 0, so the zero delay goes unused and each argument must be a SizeValue or
     * the cast throws.
     */
    constructor(layout: LayoutDelegate) : this(layout, 0L, 0)

    // Mode 0 takes its value from the argument; the other modes use the stored one.
    suspend fun invoke(arg: Any?): Any? = when (mode.toInt()) {
        0 -> SuspendUtils.delayAndRead(layout.clock, (arg as SizeValue).value)
        1 -> {
            layout.clock.request(
                TaskScope.UserInput,
                RequestPayload(delayMillis, null, 0),
            )
            Unit
        }
        2 -> {
            layout.clock.advance(delayMillis, true)
            Unit
        }
        else -> {
            layout.clock.advance(delayMillis, false)
            Unit
        }
    }
}
