/*
 * Runs an approach animation on `dispatcher` and reduces its outcome to a single float, the end
 * velocity, or 0 when the end value is 0. `animate` goes through `scaledValue` to `collectOnce`,
 * which suspends until `performApproach` returns and then reports 0 to the callback. `animateTo`
 * instead picks a decay or a clock-driven approach from the offset and the velocity-like second
 * value.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.withContext

class FloatAnimator(
    private val frameSource: MultiRoleHolder,
    private val curve: Curve,
    private val clock: TimingSpec
)  : LayoutInsets{
    private val dispatcher = SuspendUtils.defaultCodec

    override suspend fun animate(w: FlingTransform, f: Float): Float {
        return scaledValue(w, f, Check.emptyCallback)
    }
    private suspend fun collectOnce(
        d: FloatTransform,
        f: Float,
        ml: (Float) -> Unit
    ): AnimationOutcome {
        // The caller suspends here until `performApproach` returns its outcome on `dispatcher`.
        val vr1 = withContext(dispatcher) {
            performApproach(this@FloatAnimator, f, ml, d)
        }
        // Nothing is left to scroll once the approach has finished.
        ml.invoke(0.0f)
        return vr1
    }
    private suspend fun scaledValue(
        d: FloatTransform,
        f: Float,
        ml: (Float) -> Unit
    ): Float {
        val vr1 = collectOnce(d, f, ml)
        val floatValue = vr1.endValue
        // An end value of exactly 0 returns 0 without reading the end state; otherwise the end
        // state's velocity is converted through `Number`.
        return if (floatValue != 0.0f) (vr1.endState.velocity() as Number).toFloat() else 0.0f
    }

    suspend fun animateTo(d: FloatTransform, f: Float, f1: Float, iq: Action2): AnimationStateHolder {
        // If either input is zero, no animation runs and a state is built directly from both
        // inputs.
        return if (abs(f) == 0.0f || abs(f1) == 0.0f)
            PageReducer.stateOf(f, 28, f1)
        else {
            val b = curve
            // Decay when the curve alone covers the offset, otherwise animate towards the target.
            val animation: ApproachAnimation = if (abs(CurveMath.targetValue(b, 0.0f, f1)) >= abs(f)) {
                // For example, with f = 100, a curve target of 150 for f1 selects decay, while a
                // target of 80 selects `TargetApproach`.
                DecayApproach(b, 21)
            } else {
                TargetApproach(clock, 23)
            }
            animation.approach(d, f, f1, iq).endState
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is FloatAnimator) {
            // `frameSource` is compared by identity, `clock` with `==` and `curve` through
            // `Check.areEqual`.
            other.clock == this.clock && Check.areEqual(other.curve, this.curve) && other.frameSource === this.frameSource
        } else
            false
    }

    override fun hashCode(): Int {
        // Uses the same three fields that `equals` compares.
        return frameSource.hashCode() + (curve.hashCode() + clock.hashCode() * 31) * 31
    }
}
