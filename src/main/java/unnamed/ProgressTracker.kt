package unnamed

import android.app.ActivityManager
import android.content.Context
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Takes readings on [Dispatchers.IO], one caller at a time.
 *
 * [awaitStableReading] keeps sampling until four consecutive readings
 * agree, so callers get a value that has stopped changing.
 */
internal class ProgressTracker(
    private val context: Context,
) {
    /**
     * Every reading holds this mutex, so concurrent callers wait and readings never interleave.
     */
    private val mutex = Mutex()

    /**
     * Waits for the reading to settle, sampling every 250 ms.
     *
     * After a preparation step on the main thread, a baseline is read, then
     * up to 20 further samples are taken; the method returns as soon as four
     * consecutive samples equal the previous one, otherwise the last sample.
     */
    suspend fun awaitStableReading(): Long =
        mutex.withLock {
            // The collection runs on the main thread before the baseline so the first sample is
            // taken after it.
            withContext(Dispatchers.Main) {
                Runtime.getRuntime().gc()
            }

            var lastSample =
                withContext(Dispatchers.IO) {
                    val info = ActivityManager.MemoryInfo()
                    context.getSystemService(ActivityManager::class.java).getMemoryInfo(info)
                    info.availMem
                }

            var streak = 0

            // At most 20 samples 250 ms apart, so the call waits about 5 seconds at most after the
            // baseline.
            repeat(20) {
                delay(250.milliseconds)

                val current =
                    withContext(Dispatchers.IO) {
                        val info = ActivityManager.MemoryInfo()
                        context.getSystemService(ActivityManager::class.java).getMemoryInfo(info)
                        info.availMem
                    }

                // Any change resets the streak; reaching 4 needs five equal readings in a row,
                // counting the previous one.
                streak = if (current == lastSample) streak + 1 else 0
                lastSample = current

                if (streak >= 4) {
                    return@withLock lastSample
                }
            }

            // If no streak of 4 ever forms, the newest sample is returned even if it is still
            // changing.
            lastSample
        }

    /**
     * Takes a single reading on [Dispatchers.IO].
     *
     * Used when the caller only needs the current value without
     * waiting for stability.
     */
    suspend fun readCurrentValue(): Long =
        mutex.withLock {
            withContext(Dispatchers.IO) {
                val info = ActivityManager.MemoryInfo()
                context.getSystemService(ActivityManager::class.java).getMemoryInfo(info)
                info.availMem
            }
        }
}
