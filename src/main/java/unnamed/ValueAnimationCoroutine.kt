/*
 * Computes a start offset from the owner's model and a target position from a PositionTable and an
 * anchor. It then passes both to sy8.a together with spec, target and a frame handler built over
 * the drag scope. invoke copies its arguments into a new instance and runs it once.
 */
package unnamed

import kotlin.coroutines.Continuation

class ValueAnimationCoroutine(
    val owner: DragAnimationState,
    val spec: Float,
    val target: g83,
    p3: Continuation<*>?,
) : cf9(4, p3), ComposeFunction<Any?, Any?, Any?, Any?> {

    var started = false
    var scope: Animatable2? = null
    var startValue: PositionTable? = null
    var interpolator: AnchorValue? = null

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        val dragScope = p1 as Animatable2
        val positions = p2 as PositionTable
        val targetValue = p3 as AnchorValue
        val completion = p4 as Continuation<*>?
        val coroutine = ValueAnimationCoroutine(owner, spec, target, completion)
        coroutine.scope = dragScope
        coroutine.startValue = positions
        coroutine.interpolator = targetValue
        return coroutine.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        if (started) {
            ea7.c0(result)
        } else {
            ea7.c0(result)

            val dragScope = scope
            val targetPosition = startValue!!.positionOf(interpolator)

            // A NaN target position ends the coroutine at once without calling sy8.a.
            if (!targetPosition.isNaN()) {
                val startRef = cs7()
                val state = owner
                // A NaN current offset is replaced by 0.0f as the start.
                startRef.a = if ((state.model.offset as ly6).h().isNaN()) 0.0f else (state.model.offset as ly6).h()
                val startPosition = startRef.a

                val onFrame = Handle(dragScope, startRef, 1)

                // These references are cleared before the call that may suspend. The frame handler
                // already holds dragScope and startRef.
                scope = null
                startValue = null
                started = true

                val outcome = sy8.a(startPosition, targetPosition, spec, target, onFrame, this)
                if (outcome == suspended) {
                    return suspended
                }
            }
        }

        return Unit
    }
}
