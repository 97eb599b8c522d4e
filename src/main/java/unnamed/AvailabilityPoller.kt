/*
 * Polls ARCore availability through the provider callback until the result leaves
 * UNKNOWN_CHECKING, waiting the stored interval between calls, and returns the settled value.
 */
package unnamed

import com.google.ar.core.ArCoreApk
import kotlin.coroutines.coroutineContext
import kotlin.time.DurationUnit

class AvailabilityPoller(
    private val availabilityProvider: VoidCallback,
    timeoutMillis: Long
) {
    private val timeoutMillis: Short = timeoutMillis.toInt().toShort()

    // Keeps asking until ARCore has finished checking, waiting between attempts.
    suspend fun poll(): ArCoreApk.Availability {
        // Checks for cancellation before the first call, so a cancelled coroutine never queries
        // the provider.
        DelayHelper.ensureActive(coroutineContext)
        var availability = availabilityProvider.invoke() as ArCoreApk.Availability
        // A settled first result skips the loop, so no delay happens.
        while (availability == ArCoreApk.Availability.UNKNOWN_CHECKING) {
            val duration = durationOfLong(timeoutMillis.toLong(), DurationUnit.MILLISECONDS)
            DelayHelper.delay(duration)
            availability = availabilityProvider.invoke() as ArCoreApk.Availability
        }
        return availability
    }
}
