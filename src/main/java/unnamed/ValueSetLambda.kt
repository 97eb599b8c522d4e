/*
 * Applies a new target value to an animation controller and waits for it to settle. When newValue
 * differs from oldValue, it notifies the controller and retargets the animatable, resetting play
 * time and fraction. When they are equal, it clears the pending animation and stops early if the
 * current value already matches. It then updates the fraction, launches ScaleLambda if animations
 * are active, and awaits the update before calling finishUpdate.
 */
package unnamed

class ValueSetLambda(
    val newValue: Any?,
    val oldValue: Any?,
    val controller: ScopeHolder2,
    val animatable: Animatable3,
    val targetFraction: Float,
    completion: Continuation2<Any?>?,
) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var started: Boolean = false
    /**
     * Holds the CoroutineScope2 given to create; ScaleLambda is launched in this scope.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Any?> =
        ValueSetLambda(
            newValue,
            oldValue,
            controller,
            animatable,
            targetFraction,
            completion as Continuation2<Any?>,
        )
            .also { it.scope = value }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope2, completion as Continuation2<Any?>)
                as ValueSetLambda)
            .invokeSuspend(UnitResult.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            if (!started) {
                ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultHandler.throwOnFailure(result)
        } else {
            ResultHandler.throwOnFailure(result)
            val scope = this.scope as CoroutineScope2
            if (newValue != oldValue)
                controller.onTargetChanged()
            else {
                controller.pendingAnimation = null
                // Returning here skips both awaitUpdate and finishUpdate, since the value is
                // already in place.
                if (controller.currentValue.value == newValue) return UnitResult.INSTANCE
            }
            if (newValue != oldValue) {
                animatable.updateTarget(newValue)
                animatable.setPlayTime(0L)
                controller.targetValue.value = newValue
                animatable.resetFraction(targetFraction)
            }
            controller.updateFraction(targetFraction)
            // If there are no active animations, nothing is launched and lastFrameTime is reset to
            // Long.MIN_VALUE instead.
            if (controller.activeAnimations.isNotEmpty())
                Launcher.launch(scope, null, null, ScaleLambda(controller, null, 10), 3)
            else
                controller.lastFrameTime = Long.MIN_VALUE
            // started is set before awaitUpdate, so a resume after suspension skips straight to
            // finishUpdate.
            started = true
            if (controller.awaitUpdate(this) == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        controller.finishUpdate()
        return UnitResult.INSTANCE
    }
}
