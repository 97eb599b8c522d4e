/*
 * Forwards a dispatching action to a controller's dispatcher from a coroutine, optionally after
 * switching context. invoke builds a fresh copy through create and runs its invokeSuspend once
 * with Unit. Tag 1 runs a new tag-0 copy through withContext, and that copy performs the dispatch.
 * Both branches set resumeReturned before suspending, so a resumption only rethrows a failed
 * outcome and returns Unit.
 */
package unnamed

/**
 * Tag 0 hands [result] to the controller's dispatcher; any other tag runs the tag-0 block
 * inside [ContextElement.INSTANCE].
 */
class ForwardingSuspendLambda(
  @JvmField
  val resultChoice: CaptureController,
  @JvmField
  val result: DispatchingAction,
  completion: CoroutineContinuation?,
  @JvmField
  val tag: Byte,
) : SuspendLambdaBase(2, completion), BinaryFunction {
  /**
   * Set just before the suspending call; on resumption it sends execution to the branch that only
   * checks the outcome.
   */
  @JvmField
  var resumeReturned: Boolean = false

  override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
    when (tag.toInt()) {
      // Every non-zero tag collapses to 1, so a copy made from tag 5 behaves exactly like tag 1.
      0 -> return ForwardingSuspendLambda(resultChoice, result, completion, 0.toByte())
      else -> return ForwardingSuspendLambda(resultChoice, result, completion, 1.toByte())
    }
  }

  override fun invoke(value: Any?, completion: Any?): Any? {
    val unit = UnitValue.INSTANCE
    val scope = value as CoroutineScopeRef?
    val continuation = completion as CoroutineContinuation?
    return (create(scope, continuation) as ForwardingSuspendLambda).invokeSuspend(unit)
  }

  override fun invokeSuspend(outcome: Any?): Any? {
    var unit: Any? = UnitValue.INSTANCE
    val suspended = SuspendState.COROUTINE_SUSPENDED
    when (tag.toInt()) {
      0 -> {
        if (resumeReturned) {
          ResultChecks.throwOnFailure(outcome)
        } else {
          ResultChecks.throwOnFailure(outcome)
          val dispatcher = resultChoice.dispatcher
          resumeReturned = true
          // If the dispatcher suspends, COROUTINE_SUSPENDED is passed up so the caller waits; any
          // other return value is dropped and Unit returned.
          if (dispatcher.dispatch(result, this) === suspended) {
            unit = suspended
          }
        }
        return unit
      }

      else -> {
        if (resumeReturned) {
          ResultChecks.throwOnFailure(outcome)
        } else {
          ResultChecks.throwOnFailure(outcome)
          val context = ContextElement.INSTANCE
          // The inner block reuses the same controller and action but always uses tag 0, so it
          // dispatches rather than switching context again.
          val block = ForwardingSuspendLambda(resultChoice, result, null, 0.toByte())
          resumeReturned = true
          if (CoroutineBuilders.withContext(context, block, this) === suspended) {
            unit = suspended
          }
        }
        return unit
      }
    }
  }
}
