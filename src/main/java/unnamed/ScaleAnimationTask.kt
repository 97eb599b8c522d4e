/*
 * Handles one vertical drag gesture, then either flings the size animation away or springs both
 * animations back to zero. The drag is passed to Action3 along with the shared velocity tracker.
 * After the drag ends, the tracked velocity picks the outcome.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ScaleAnimationTask(
        private val onStart: () -> Unit,
        private val coroutineScope: CoroutineScope,
        private val onFinish: () -> Unit,
        private val curve: DecayAnimationSpec<Float>,
        private val sizeState: Animatable<Float, AnimationVector1D>,
        private val targetState: Animatable<Float, AnimationVector1D>,
        private val onComplete: () -> Unit,
) {

    suspend fun AwaitPointerEventScope.run(): Job {
        val down = awaitFirstDown()
        onStart.invoke()
        val pointerId = down.id
        val builders = VelocityTracker()

        // UNDISPATCHED starts stopping both animations right away instead of waiting for the
        // scope's dispatcher.
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            sizeState.stop()
            targetState.stop()
        }
        verticalDrag(pointerId, Action3(onStart, sizeState, coroutineScope, builders))

        onFinish.invoke()

        // Maximum bounds on both axes mean the velocity is not clamped.
        val rawSpeedBalance = builders.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE)).y
        val currentSpeed = sizeState.value
        // This is the predicted resting value of a decay that starts from the current size with
        // that velocity.
        val speedBalance = curve.calculateTargetValue(currentSpeed, rawSpeedBalance)

        // Allows dragging up to three heights above and one height below the origin
        sizeState.updateBounds(
                lowerBound = -size.height.toFloat() * 3.0f,
                upperBound = size.height.toFloat()
        )
        return coroutineScope.launch {
            // Example: with height 800, a predicted value of -900 is at or past -800, so the size
            // flings with decay and onComplete runs afterwards. A predicted value of -500 springs
            // back to zero instead.
            if (speedBalance <= -size.height.toFloat()) {
                sizeState.animateDecay(rawSpeedBalance, curve)
                onComplete.invoke()
            } else {
                sizeState.animateTo(0f, initialVelocity = rawSpeedBalance)
                targetState.animateTo(0f)
            }
        }
    }
}
