package unnamed

/**
 * When [from] differs from [to], moves [controller] starting at [from].
 * When they are equal and the controller has an animation, runs it towards
 * [target] under the controller's mutex unless both of its states already
 * match [target].
 */
internal class SliderSettleCoroutine(
    private val from: Float,
    private val to: Float,
    private val controller: ScopeHolder2,
    private val target: SettleTarget,
) {
    suspend fun run() {
        // The two conditions are complementary, so exactly one branch runs.
        if (from != to) {
            controller.settleTo(from, controller.currentTarget.value)
        }

        if (from == to) {
            // Without an animation nothing happens when from equals to.
            val shimmerAnim = controller.animation ?: return
            val initialTarget = controller.settledTarget.value
            // A restart is needed if either the settled or the current target differs from target.
            val shouldRestart =
                !CoreUtils.sameTarget(initialTarget, target) ||
                    !CoreUtils.sameTarget(controller.currentTarget.value, target)

            if (shouldRestart) {
                runLocked(controller.mutex) {
                    controller.animateToTarget(shimmerAnim, target)
                }
            }
        }
    }
}
