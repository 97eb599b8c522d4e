/*
 * Runs one fling along the scroll axis and stores the result in the holder, keeping the other
 * component from the holder's previous value.
 */
package unnamed

// 按滚动方向取速度分量执行 fling，再把结果写回对应分量
internal suspend fun AnimateOffsetBlock(
        scope: ScrollDispatchScope,
        target: ScrollLogic,
        result: LongHolder,
        velocity: Long,
) {
        val horizontal = ScrollAxis.Horizontal
        val flingScope = FlingScope(target, scope)
        val flinger = target.flinger
        // This value is read before the fling so that copyVelocity can carry over the off-axis
        // component unchanged.
        val start = result.value
        val newTarget = target.adjustDirection(if (target.orientation == horizontal) velocityX(velocity) else velocityY(velocity))
        val consumed = flinger.fling(flingScope, newTarget)
        val newTarget1 = target.adjustDirection(consumed)
        result.value = if (target.orientation == horizontal) {
            copyVelocity(start, x = newTarget1)
        } else {
            copyVelocity(start, y = newTarget1)
        }
}
