/*
 * A full-screen overlay entry for a single route, carrying the transition state that drives its
 * enter and exit animation. awaitExit sets the target to hidden, then suspends until the
 * transition goes idle or a timeout expires, and logs either outcome with a short label for the
 * route's destination. The content lambda renders nothing. equals and hashCode cover all five
 * constructor values, so two entries built from the same values compare equal.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class FullScreenOverlay(
    override val key: Any,
    override val entries: List<Any>,
    val backStack: List<Any>,
    val route: OverlayRoute,
    val transition: OverlayTransition,
) : OverlayEntry {
    // Starts hidden and targets visible right away so the enter transition runs.
    val exiting = MutableTransitionState(false).apply { targetState = true }

    /**
     * Always a one-element list holding this entry's route.
     */
    override val routes: List<Any> = listOf(route)

    override val content: ComposableLambda =
        composableLambdaInstance(-1072226500, true) { _: Composer, _: Int ->
        }

    suspend fun awaitExit() {
        val short = transition.durationMillis
        val b = route.destination
        // The log label comes from string destinations passed through stripArguments with ":" then
        // truncateForLog, and from the class name for any other destination.
        val a = if (b is String) truncateForLog(stripArguments(b, ":")) else truncateForLog(b.javaClass.name)
        exiting.targetState = false
        // The timeout is the transition duration plus 100 ms of slack, for example 300 becomes
        // 400; withTimeoutOrNull yields null when it expires.
        val finished = withTimeoutOrNull(short + 100L) {
            // snapshotFlow re-reads isIdle whenever snapshot state changes, and first suspends
            // until it reads true, meaning the exit transition has settled.
            snapshotFlow { exiting.isIdle }.first { it }
        }
        // Completion and timeout are logged at different levels.
        if (finished != null) {
            logMessage(3, "core.navigation", "Complete full-screen overlay exit content=" + a + " durationMillis=" + short)
        } else {
            logMessage(5, "core.navigation", "Full-screen overlay exit timed out content=" + a + " durationMillis=" + short)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // Requires the exact same class, so a subclass instance is never equal to this one.
            if (other != null && FullScreenOverlay::class.java == other.javaClass) {
                other as FullScreenOverlay
                if (key == other.key && entries == other.entries && backStack == other.backStack &&
                    route == other.route && transition == other.transition
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the same five values that equals compares, keeping equal entries on equal hash
        // codes.
        val i = key.hashCode() * 31
        val i1 = entries.hashCode() * 31 + i
        val i2 = backStack.hashCode() * 31 + i1
        val i3 = route.hashCode() * 31 + i2
        return transition.hashCode() * 31 + i3
    }
}
