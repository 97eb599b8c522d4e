/*
 * Reports whether this call follows the previous call within a time window, keeping the last two
 * uptime stamps in one array shared by every caller.
 */
package top.quanotra.mkbaselib.helper

import android.os.SystemClock
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object DoubleClickHelper {
    private val TIME_ARRAY = LongArray(2)

    @JvmOverloads
    @JvmStatic
    fun isOnDoubleClick(intervalMillis: Int = 1500): Boolean {
        // Moves the previous call's stamp into slot 0.
        TIME_ARRAY.copyInto(TIME_ARRAY, 0, 1, TIME_ARRAY.size)
        TIME_ARRAY[TIME_ARRAY.size - 1] = SystemClock.uptimeMillis()
        // Previous call at 10000 ms and now 11000 ms, with the 1500 ms default: 10000 >= 9500
        // gives true.
        return TIME_ARRAY[0] >= SystemClock.uptimeMillis() - intervalMillis
    }

}
