/*
 * Starts work on a TaskDispatcher2 from a LaunchScope at three levels: a full gated launch with
 * cooldown and callbacks, a label-only call in a sync scope, and a set of dispatcher calls passed
 * to a parallel helper.
 */
package unnamed

internal suspend fun launchBlock(
  scope: LaunchScope,
  activity: TaskDispatcher2,
) {
  AppUtils.runWithContext {
    activity.labelIfAccepting()
    // A disabled scope only labels the dispatcher.
    if (scope.enabled) {
      val cooldown =
        activity.cooldownRemainingMs(
          at = scope.currentTimeMs(),
          cancellation = null,
          action = scope.action,
        )
      // Any positive remaining cooldown rejects the launch with that value; zero or less goes
      // ahead.
      if (cooldown > 0L) {
        activity.onRejected(cooldown)
      } else {
        activity.onTap(
          at = scope.currentTimeMs(),
          cancellation = null,
          action = scope.action,
        )
        activity.onClick(null)
        activity.onIntentCategoriesChanged()
        // onTaskStarted is inside the try, so onTaskCompleted runs even if it or runAndDispatch
        // throws or is cancelled.
        try {
          activity.onTaskStarted()
          AppUtils.runBlockingWithContext(scope.context) {
            activity.runAndDispatch(
              onStart = scope.onStart,
              onSuccess = scope.onSuccess,
              onFail = scope.onFail,
              onComplete = scope.onComplete,
            )
          }
        } finally {
          activity.onTaskCompleted(
            at = scope.currentTimeMs(),
            cancellation = null,
            action = scope.action,
          )
        }
      }
    }
  }
}

internal suspend fun launchCollect(
  scope: LaunchScope,
  activity: TaskDispatcher2,
) {
  AppUtils.runInSyncScope(scope) {
    activity.labelIfAccepting()
  }
}

internal suspend fun launchParallel(
  scope: LaunchScope,
  activity: TaskDispatcher2,
) {
  // The four calls are passed in this order; how they are scheduled is up to runParallel.
  ParallelHelpers.runParallel(
    scope,
    { activity.labelIfAccepting() },
    { activity.onIntentCategoriesChanged() },
    { activity.onTaskStarted() },
    { activity.onClick(null) },
  )
}
