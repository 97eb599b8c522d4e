/*
 * Wraps a navigation handler and adds a transition lock. When the transition rules rate a move as
 * positive, it launches a job in the given scope and records the destination reached. While
 * locked, a reset command is logged and swallowed if the current destination still matches the
 * recorded one. A reset after the destination changed clears the lock and is forwarded, and every
 * other command passes straight to the delegate.
 */
package unnamed;

public final class NavigationTransitionGuard implements NavigationGuard {
    public final NavigationGuard delegate;
    public final DestinationProvider destinationProvider;
    public final CoroutineScope2 scope;
    /**
     * isTransitioning, pendingJob and transitionKey are set together when a transition starts and
     * cleared together by cancelTransition.
     */
    public boolean isTransitioning;
    public LaunchedJob pendingJob;
    public Object transitionKey;

    public NavigationTransitionGuard(NavigationController delegate, DestinationProvider destinationProvider, CoroutineScope2 scope) {
        TransitionRules transitionRules = TransitionRules.DEFAULT;
        delegate.getClass();
        scope.getClass();
        this.delegate = delegate;
        this.destinationProvider = destinationProvider;
        this.scope = scope;
    }

    @Override public final boolean handle(final Attachment command) {
        command.getClass();
        if (!command.equals(ResetCommands.RESET) || !this.isTransitioning) {
            return navigateWithFallback(command, null);
        }
        // The lock holds only while the current destination still equals the one recorded when the
        // transition began.
        if (Objects2.equal(this.transitionKey, this.destinationProvider.invoke())) {
            logBlockedCommand(command);
            return true;
        }
        cancelTransition();
        return navigateWithFallback(command, null);
    }

    public final void cancelTransition() {
        Cancellable cancellable = this.pendingJob;
        if (cancellable != null) {
            cancellable.cancel(null);
        }
        this.pendingJob = null;
        this.isTransitioning = false;
        this.transitionKey = null;
    }

    /**
     * The destination is read before and after delegating so the rules can compare the two. If the
     * delegate refuses, nothing moved: onExited, when given, is logged and run, and false is
     * returned.
     */
    public final boolean navigateWithFallback(Attachment command, Action2 onExited) {
        DestinationProvider provider = this.destinationProvider;
        Object destination = provider.invoke();
        if (!this.delegate.handle(command)) {
            if (onExited != null) {
                LogUtils.log(3, "feature.main", "Session back reached root; delegate exit destination=".concat(AppUtils.describeObject(destination)));
                onExited.invoke();
            }
            return false;
        }
        Object newDestination = provider.invoke();
        TransitionRules transitionRules = TransitionRules.DEFAULT;
        int directionResult = ((Number) transitionRules.compare(destination, newDestination, command)).intValue();
        // A positive comparison starts a new transition and cancels any running job first. The
        // comparison value itself is handed to the coroutine.
        if (directionResult > 0) {
            Cancellable cancellable = this.pendingJob;
            if (cancellable != null) {
                cancellable.cancel(null);
            }
            this.isTransitioning = true;
            // The destination after the move becomes the lock key.
            this.transitionKey = provider.invoke();
            IndexedSuspendCoroutine bb = new IndexedSuspendCoroutine(directionResult, this, null);
            this.pendingJob = AppUtils2.launchWithStartDefaults(this.scope, null, null, bb, 3);
            return true;
        }
        // Staying on the same destination keeps the current lock state, unless the command is a
        // ResetStackCommand. A ResetStackCommand, or any other outcome, clears the lock.
        if (destination.equals(newDestination) && !(command instanceof ResetStackCommand)) {
            return true;
        }
        cancelTransition();
        return true;
    }

    public final void logBlockedCommand(Attachment command) {
        LogUtils.log(3, "feature.main",
                StringConcat.concat("Navigation command blocked reason=transitionLock command=", AppUtils.describeCommand(command), " destination=",
                AppUtils.describeObject(destinationProvider.invoke())));
    }
}
